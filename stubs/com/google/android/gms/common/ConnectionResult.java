// Stand-in for Play services' connection result: a failure whose resolution, when it has one, is
// an Intent to start for a result.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult {

	private final Intent mResolution;

	public ConnectionResult(Intent pResolution) {
		mResolution = pResolution;
	}

	public boolean hasResolution() {
		return mResolution != null;
	}

	public void startResolutionForResult(Activity pActivity, int pRequestCode) {
		// Starts an Intent; the library starts a PendingIntent instead.
		pActivity.startActivityForResult(mResolution, pRequestCode);
	}
}
