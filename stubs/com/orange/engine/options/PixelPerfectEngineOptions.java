// Stand-in for the engine's options: the desired camera width. The camera is always a ZoomCamera,
// the mode always CHANGE_HEIGHT, and the manifest fixes the portrait orientation.
package com.orange.engine.options;

public class PixelPerfectEngineOptions {

	private float mDesiredSize;

	public PixelPerfectEngineOptions(Class<?> pCameraClass) {
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public float getDesiredSize() {
		return mDesiredSize;
	}
}
