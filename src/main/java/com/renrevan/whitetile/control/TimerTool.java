/*
 * Drives the on-screen clock from the scene's frame updates. The constructor registers the tool
 * with its scene, and start and stop decide whether a frame counts. Each counted frame adds its
 * elapsed time and rewrites the timer text. In timer mode the text shows the time left and
 * reaching zero calls the scene's timerModeStop. Other modes show the time passed.
 */
package com.renrevan.whitetile.control;

import com.renrevan.whitetile.scene.GameScene;
import com.renrevan.whitetile.util.ConstantUtil;
import com.orange.engine.handler.IUpdateHandler;

import java.util.Locale;

/**
 * The game's clock, written to the scene's timer text as 00.000" or, past a minute, 00:00.000". It
 * counts up, and in the timer mode down from 30 seconds, ending that game at zero. It runs on the
 * scene's updates, so it holds while they do.
 */
public class TimerTool implements IUpdateHandler {

	private final GameScene mScene;
	private boolean mRunning;
	/**
	 * Elapsed game time in whole milliseconds. Only resetTimer sets it back to 0; stop keeps it.
	 */
	private long mMillisPass;

	public TimerTool(GameScene pScene) {
		mScene = pScene;
		pScene.registerUpdateHandler(this);
	}

	public void start() {
		mRunning = true;
	}

	public void stop() {
		mRunning = false;
	}

	public void resetTimer() {
		mRunning = false;
		mMillisPass = 0;
	}

	public long getMillisPass() {
		return mMillisPass;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mRunning) {
			return;
		}
		// Each frame is rounded to whole milliseconds before it is added, so a 0.0166 s frame adds
		// 17 ms.
		mMillisPass += Math.round(pSecondsElapsed * 1000);
		if (mScene.getGameMode() == ConstantUtil.MODE_TIMER_VALUE) {
			// Clamped at 0. With 29990 ms passed and a 17 ms frame, 30000 - 30007 would be
			// negative, so the text shows 00.000" and timerModeStop is called.
			long left = Math.max(0, ConstantUtil.LIMITED_SEC_30 * 1000L - mMillisPass);
			mScene.getTimerText().setText(format(left));
			if (left == 0) {
				mScene.timerModeStop();
			}
		} else {
			mScene.getTimerText().setText(format(mMillisPass));
		}
	}

	private static String format(long pMillis) {
		// Under a minute only seconds show, so 5250 ms gives 05.250". At 75500 ms, minutes is 1
		// and seconds is 15, giving 01:15.500".
		long minutes = pMillis / 60000;
		long seconds = pMillis / 1000 % 60;
		if (minutes == 0) {
			return String.format(Locale.US, "%02d.%03d\"", seconds, pMillis % 1000);
		}
		return String.format(Locale.US, "%02d:%02d.%03d\"", minutes, seconds, pMillis % 1000);
	}
}
