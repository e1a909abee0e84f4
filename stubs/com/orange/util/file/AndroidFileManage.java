// Stand-in for the engine's file access: the activity whose assets hold the game's files.
package com.orange.util.file;

import android.content.Context;

public class AndroidFileManage {

	private final Context mContext;

	public AndroidFileManage(Context pContext) {
		mContext = pContext;
	}

	public Context getContext() {
		return mContext;
	}
}
