/*
 * Runs one round of the tile game: rows of four tiles, each with one random black tile, scroll
 * down as the player taps. touchBlock accepts only row moveNum + 1, or a column match from the row
 * above it, and routes hits to moveDown. moveDown plays the next melody note, starts the timer on
 * the first move, appends a row or reveals the success group, greys the tile and scrolls
 * everything down. A white tap blinks the tile and then shows the fail view, or the success view
 * in unlimited mode. resetGame restores the start state for a replay.
 */
package com.renrevan.whitetile.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.renrevan.whitetile.MainActivity;
import com.renrevan.whitetile.control.TimerTool;
import com.renrevan.whitetile.entity.Block;
import com.renrevan.whitetile.entity.FailGroup;
import com.renrevan.whitetile.entity.SuccGroup;
import com.renrevan.whitetile.util.ConstantUtil;
import com.renrevan.whitetile.util.FontHelper;
import com.renrevan.whitetile.util.LogUtil;
import com.renrevan.whitetile.util.SharedUtil;
import com.renrevan.whitetile.util.Sounds;
import com.renrevan.whitetile.util.Util;
import com.orange.content.SceneBundle;
import com.orange.entity.IEntity;
import com.orange.entity.modifier.ColorModifier;
import com.orange.entity.modifier.DelayModifier;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.modifier.LoopEntityModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.modifier.SequenceEntityModifier;
import com.orange.entity.text.Text;
import com.orange.res.SoundRes;
import com.orange.util.color.Color;
import com.orange.util.modifier.IModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScene extends BaseScene {

	/**
	 * Value of Message.what that the handler built in initHandler turns into showQuitDialog.
	 */
	public final static int QUIT_DIALOG_FLAG = 1001;

	/**
	 * Draw order: the result groups sit in the middle layer and the timer and tip texts on top.
	 */
	private static final int pZIndex_middle = 2;
	private static final int pZIndex_top = 3;

	/**
	 * Live rows in creation order, four tiles each; index 0 is the oldest row and the last entry
	 * is the newest, placed above all others.
	 */
	private List<Block[]> blockList ;

	private float blockWidth = 0;	//每一个block的块宽
	private float blockHight= 0;	//每一个block的块高

	/**
	 * Also the row number given to the next created row, so after k added rows it is 5 + k;
	 * touchBlock compares it with moveNum to detect the final row.
	 */
	private int linesLength = 5;	//方块行数,开始绘制的行数
	private int gameStatus = ConstantUtil.GAME_START; //游戏开始1，结束2
	/**
	 * Count of accepted taps; touchBlock expects the next correct tap in row moveNum + 1.
	 */
	private int moveNum = 0;
	private int mGameMode = ConstantUtil.MODE_CLASSIC_VALUE; //游戏类型，1：普通模式；2，无线模式；3，定时模式。分别表示，1：跑完给定50行；2：无限行；3：30秒内达到最多行

	/**
	 * Moves below this count each add a new row; the move where moveNum equals it reveals the
	 * success group instead.
	 */
	private int maxLen = ConstantUtil.LINES_LEN;  //正常长度
	
	private SuccGroup mSuccGroup;
	private FailGroup mFailGroup;

	private TimerTool mTimerTool;

	private Text mGameTipStr;

	private Text timerText;

	/**
	 * Melody index picked in onSceneCreate, kept for the error log in moveDown.
	 */
	private int mRandomSoundPos = 0;  //随机选中的曲目序号


	/**
	 * Read from preferences once at creation and used by moveDown, while the win and mistake
	 * sounds re-read the preference each time.
	 */
	private boolean isMusic = false;

	private Text moveCountText;  //显示移动了多少次

	/**
	 * Indices into Sounds.PIANO_SOUND_LIST, played one per accepted move in order.
	 */
	private int[] mPianoListIndex = Sounds.ODETOJOY; //默认的欢乐颂
	
	public int getGameMode() {
		return mGameMode;
	}

	public Text getTimerText() {
		return timerText;
	}

	public TimerTool getmTimerTool() {
		return mTimerTool;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);

		// Without a bundle, as when the menu starts classic mode, the mode stays classic.
		if (bundle != null)
			mGameMode = bundle.getIntExtra(ConstantUtil.KEY_MODE_GAME, ConstantUtil.MODE_CLASSIC_VALUE);

		isMusic = SharedUtil.getIsMusic(MainActivity.getContext());
		
		// Classic mode uses LINES_LEN; every other mode, timer mode included, uses UNLIMITED_LEN.
		if (mGameMode == ConstantUtil.MODE_CLASSIC_VALUE) {
			maxLen = ConstantUtil.LINES_LEN;
		} else {
			maxLen = ConstantUtil.UNLIMITED_LEN;
		}

		// Each tile is a quarter of the camera width and height, so four columns and four rows
		// fill the screen.
		blockWidth = getCameraWidth() / 4;
		blockHight = getCameraHeight() / 4;

		blockList = new ArrayList<Block[]>();

		mTimerTool = new TimerTool(this);

		initHandler();
		initView();

		// Picks one of seven melodies; a value outside 0..6 leaves the default set in the field.
		mRandomSoundPos = Util.getRandomInt(7);
		if (mRandomSoundPos == 1)
			mPianoListIndex = Sounds.SKYCITY;
		else if (mRandomSoundPos == 0) {
			mPianoListIndex = Sounds.ODETOJOY; // 欢乐颂
		} else if (mRandomSoundPos == 2) {
			mPianoListIndex = Sounds.ADDONEMUSIC;
		} else if (mRandomSoundPos == 3) {
			mPianoListIndex = Sounds.ADDTWOMUSIC;
		} else if (mRandomSoundPos == 4) {
			mPianoListIndex = Sounds.ADDTHREEMUSIC;
		} else if (mRandomSoundPos == 5) {
			mPianoListIndex = Sounds.ADDFOURMUSIC;
		} else if (mRandomSoundPos == 6) {
			mPianoListIndex = Sounds.ADDFIRSTMUSIC;
		}
	}

	private void initView() {

		initBlocks();

		// Capacity is the ten characters of a minutes-and-seconds time string, so longer timer
		// texts set later still fit.
		timerText = new Text(getCameraCenterX(), 10, FontHelper.getBitmapFont(), "00.000\"", "00:00.000\"".length(),
				getVertexBufferObjectManager());
		timerText.setColor(Color.RED);
		attachChild(timerText);
		// Re-centred now that the text exists and its width is known.
		timerText.setCentrePositionX(getCameraCenterX());
		timerText.setZIndex(pZIndex_top);

		moveCountText = new Text(getCameraCenterX(), timerText.getBottomY()
				+ 20, FontHelper.getBitmapFont(), "0", 100,
				getVertexBufferObjectManager());
		moveCountText.setColor(Color.RED);
		attachChild(moveCountText);
		moveCountText.setCentrePositionX(getCameraCenterX());
		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE)
			moveCountText.setVisible(true);
		else
			moveCountText.setVisible(false);
		// Z-index 4 keeps the move counter above the top layer used by the other texts.
		moveCountText.setZIndex(4);

		mSuccGroup = new SuccGroup(getCameraWidth(), getCameraHeight(), this);
		mSuccGroup.setZIndex(pZIndex_middle);
		mSuccGroup.setVisible(false);
		attachChild(mSuccGroup);

		mFailGroup = new FailGroup(getCameraWidth(), getCameraHeight(), this);
		attachChild(mFailGroup);
		mFailGroup.setZIndex(pZIndex_middle);

		mGameTipStr = new Text(getCameraCenterX(), 10,
				FontHelper.getBitmapBoldFont(),
				"Tap the black tile to start.", 50,
				getVertexBufferObjectManager());
		mGameTipStr.setColor(Color.BLACK);
		mGameTipStr.setCentrePositionX(getCameraCenterX());
		// The tip sits 60 pixels above the bottom edge and is hidden by the first accepted move.
		mGameTipStr.setBottomPositionY(getCameraBottomY() - 60);
		attachChild(mGameTipStr);
		mGameTipStr.setScale(0.5f);
		mGameTipStr.setZIndex(pZIndex_top);
	}

	private void initBlocks() {
		// A fresh Random per call; each of the linesLength rows gets one black column drawn from
		// 0..3.
		Random mRandom = new Random();

		// 初始化Block
		for (int i = 0; i < linesLength; i++) {
			// 初始化一行
			Block[] rowBolcks = new Block[4];
			// Every tile of the row receives the same blackIndex along with its own column j.
			int blackIndex = mRandom.nextInt(4); // 每一行里面的黑块位置
			for (int j = 0; j < 4; j++) {
				// 新建一个Block
				rowBolcks[j] = new Block(this, i, j, blockWidth, blockHight,
						blackIndex, getVertexBufferObjectManager());
				attachChild(rowBolcks[j]);
			}

			blockList.add(rowBolcks);
		}
	}

	// 重新玩的时候，重新生成block
	public void resetGame() {
		// 首先，gamestatus = 1
		gameStatus = ConstantUtil.GAME_START;
		// then，linesLength = 5
		linesLength = 5;
		// the , moveNumber = 0
		moveNum = 0;
		// Hides the success group's items before rebuilding; the group itself is hidden further
		// down.
		mSuccGroup.showItems(false);

		timerText.setText("00.000\"");
		timerText.setVisible(true);

		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE) {
			moveCountText.setText("0");
			moveCountText.setVisible(true);
		} else
			moveCountText.setVisible(false);
		
		mTimerTool.resetTimer();
		
		mSuccGroup.setVisible(false);

		mGameTipStr.setVisible(true);
		// clear the old blocks and create new ones
		deletBlocks();
		// initBlocks appends linesLength rows to blockList, so it relies on the clear just above
		// and on linesLength being back at 5.
		initBlocks();

		// Re-sorts children so the new tiles stay beneath the texts and groups by z-index.
		this.sortChildren();
	}

	// 创建更多的block 在touch之后调用
	private void createNewRowBolcks() {
		// 超过5行时移除最底下的一行
		Block[] rowBolcks1;
		// Keeps at most six rows: with more than five, the oldest at index 0 is detached first, so
		// a list of 6 drops to 5 and grows back to 6.
		if (blockList.size() > 5) {
			rowBolcks1 = blockList.get(0);
			for (Block b : rowBolcks1) {
				b.detachSelf();
			}
			blockList.remove(0);
		}
		// create the new Blocks
		// get the last rows Y axle
		float topBlocksY = blockList.get(blockList.size() - 1)[0].getY();
		Random mRandom = new Random();

		Block[] rowBolcks = new Block[4];
		int blackIndex = mRandom.nextInt(4); // 每一行里面的黑块位置
		for (int j = 0; j < 4; j++) {
			rowBolcks[j] = new Block(this, j, blockWidth, blockHight,
					blackIndex, getVertexBufferObjectManager());
			// Bottom edge goes one pixel above the newest row's Y, so the new row stacks on top of
			// it.
			rowBolcks[j].setBottomPositionY(topBlocksY - 1); // 与上一行间隔1像素
			// The row number is the running count linesLength, incremented once the row is added.
			rowBolcks[j].setRow(linesLength);
			attachChild(rowBolcks[j]);
		}

		blockList.add(rowBolcks);
		// Re-applies z-ordering so the new tiles do not cover the texts.
		this.sortChildren();
		linesLength++;

	}

	// 点到最后一行的黑块时调用
	private void gameSucc(Block pBlock) {
		// Re-reads the preference instead of using isMusic.
		if (SharedUtil.getIsMusic(MainActivity.getContext())) {
			SoundRes.playSound("win");
		}
		gameStatus = ConstantUtil.GAME_OVER;
		// Runs after GAME_OVER is set; stepNum 0 scrolls the tapped tile to Y = cameraHeight, and
		// moveNum already exceeds maxLen here, so no row is added.
		moveDown(pBlock, 0);
		mTimerTool.stop();
		mSuccGroup.showItems(true);
		timerText.setVisible(false);
		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE) {
			moveCountText.setVisible(false);
		}
	}

	// 无限模式下游戏结束时调用
	private void gameEndForUnlimitedMode() {
		gameStatus = ConstantUtil.GAME_OVER;
		mTimerTool.stop();
		timerText.setVisible(false);
		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE) {
			moveCountText.setVisible(false);
		}

	}

	@Override
	public void touchBlock(Block pBlock) {

		if (gameStatus != ConstantUtil.GAME_START)
			return;

		// A tap on row moveNum + 2 counts only when it is in the same column as the black tile of
		// row moveNum + 1; see upBlockTouch.
		if (pBlock.getRow() == moveNum + 2) {
			upBlockTouch(pBlock);
		} else if (pBlock.getRow() == moveNum + 1) {
			// New rows get numbers up to linesLength - 1, so linesLength == moveNum + 2 means the
			// tapped row is the newest. Rows are added only while moveNum < maxLen, which leaves
			// linesLength at 5 + maxLen, so with maxLen N the win comes at moveNum N + 3.
			if (pBlock.getColorType() == ConstantUtil.COLOR_BLACK) {
				// 点到黑块，最后一行则成功
				if (linesLength == moveNum + 2) {
					gameSucc(pBlock);
				} else {
					moveDown(pBlock, 1);
				}
			} else if (pBlock.getColorType() == ConstantUtil.COLOR_WHITE) {
				// 点到白块，游戏结束

				// 如果是无限模式，则在游戏结束后，跟成功时相同操作，只是需要play 一个显示成功的动画
				if (mGameMode == ConstantUtil.MODE_UNLIMITED_VALUE) {
					// In unlimited mode a wrong tap ends the run as a result rather than a loss:
					// no mistake sound, the tile blinks, then the success group appears.
					mGameTipStr.setVisible(false);
					gameEndForUnlimitedMode();
					// 动画，闪烁3次后显示成功界面
					LoopEntityModifier loopUni = succActionForUniMode();
					pBlock.registerEntityModifier(loopUni);

				} else {
					if (SharedUtil.getIsMusic(MainActivity.getContext())) {
						SoundRes.playSound("mistake");
					}

					gameFail();
					// 动画，结束后显示失败界面
					LoopEntityModifier loop = failAction();
					// The fail view appears only when the three blinks finish, about 0.81 s later.
					pBlock.registerEntityModifier(loop);
				}
			}
		}

	}

	// 游戏失败，点错了块，失败
	private void gameFail() {
		mGameTipStr.setVisible(false);
		gameStatus = ConstantUtil.GAME_OVER;
		mTimerTool.stop();
		timerText.setVisible(false);
		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE) {
			moveCountText.setVisible(false);
		}
	}

	// 失败动画
	private LoopEntityModifier failAction() {
		// One blink takes 0.1 + 0.07 + 0.1 = 0.27 s from red to white and back; three loops take
		// about 0.81 s before the listener shows the fail view.
		SequenceEntityModifier sequence = new SequenceEntityModifier(
				new ColorModifier(.1f, Color.RED, Color.WHITE),
				new DelayModifier(0.07f),
				new ColorModifier(.1f, Color.WHITE, Color.RED));

		LoopEntityModifier loop = new LoopEntityModifier(sequence, 3,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mFailGroup.showView();
					}
				});
		return loop;
	}

	// 适合无限模式成功的小动画
	private LoopEntityModifier succActionForUniMode() {
		// Same three 0.27 s blinks as failAction, but the finish listener shows the success group
		// and its items.
		SequenceEntityModifier sequence = new SequenceEntityModifier(
				new ColorModifier(.1f, Color.RED, Color.WHITE),
				new DelayModifier(0.07f),
				new ColorModifier(.1f, Color.WHITE, Color.RED));

		LoopEntityModifier loop = new LoopEntityModifier(sequence, 3,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mSuccGroup.setVisible(true);
						mSuccGroup.showItems(true);
					}
				});
		return loop;
	}

	// 需要全局遍历
	private void upBlockTouch(Block pBlock) {
		int touchColumn = pBlock.getColumn(); // [0,3]

		// Stops at the first black tile of row moveNum + 1, so a tap in any other column of the
		// upper row changes nothing and is not treated as a miss.
		for (Block[] blocks : blockList) {
			for (Block b : blocks) {
				// 找到下一行的黑块，若在所点的列则下移
				if (b.getRow() == moveNum + 1 && b.getColorType() == ConstantUtil.COLOR_BLACK) {
					if (b.getColumn() == touchColumn) {
						moveDown(b, 1);
					}
					return;
				}
			}
		}
	}

	private void moveDown(Block pBlock, int stepNum) {
		// Cycles through the melody: soundCnt wraps to 0 once it reaches the length, then is
		// incremented and index soundCnt - 1 is played. For a three-note melody the counter runs
		// 1, 2, 3, 1, playing notes 0, 1, 2, 0.
		if (isMusic) {
			if (soundCnt >= mPianoListIndex.length)
				soundCnt = 0;
			soundCnt++;

			// If the note lookup throws, the counters are logged and the scene is closed.
			try {
				SoundRes.playSound(Sounds.PIANO_SOUND_LIST[mPianoListIndex[soundCnt - 1]]);
			} catch (Exception ex) {
				ex.printStackTrace();
				System.err.println("sound cnt is " + soundCnt + "");
				System.err.println("select music pos is " + mRandomSoundPos
						+ "");
				finish();
			}

		}

		// The first accepted tap starts the clock and removes the start tip.
		if (moveNum == 0) {
			mTimerTool.start();
			mGameTipStr.setVisible(false);
		}
		// Rows are appended while moveNum is below maxLen; the move where it equals maxLen places
		// the success group above the top row instead, and later moves add nothing.
		if (moveNum < maxLen) {
			createNewRowBolcks();
		} else if (moveNum == maxLen) {
			showSuccGroup();
		}

		pBlock.setColor(.63f, .63f, .63f); // 点过的块变灰
		// Pop effect: the greyed tile scales from 0.5 to full size in 0.1 s.
		pBlock.registerEntityModifier(new ScaleModifier(.1f, .5f, 1.0f));

		// Incremented before the scroll so touchBlock now expects the next row.
		moveNum++;
		System.err.println("movenum values is " + moveNum + "");
		if (mGameMode != ConstantUtil.MODE_CLASSIC_VALUE)
			moveCountText.setText(String.valueOf(moveNum));

		// Brings the tapped tile's Y to cameraHeight - blockHight * stepNum. With an 800-pixel
		// camera, blockHight 200 and the tile at Y 400, stepNum 1 gives 800 - 200 - 400 = 200, so
		// all rows slide 200 pixels; stepNum 0, used on a win, moves it to Y 800.
		float moveDistance = getCameraHeight() - blockHight * stepNum
				- pBlock.getY();

		for (Block[] rowBlocks : blockList) {
			for (Block b : rowBlocks) {
				moveToY(b, moveDistance);
			}
		}
		// Once visible, the success group scrolls with the rows, staying just above the last row.
		if (mSuccGroup.isVisible())
			moveToY(mSuccGroup, moveDistance);
	}

	/**
	 * Position in the melody, one past the note last played; resetGame does not reset it, so a
	 * replay continues the melody.
	 */
	private int soundCnt = 0;

	/**
	 * Animates a relative move from the current Y over 0.1 s.
	 */
	private void moveToY(IEntity entity, float moveDistance) {
		float pFromY = entity.getY();
		float pToY = pFromY + moveDistance;
		MoveYModifier mec = new MoveYModifier(0.1f, pFromY, pToY);
		entity.registerEntityModifier(mec);
	}

	/**
	 * Puts the group's bottom edge at the newest row's Y so it sits directly above the final row.
	 */
	private void showSuccGroup() {
		float topBlocksY = blockList.get(blockList.size() - 1)[0].getY();
		mSuccGroup.setBottomPositionY(topBlocksY);
		mSuccGroup.setVisible(true);

	}

	/**
	 * Detaches every tile from the scene and empties the list; called only from resetGame.
	 */
	private void deletBlocks() {
		for (Block[] rowBlocks : blockList) {
			for (Block b : rowBlocks)
				detachChild(b);
		}
		blockList.clear();
	}

	/**
	 * The back key closes the scene and reports the key as handled; other keys return false so
	 * they are not consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ret = true;
		}

		return ret;
	}

	@Override
	public void onSceneResume() {
		super.onSceneResume();
		setIgnoreUpdate(false);
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		// Update ticks are skipped while paused and restored on resume.
		setIgnoreUpdate(true);
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		LogUtil.d("onSceneDestroy");
	}

	public float getCameraRightX() {
		return getCameraWidth();
	}

	public float getCameraCenterX() {
		return getCameraWidth() * 0.5f;
	}

	public float getCameraBottomY() {
		return getCameraHeight();
	}

	public float getCameraCenterY() {
		return getCameraHeight() * 0.5f;
	}

	private Handler mHandler;

	public void initHandler() {
		// Bound to the main looper so showQuitDialog, which builds an Android dialog, runs on the
		// UI thread whichever thread sends the message.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case QUIT_DIALOG_FLAG:
					showQuitDialog();
					break;
				default:
					break;
				}
			}

		};
	}

	public void showQuitDialog() {
		// Yes finishes this scene; No has no listener and only dismisses the dialog.
		new AlertDialog.Builder(MainActivity.getContext())
				.setTitle("Exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						GameScene.this.finish();
					}
				}).setNegativeButton("No", null).show();
	}

	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Ends the round and shows the success group at once, with no animation; unlike gameFail it
	 * hides the move counter in every mode.
	 */
	public void timerModeStop() {
		gameStatus = ConstantUtil.GAME_OVER;
		mTimerTool.stop();
		mSuccGroup.setVisible(true);
		mSuccGroup.showItems(true);
		timerText.setVisible(false);
		moveCountText.setVisible(false);
	}

	public int getMoveCount() {
		return moveNum;
	}

}
