// Stand-in for the game engine (it draws nothing): a scene stack, an update loop on the main
// looper, and a plain View whose touches, scaled to camera units, go to the top scene.
package com.orange.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.orange.content.SceneBundle;
import com.orange.engine.camera.ZoomCamera;
import com.orange.entity.scene.Scene;
import com.orange.opengl.texture.TextureManager;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {

	private static final long FRAME_MILLIS = 16;

	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<Scene> mScenes = new ArrayList<Scene>();
	/**
	 * Updates here run on the main thread, about every 16 ms, while the engine runs its update
	 * loop on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final View mView;
	private ZoomCamera mCamera;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Scene scene = getScene();
			if (scene != null) {
				scene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(Context pContext) {
		mView = new View(pContext) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				Scene scene = getScene();
				// Only a press is passed to the scene here, at camera scale, while the engine's
				// own touch handling also delivers moves and releases.
				if (pEvent.getAction() == MotionEvent.ACTION_DOWN && scene != null && getWidth() > 0) {
					scene.onTouch(pEvent.getX() * mCamera.getWidth() / getWidth(),
							pEvent.getY() * mCamera.getHeight() / getHeight());
				}
				return true;
			}
		};
	}

	public View getView() {
		return mView;
	}

	public void setCamera(float pWidth, float pHeight) {
		mCamera = new ZoomCamera(pWidth, pHeight);
	}

	public ZoomCamera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** The scene on top of the stack, or null before the first one starts. */
	public Scene getScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		Scene below = getScene();
		if (below != null) {
			below.onScenePause();
		}
		Scene scene;
		try {
			scene = pSceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		scene.setEngine(this);
		mScenes.add(scene);
		scene.onSceneCreate(pBundle);
		scene.onSceneResume();
	}

	public void finishScene(Scene pScene) {
		if (getScene() != pScene) {
			return;
		}
		mScenes.remove(mScenes.size() - 1);
		pScene.onScenePause();
		pScene.onSceneDestroy();
		Scene below = getScene();
		if (below != null) {
			below.onSceneResume();
		}
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}
}
