// Stand-in for the engine's delay: changes nothing for its duration.
package com.orange.entity.modifier;

public class DelayModifier extends EntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}
}
