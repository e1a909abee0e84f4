/*
 * The red fail panel covers the whole camera and starts hidden; only showView reveals it. Its four
 * buttons sit in two rows, at 60% and 75% of the height. In each row the left button is at centre
 * - 150 and the right one at centre + 10. Each click calls into the game scene or into Util with
 * the activity's context.
 */
package com.renrevan.whitetile.entity;

import com.renrevan.whitetile.MainActivity;
import com.renrevan.whitetile.res.MyRes;
import com.renrevan.whitetile.scene.GameScene;
import com.renrevan.whitetile.util.FontHelper;
import com.renrevan.whitetile.util.Util;
import com.orange.entity.Entity;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;

/**
 * The camera-sized fail panel, hidden until showView. Its restart hides it before resetting the
 * game; back returns to the menu, share sends the mode's record and more shows more games.
 */
public class FailGroup extends Entity {

	private final GameScene mScene;

	public FailGroup(float pCameraWidth, float pCameraHeight, GameScene pScene) {
		super(0, 0, pCameraWidth, pCameraHeight);
		mScene = pScene;
		setColor(0.7f, 0.1f, 0.1f);
		// Hidden from construction, so nothing shows until showView is called.
		setVisible(false);

		float center = pCameraWidth / 2;
		Text title = new Text(0, pCameraHeight * 0.25f, FontHelper.getBitmapBoldFont(), "FAILED", pScene.getVertexBufferObjectManager());
		title.setCentrePositionX(center);
		attachChild(title);

		float row = pCameraHeight * 0.6f;
		// Children are attached in the order restart, back, share, more. Lookups of ButtonSprite
		// by index depend on that order.
		attachChild(new ButtonSprite(center - 150, row, RegionRes.getRegion(MyRes.RESTART2), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						// The panel is hidden before resetGame so it does not cover the new board.
						setVisible(false);
						mScene.resetGame();
					}
				}));
		attachChild(new ButtonSprite(center + 10, row, RegionRes.getRegion(MyRes.BACK), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						// Back leaves the game without hiding the panel here.
						mScene.finish();
					}
				}));
		row = pCameraHeight * 0.75f;
		attachChild(new ButtonSprite(center - 150, row, RegionRes.getRegion(MyRes.SH), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						// The mode is read at click time, so the share is for the scene's current
						// mode.
						Util.onShareRecord(MainActivity.getContext(), mScene.getGameMode());
					}
				}));
		attachChild(new ButtonSprite(center + 10, row, RegionRes.getRegion(MyRes.MORE), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						Util.onMore(MainActivity.getContext());
					}
				}));
	}

	public void showView() {
		setVisible(true);
	}
}
