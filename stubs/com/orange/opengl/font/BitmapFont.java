// Stand-in for the engine's bitmap font: reads the font file from assets and measures text with it.
package com.orange.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.orange.opengl.texture.TextureManager;
import com.orange.util.file.AndroidFileManage;

public class BitmapFont {

	private static final float SIZE = 40;

	private final AndroidFileManage mFileManage;
	private final String mPath;
	private final Paint mPaint = new Paint();

	public BitmapFont(TextureManager pTextureManager, AndroidFileManage pFileManage, String pPath) {
		mFileManage = pFileManage;
		mPath = pPath;
	}

	public void load() {
		mPaint.setTypeface(Typeface.createFromAsset(mFileManage.getContext().getAssets(), mPath));
		mPaint.setTextSize(SIZE);
	}

	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		return SIZE;
	}
}
