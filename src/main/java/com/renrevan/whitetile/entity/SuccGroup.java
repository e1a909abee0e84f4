/*
 * The green success panel is visible from creation, but its title, texts and buttons live in
 * mItems, which stays hidden until showItems(true). That call reads the result from the scene and
 * compares it with the saved best for the mode. It writes a better result through SharedUtil, then
 * fills and recentres the texts. mScore keeps the shown result for the leaderboard button.
 */
package com.renrevan.whitetile.entity;

import android.content.Context;

import com.renrevan.whitetile.MainActivity;
import com.renrevan.whitetile.res.MyRes;
import com.renrevan.whitetile.scene.GameScene;
import com.renrevan.whitetile.util.ConstantUtil;
import com.renrevan.whitetile.util.FontHelper;
import com.renrevan.whitetile.util.SharedUtil;
import com.renrevan.whitetile.util.Util;
import com.orange.entity.Entity;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

import java.util.Locale;

/**
 * The camera-sized success panel. Its items show the result and the best: the time in classic
 * mode (lower is better, 0 is no record), the moves in the other modes (more is better), saving a
 * better record. Its buttons restart, go back, share, open the leaderboards and show more games.
 */
public class SuccGroup extends Entity {

	private final GameScene mScene;
	/**
	 * The container that showItems toggles. The panel's own visibility is never changed in this
	 * class.
	 */
	private final Entity mItems;
	private final Text mResultText;
	private final Text mBestText;
	/**
	 * Result of the last shown game: milliseconds in classic mode, moves otherwise. It is 0 until
	 * showItems(true) runs.
	 */
	private long mScore;

	public SuccGroup(float pCameraWidth, float pCameraHeight, GameScene pScene) {
		super(0, 0, pCameraWidth, pCameraHeight);
		// Must be set before modeName is called below, because modeName reads the scene's mode.
		mScene = pScene;
		setColor(0.1f, 0.5f, 0.3f);
		mItems = new Entity(0, 0, pCameraWidth, pCameraHeight);
		attachChild(mItems);

		float center = pCameraWidth / 2;
		Text title = new Text(0, pCameraHeight * 0.1f, FontHelper.getBitmapFont(), modeName(), pScene.getVertexBufferObjectManager());
		title.setCentrePositionX(center);
		mItems.attachChild(title);
		mResultText = new Text(0, pCameraHeight * 0.25f, FontHelper.getBitmapBoldFont(), "", 20, pScene.getVertexBufferObjectManager());
		mItems.attachChild(mResultText);
		mBestText = new Text(0, pCameraHeight * 0.4f, FontHelper.getBitmapFont(), "", 30, pScene.getVertexBufferObjectManager());
		mItems.attachChild(mBestText);

		float row = pCameraHeight * 0.6f;
		// Buttons are attached in the order restart, back, share, leaderboard, more, and index
		// lookups rely on that order.
		mItems.attachChild(new ButtonSprite(center - 150, row, RegionRes.getRegion(MyRes.RESTART), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						// Unlike the fail panel, this click hides nothing itself.
						mScene.resetGame();
					}
				}));
		mItems.attachChild(new ButtonSprite(center + 10, row, RegionRes.getRegion(MyRes.BACK), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						mScene.finish();
					}
				}));
		row = pCameraHeight * 0.75f;
		mItems.attachChild(new ButtonSprite(center - 220, row, RegionRes.getRegion(MyRes.SHARE), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						Util.onShareRecord(MainActivity.getContext(), mScene.getGameMode());
					}
				}));
		// Sends the mode together with mScore, so the value passed is the one set by the last
		// showItems(true).
		mItems.attachChild(new ButtonSprite(center - 70, row, RegionRes.getRegion(MyRes.LEADER), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						((MainActivity) MainActivity.getContext()).showLeaderboardsRequested(mScene.getGameMode(), mScore);
					}
				}));
		mItems.attachChild(new ButtonSprite(center + 80, row, RegionRes.getRegion(MyRes.MORE), pScene.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButton) {
						Util.onMore(MainActivity.getContext());
					}
				}));
		mItems.setVisible(false);
	}

	private String modeName() {
		if (mScene.getGameMode() == ConstantUtil.MODE_CLASSIC_VALUE) {
			return ConstantUtil.CLASSIC_STR;
		}
		// Any mode that is neither classic nor unlimited gets the timer name.
		return mScene.getGameMode() == ConstantUtil.MODE_UNLIMITED_VALUE ? ConstantUtil.UNLIMITED_STR : ConstantUtil.TIMER_STR;
	}

	/**
	 * Shown, the items give this game's result and the best, which a better result replaces.
	 */
	public void showItems(boolean pShow) {
		mItems.setVisible(pShow);
		if (!pShow) {
			return;
		}
		Context context = MainActivity.getContext();
		int mode = mScene.getGameMode();
		long best;
		if (mode == ConstantUtil.MODE_CLASSIC_VALUE) {
			// In classic mode the result is the clock's elapsed milliseconds.
			mScore = mScene.getmTimerTool().getMillisPass();
			best = SharedUtil.getRecord(context);
			// A saved 0 means no record yet, so the first finish always saves. After that only a
			// lower time replaces the record. With best 1000 and a 9100 ms game, the best stays
			// 1000 and shows BEST 1.000".
			if (best == 0 || mScore < best) {
				SharedUtil.setRecord(context, mScore);
				best = mScore;
			}
			mResultText.setText(seconds(mScore));
			mBestText.setText("BEST " + seconds(best));
		} else {
			// Other modes score by moves, and unlimited and timer keep separate records.
			mScore = mScene.getMoveCount();
			boolean unlimited = mode == ConstantUtil.MODE_UNLIMITED_VALUE;
			best = unlimited ? SharedUtil.getMoveNumbersRecord(context) : SharedUtil.getMoveNumbersRecordForTimerMode(context);
			// Only a strictly higher count is saved; an equal count keeps the old record.
			if (mScore > best) {
				if (unlimited) {
					SharedUtil.setMoveNumbersRecord(context, mScore);
				} else {
					SharedUtil.setMoveNumbersRecordForTimerMode(context, mScore);
				}
				best = mScore;
			}
			mResultText.setText(String.valueOf(mScore));
			mBestText.setText("BEST " + best);
		}
		// Centred after setText because the text's width follows its new content.
		mResultText.setCentrePositionX(getWidth() / 2);
		mBestText.setCentrePositionX(getWidth() / 2);
	}

	private static String seconds(long pMillis) {
		// Seconds with three decimals and no zero padding, so 9100 ms gives 9.100" where the clock
		// would show 09.100".
		return String.format(Locale.US, "%.3f\"", pMillis / 1000f);
	}
}
