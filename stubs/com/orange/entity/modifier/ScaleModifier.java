// Stand-in for the engine's scale change: from one scale to another over its duration.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class ScaleModifier extends EntityModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, null);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setScale(between(mFromScale, mToScale, pPercentage));
	}
}
