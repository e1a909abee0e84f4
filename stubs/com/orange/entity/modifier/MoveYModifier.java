// Stand-in for the engine's vertical move: from one y to another over its duration.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public class MoveYModifier extends EntityModifier {

	private final float mFromY;
	private final float mToY;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, null);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setY(between(mFromY, mToY, pPercentage));
	}
}
