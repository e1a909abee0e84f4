// Stand-in for the analytics tracker (not served): writes each activity start and stop to the log
// under the tag EasyTracker.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final EasyTracker sInstance = new EasyTracker();

	/**
	 * The context is ignored here; the library's tracker reads its settings through it.
	 */
	public static EasyTracker getInstance(Context pContext) {
		return sInstance;
	}

	public void activityStart(Activity pActivity) {
		Log.i("EasyTracker", "activityStart " + pActivity.getClass().getSimpleName());
	}

	public void activityStop(Activity pActivity) {
		Log.i("EasyTracker", "activityStop " + pActivity.getClass().getSimpleName());
	}
}
