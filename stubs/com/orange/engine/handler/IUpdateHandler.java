// Stand-in for the engine's update handler: called with each update of the scene it is registered on.
package com.orange.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
