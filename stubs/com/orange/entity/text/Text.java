// Stand-in for the engine's text: keeps its string, which may not grow past its capacity, and is
// as wide as its font measures it.
package com.orange.entity.text;

import com.orange.entity.Entity;
import com.orange.opengl.font.BitmapFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final BitmapFont mFont;
	private final int mCapacity;
	private CharSequence mText;

	public Text(float pX, float pY, BitmapFont pFont, CharSequence pText, VertexBufferObjectManager pManager) {
		this(pX, pY, pFont, pText, pText.length(), pManager);
	}

	public Text(float pX, float pY, BitmapFont pFont, CharSequence pText, int pCapacity,
			VertexBufferObjectManager pManager) {
		super(pX, pY, 0, pFont.getLineHeight());
		mFont = pFont;
		mCapacity = pCapacity;
		setText(pText);
	}

	public void setText(CharSequence pText) {
		if (pText.length() > mCapacity) {
			throw new IllegalArgumentException("'" + pText + "' is longer than " + mCapacity);
		}
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	@Override
	public float getWidth() {
		return mFont.measureText(mText.toString());
	}
}
