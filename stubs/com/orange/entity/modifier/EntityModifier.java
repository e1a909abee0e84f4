// Stand-in for the engine's modifier base: runs for its duration in the seconds that updates hand
// it, sets its value as the fraction done grows, and tells its listener when it starts and finishes.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = onStep(pSecondsElapsed, pItem);
		if (mFinished && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	/** Uses what it needs of pSecondsElapsed and returns that; sets mFinished once done. */
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		mFinished = mElapsed >= mDuration;
		onSetValue(pItem, mFinished ? 1 : mElapsed / mDuration);
		return used;
	}

	protected void onSetValue(IEntity pItem, float pPercentage) {
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
