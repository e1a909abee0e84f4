// Stand-in for the engine's loop: runs its modifier the given number of times, then tells its listener.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, IEntityModifierListener pListener) {
		super(0, pListener);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!mFinished) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			mFinished = mLoop >= mLoopCount;
			if (!mFinished) {
				mModifier.reset();
			}
		}
		return used;
	}
}
