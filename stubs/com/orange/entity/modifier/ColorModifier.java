// Stand-in for the engine's colour change: from one colour to another over its duration.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.color.Color;

public class ColorModifier extends EntityModifier {

	private final Color mFrom;
	private final Color mTo;

	public ColorModifier(float pDuration, Color pFrom, Color pTo) {
		super(pDuration, null);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setColor(new Color(between(mFrom.getRed(), mTo.getRed(), pPercentage),
				between(mFrom.getGreen(), mTo.getGreen(), pPercentage),
				between(mFrom.getBlue(), mTo.getBlue(), pPercentage)));
	}
}
