// Stand-in for the engine's pixel-perfect modes: the width is fixed and the height follows.
package com.orange.engine.options;

public enum PixelPerfectMode {
	CHANGE_HEIGHT
}
