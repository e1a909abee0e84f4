/*
 * A board tile whose colour is fixed when it is built, by comparing its column with the row's
 * black index. The row-based constructor also records the row and sets a Y that stacks rows upward
 * from the camera's bottom edge. Taps are handed to the scene.
 */
package com.renrevan.whitetile.entity;

import com.renrevan.whitetile.scene.BaseScene;
import com.renrevan.whitetile.util.ConstantUtil;
import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.color.Color;

/**
 * One tile of the board, black where its column is the row's black index and white elsewhere. A
 * tap hands it to its scene's touchBlock.
 */
public class Block extends Entity {

	private final BaseScene mScene;
	private final int mColumn;
	private final int mColorType;
	/**
	 * Not final: the column-only constructor leaves it at 0 until setRow is called.
	 */
	private int mRow;

	/**
	 * Placed by row: row 0 lies at the camera's bottom and each next row above it.
	 */
	public Block(BaseScene pScene, int pRow, int pColumn, float pWidth, float pHeight, int pBlackIndex,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pScene, pColumn, pWidth, pHeight, pBlackIndex, pVertexBufferObjectManager);
		mRow = pRow;
		// With camera height 800 and tile height 200, row 0 gets Y 600 and row 3 gets Y 0.
		setY(pScene.getCameraHeight() - (pRow + 1) * pHeight);
	}

	/**
	 * Placed in its column only; the caller sets its Y and row.
	 */
	public Block(BaseScene pScene, int pColumn, float pWidth, float pHeight, int pBlackIndex,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// X is column times width, so column 2 of 150-wide tiles starts at 300. Y starts at 0
		// until a caller sets it.
		super(pColumn * pWidth, 0, pWidth, pHeight);
		mScene = pScene;
		mColumn = pColumn;
		// A black index that matches no column leaves the whole row white.
		mColorType = pColumn == pBlackIndex ? ConstantUtil.COLOR_BLACK : ConstantUtil.COLOR_WHITE;
		setColor(mColorType == ConstantUtil.COLOR_BLACK ? Color.BLACK : Color.WHITE);
	}

	public int getRow() {
		return mRow;
	}

	public void setRow(int pRow) {
		mRow = pRow;
	}

	public int getColumn() {
		return mColumn;
	}

	public int getColorType() {
		return mColorType;
	}

	@Override
	protected boolean onAreaTouched() {
		mScene.touchBlock(this);
		// Returning true reports the touch as handled.
		return true;
	}
}
