// Stand-in for the engine's screen orientations.
package com.orange.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
