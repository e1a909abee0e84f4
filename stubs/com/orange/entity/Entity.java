// Stand-in for the engine's entity (it draws nothing): a rectangle that keeps its position
// (top-left, y down, relative to its parent), size, colour, scale, visibility, z order, children
// and modifiers, and hands a touch to the topmost visible child under it that takes it.
package com.orange.entity;

import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.color.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Entity implements IEntity {

	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private Color mColor = Color.WHITE;
	private float mScale = 1;
	private boolean mVisible = true;
	private int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public void setX(float pX) {
		mX = pX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setY(float pY) {
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getBottomY() {
		return mY + getHeight();
	}

	public void setBottomPositionY(float pBottomY) {
		mY = pBottomY - getHeight();
	}

	public void setCentrePositionX(float pCentreX) {
		mX = pCentreX - getWidth() / 2;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public Color getColor() {
		return mColor;
	}

	@Override
	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue);
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	public List<Entity> getChildren() {
		return mChildren;
	}

	public void attachChild(Entity pChild) {
		pChild.mParent = this;
		mChildren.add(pChild);
	}

	public boolean detachChild(Entity pChild) {
		pChild.mParent = null;
		return mChildren.remove(pChild);
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.detachChild(this);
		}
	}

	/** Orders the children by z index, lowest first; equal ones keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	@Override
	public void registerEntityModifier(IEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** A touch at pX, pY in the parent's units; true when this entity or a child took it. */
	public boolean onTouch(float pX, float pY) {
		if (!mVisible) {
			return false;
		}
		float x = pX - mX;
		float y = pY - mY;
		for (int i = mChildren.size() - 1; i >= 0; i--) {
			if (mChildren.get(i).onTouch(x, y)) {
				return true;
			}
		}
		return x >= 0 && y >= 0 && x < getWidth() && y < getHeight() && onAreaTouched();
	}

	/** Whether this entity takes a touch inside it; plain entities let it pass. */
	protected boolean onAreaTouched() {
		return false;
	}
}
