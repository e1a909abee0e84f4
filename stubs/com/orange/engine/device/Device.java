// Stand-in for the engine's device: the activity's files and the sound folder.
package com.orange.engine.device;

import android.content.Context;

import com.orange.util.file.AndroidFileManage;

public class Device {

	private static final Device sDevice = new Device();

	private final SoundFactory mSoundFactory = new SoundFactory();
	private AndroidFileManage mFileManage;

	public static Device getDevice() {
		return sDevice;
	}

	public void setContext(Context pContext) {
		mFileManage = new AndroidFileManage(pContext);
	}

	public AndroidFileManage getFileManage() {
		return mFileManage;
	}

	public SoundFactory getSoundFactory() {
		return mSoundFactory;
	}

	public static class SoundFactory {

		private String mAssetBasePath = "";

		public void setAssetBasePath(String pAssetBasePath) {
			mAssetBasePath = pAssetBasePath;
		}

		public String getAssetBasePath() {
			return mAssetBasePath;
		}
	}
}
