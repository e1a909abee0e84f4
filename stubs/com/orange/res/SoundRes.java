// Stand-in for the engine's sounds: a key is loaded from a file under the sound folder in assets
// (a missing file fails), and playing it writes "play <key>" to the log under the tag SoundRes.
package com.orange.res;

import android.util.Log;

import com.orange.engine.device.Device;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundRes {

	private static final Map<String, String> sSounds = new HashMap<String, String>();

	public static void loadSoundFromAssets(String pKey, String pFile) {
		String path = Device.getDevice().getSoundFactory().getAssetBasePath() + pFile;
		try {
			Device.getDevice().getFileManage().getContext().getAssets().open(path).close();
		} catch (IOException e) {
			throw new IllegalStateException("cannot load sound " + path, e);
		}
		sSounds.put(pKey, path);
	}

	public static void playSound(String pKey) {
		if (!sSounds.containsKey(pKey)) {
			throw new IllegalArgumentException("no sound " + pKey);
		}
		Log.i("SoundRes", "play " + pKey);
	}
}
