// Stand-in for the engine's scene bundle: int extras handed to a new scene.
package com.orange.content;

import java.util.HashMap;
import java.util.Map;

public class SceneBundle {

	private final Map<String, Integer> mExtras = new HashMap<String, Integer>();

	public void putIntExtra(String pKey, int pValue) {
		mExtras.put(pKey, pValue);
	}

	public int getIntExtra(String pKey, int pDefault) {
		Integer value = mExtras.get(pKey);
		return value == null ? pDefault : value;
	}
}
