// Stand-in for the game engine's activity (no engine package is served): it sets the engine's view
// as content, loads the launcher's resources after onCreate returns, and hands resume, pause and
// key-up to the launcher and the top scene.
package com.orange.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.orange.entity.scene.Scene;
import com.orange.ui.launcher.GameLauncher;

public abstract class GameActivity extends Activity {

	private GameLauncher mLauncher;

	public abstract GameLauncher CreateGameLauncher();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mLauncher = CreateGameLauncher();
		mLauncher.create(this);
		onSetContentView();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mLauncher.load(GameActivity.this);
			}
		});
	}

	protected void onSetContentView() {
		setContentView(mLauncher.getEngine().getView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLauncher.Resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mLauncher.Pause();
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		Scene scene = mLauncher.getEngine().getScene();
		if (scene != null && scene.onKeyUp(pKeyCode)) {
			return true;
		}
		return super.onKeyUp(pKeyCode, pEvent);
	}
}
