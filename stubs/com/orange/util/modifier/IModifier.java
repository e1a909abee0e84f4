// Stand-in for the engine's modifier: changes an item over time as updates come.
package com.orange.util.modifier;

public interface IModifier<T> {

	/** Returns the seconds of pSecondsElapsed that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
