/*
 * Shows the start menu as a 2 by 2 grid of MainRect quadrants, each half the camera width and
 * height, with a centred label on each. Quadrants are numbered 0 to 3 with setPos, and touchEvent
 * receives such a number: 0, 1 and 2 start GameScene in classic, unlimited and timer mode, while 3
 * toggles the music preference that GameScene reads when created. touchBlock stays empty because
 * the menu acts only on quadrant numbers.
 */
package com.renrevan.whitetile.scene;

import com.renrevan.whitetile.MainActivity;
import com.renrevan.whitetile.entity.Block;
import com.renrevan.whitetile.entity.MainRect;
import com.renrevan.whitetile.util.ConstantUtil;
import com.renrevan.whitetile.util.FontHelper;
import com.renrevan.whitetile.util.SharedUtil;
import com.renrevan.whitetile.util.Sounds;
import com.renrevan.whitetile.util.Util;
import com.orange.content.SceneBundle;
import com.orange.engine.device.Device;
import com.orange.entity.text.Text;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.SoundRes;
import com.orange.util.color.Color;
import com.orange.util.file.AndroidFileManage;

public class MainScene extends BaseScene {

	private VertexBufferObjectManager pVertexBufferObjectManager;
	/**
	 * Quadrants in reading order: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
	 */
	MainRect[] menuRects = new MainRect[4];
	private Text classic;
	private Text unlimited;
	private Text timer;
	private Text music;

	private float blockWidth = 0;
	private float blockHight = 0;

	/**
	 * Mirrors the saved music preference; refreshed in initMenu and flipped by touchEvent case 3.
	 */
	private boolean isMusic = true;

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		pVertexBufferObjectManager = getVertexBufferObjectManager();
		blockWidth = getCameraWidth() / 2;
		blockHight = getCameraHeight() / 2;
		initView();
	}

	private void initView() {
		initBg();

		initMenu();
		initMenuClick();

	}

	private void initBg() {
		menuRects[0] = new MainRect(this, 0, 0, blockWidth, blockHight, getVertexBufferObjectManager());
		menuRects[0].setPos(0);
		attachChild(menuRects[0]);

		menuRects[1] = new MainRect(this, blockWidth, 0, blockWidth, blockHight, getVertexBufferObjectManager());
		// Quadrants 1 and 2 are painted black and get white labels; 0 and 3 keep the MainRect
		// default colour and get black labels.
		menuRects[1].setColor(Color.BLACK);
		menuRects[1].setPos(1);
		attachChild(menuRects[1]);

		menuRects[2] = new MainRect(this, 0, blockHight, blockWidth, blockHight, getVertexBufferObjectManager());
		menuRects[2].setColor(Color.BLACK);
		menuRects[2].setPos(2);
		attachChild(menuRects[2]);

		menuRects[3] = new MainRect(this, blockWidth, blockHight, blockWidth, blockHight, getVertexBufferObjectManager());
		menuRects[3].setPos(3);
		attachChild(menuRects[3]);

	}

	private void initMenu() {
		// Each label starts at a provisional X and is then moved so its measured width is centred
		// in its quadrant: X = quadrant left + blockWidth / 2 - width / 2.
		classic = new Text(blockWidth / 2, blockHight / 2, FontHelper.getBitmapFont(), ConstantUtil.CLASSIC_STR, pVertexBufferObjectManager);
		classic.setScale(1.0f);
		classic.setColor(Color.BLACK);
		classic.setX(blockWidth / 2 - (classic.getWidth() / 2));
		attachChild(classic);

		unlimited = new Text(blockWidth / 2, blockHight / 2, FontHelper.getBitmapFont(), ConstantUtil.UNLIMITED_STR, pVertexBufferObjectManager);
		unlimited.setScale(1.0f);
		unlimited.setColor(Color.WHITE);
		unlimited.setX(blockWidth + (blockWidth / 2 - (unlimited.getWidth() / 2)));
		attachChild(unlimited);

		timer = new Text(blockWidth / 2, blockHight + blockHight / 2, FontHelper.getBitmapFont(), ConstantUtil.TIMER_STR, pVertexBufferObjectManager);
		timer.setScale(1.0f);
		timer.setColor(Color.WHITE);
		timer.setX(blockWidth / 2 - (timer.getWidth() / 2));
		attachChild(timer);

		// The music label gets room for 15 characters because setText later swaps it between the
		// on and off strings.
		music = new Text(blockWidth / 2, blockHight + blockHight / 2, FontHelper.getBitmapFont(), ConstantUtil.MUSIC_ON, 15, pVertexBufferObjectManager);
		music.setScale(1.0f);
		music.setColor(Color.BLACK);
		music.setX(blockWidth + (blockWidth / 2 - (music.getWidth() / 2)));
		attachChild(music);

		isMusic = SharedUtil.getIsMusic(MainActivity.getContext());

		if (isMusic) {
			music.setText(ConstantUtil.MUSIC_ON);
		} else {
			music.setText(ConstantUtil.MUSIC_OFF);
		}
	}

	private void initMenuClick() {

	}

	@Override
	public void touchBlock(Block pBlock) {
		// we do not need to know which block was clicked
	}

	public void touchEvent(int pos) {

		switch (pos) {
		case 0: {
			// Classic mode needs no bundle since GameScene defaults to classic; only this case
			// hides the activity's bottom view, reached through the engine file manager's context.
			startScene(GameScene.class);
			MainActivity mainActivity = (MainActivity) ((AndroidFileManage) Device.getDevice().getFileManage()).getContext();
			mainActivity.showBottomView(false);

			break;
		}
		case 1: {
			SceneBundle bundle = new SceneBundle();
			bundle.putIntExtra(ConstantUtil.KEY_MODE_GAME, ConstantUtil.MODE_UNLIMITED_VALUE);
			startScene(GameScene.class, bundle);
			break;
		}
		case 2: {
			SceneBundle bundleTimer = new SceneBundle();
			bundleTimer.putIntExtra(ConstantUtil.KEY_MODE_GAME, ConstantUtil.MODE_TIMER_VALUE);
			startScene(GameScene.class, bundleTimer);
			break;
		}
		case 3:
			if (isMusic) {
				isMusic = false;
				SharedUtil.saveisUseMusic(MainActivity.getContext(), false);
				music.setText(ConstantUtil.MUSIC_OFF);
			} else {
				isMusic = true;
				// Turning music on plays a random note from the piano list; both branches save the
				// preference for later GameScene instances.
				SoundRes.playSound(Sounds.PIANO_SOUND_LIST[Util.getRandomInt(24) + 1]);
				SharedUtil.saveisUseMusic(MainActivity.getContext(), true);
				music.setText(ConstantUtil.MUSIC_ON);
			}
			break;
		}

		System.err.println("-------click index is " + pos + "");
	}

}
