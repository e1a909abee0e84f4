// Stand-in for the engine's button: an entity the size of its image that calls its listener when tapped.
package com.orange.entity.sprite;

import android.graphics.Bitmap;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Entity {

	public interface OnClickListener {
		void onClick(ButtonSprite pButton);
	}

	private final OnClickListener mListener;

	public ButtonSprite(float pX, float pY, Bitmap pRegion, VertexBufferObjectManager pManager,
			OnClickListener pListener) {
		super(pX, pY, pRegion.getWidth(), pRegion.getHeight());
		mListener = pListener;
	}

	@Override
	protected boolean onAreaTouched() {
		mListener.onClick(this);
		return true;
	}
}
