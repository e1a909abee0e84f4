// Stand-in for the game engine's launcher: makes the Engine, sets its camera from the options,
// loads resources and starts the first scene.
package com.orange.ui.launcher;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.orange.engine.Engine;
import com.orange.engine.device.Device;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.entity.scene.Scene;

public abstract class GameLauncher {

	private Engine mEngine;

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	public void create(Activity pActivity) {
		Device.getDevice().setContext(pActivity);
		mEngine = new Engine(pActivity);
	}

	/** CHANGE_HEIGHT: the camera is the desired size wide, and as high as the screen's aspect gives. */
	public void load(Activity pActivity) {
		float width = onCreatePixelPerfectEngineOptions().getDesiredSize();
		DisplayMetrics metrics = pActivity.getResources().getDisplayMetrics();
		mEngine.setCamera(width, width * metrics.heightPixels / metrics.widthPixels);
		onLoadResources();
		onLoadComplete();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass, null);
	}

	public void Pause() {
	}

	public void Resume() {
	}
}
