// Stand-in for the engine's texture manager: nothing is drawn, so it is only handed on.
package com.orange.opengl.texture;

public class TextureManager {
}
