// Stand-in for the Play Games sample helpers (not served): starts a failure's resolution, or shows
// a message in a dialog.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {

	private BaseGameUtils() {
	}

	/** Starts the resolution and returns true; with none, shows pFallbackMessage and returns false. */
	public static boolean resolveConnectionFailure(Activity pActivity, GoogleApiClient pClient,
			ConnectionResult pResult, int pRequestCode, String pFallbackMessage) {
		if (pResult.hasResolution()) {
			pResult.startResolutionForResult(pActivity, pRequestCode);
			return true;
		}
		showDialog(pActivity, pFallbackMessage);
		return false;
	}

	public static void showActivityResultError(Activity pActivity, int pRequestCode, int pResultCode,
			int pMessageId) {
		// Always shows pMessageId's text, while the library's helper picks its message from the
		// result code.
		showDialog(pActivity, pActivity.getString(pMessageId));
	}

	private static void showDialog(Activity pActivity, String pMessage) {
		new AlertDialog.Builder(pActivity).setMessage(pMessage).setNeutralButton(android.R.string.ok, null).show();
	}
}
