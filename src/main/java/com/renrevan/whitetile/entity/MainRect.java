/*
 * A menu tile that reports its stored position to MainScene.touchEvent on every tap and keeps no
 * other state.
 */
package com.renrevan.whitetile.entity;

import com.renrevan.whitetile.scene.MainScene;
import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * One quadrant of the menu, white unless coloured; a tap hands its position to MainScene.touchEvent.
 */
public class MainRect extends Entity {

	private final MainScene mScene;
	/**
	 * Stays 0 until setPos is called, so a rect never given a position reports 0.
	 */
	private int mPos;

	public MainRect(MainScene pScene, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mScene = pScene;
	}

	public void setPos(int pPos) {
		mPos = pPos;
	}

	@Override
	protected boolean onAreaTouched() {
		mScene.touchEvent(mPos);
		// Returning true marks the touch as handled.
		return true;
	}
}
