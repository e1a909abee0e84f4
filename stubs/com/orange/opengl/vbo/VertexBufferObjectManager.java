// Stand-in for the engine's vertex buffer manager: nothing is drawn, so it is only handed on.
package com.orange.opengl.vbo;

public class VertexBufferObjectManager {
}
