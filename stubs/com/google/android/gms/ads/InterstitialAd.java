// Stand-in for the ads service's full-screen ad: a load is answered later on the main looper
// (loaded when an ad unit id is set), and show() opens a blank black dialog that back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context mContext;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
		mContext = pContext;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mLoaded = mAdUnitId != null;
				if (mAdListener == null) {
					return;
				}
				if (mLoaded) {
					mAdListener.onAdLoaded();
				} else {
					mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		// Opens the dialog even when nothing has loaded, unlike the library's show(), which does
		// nothing until an ad has loaded.
		new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
	}
}
