// Stand-in for the engine's scene: the camera-sized root entity of one screen on the engine's
// stack, with its lifecycle calls and update handlers.
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.engine.handler.IUpdateHandler;
import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

	private Engine mEngine;
	private boolean mIgnoreUpdate;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setEngine(Engine pEngine) {
		mEngine = pEngine;
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public void onSceneDestroy() {
	}

	/** Whether the scene handled the key; if not, the activity does. */
	public boolean onKeyUp(int pKeyCode) {
		return false;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public float getCameraWidth() {
		return mEngine.getCamera().getWidth();
	}

	public float getCameraHeight() {
		return mEngine.getCamera().getHeight();
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass, null);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		mEngine.startScene(pSceneClass, pBundle);
	}

	public void finish() {
		mEngine.finishScene(this);
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void registerUpdateHandler(IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}
}
