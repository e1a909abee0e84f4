// Stand-in for the ads service's banner (no ads package is served): a plain grey strip. A load is
// answered later on the main looper: loaded when an ad unit id is set, else failed. Pause and
// resume are written to the log under the tag Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private AdSize mAdSize;
	private String mAdUnitId;
	private AdListener mAdListener;

	public AdView(Context pContext) {
		super(pContext);
		setBackgroundColor(0xFF808080);
	}

	public void setAdSize(AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	@Override
	protected void onMeasure(int pWidthSpec, int pHeightSpec) {
		setMeasuredDimension(MeasureSpec.getSize(pWidthSpec),
				(int) (mAdSize.getHeightDp() * getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest pRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener == null) {
					return;
				}
				if (mAdUnitId != null) {
					mAdListener.onAdLoaded();
				} else {
					// Without an id this stub reports a failed load, while the library's AdView
					// throws when loadAd is called before the ad unit id is set.
					mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}

	public void resume() {
		Log.i("Ads", "banner resumed");
	}

	public void pause() {
		Log.i("Ads", "banner paused");
	}

	public void destroy() {
		Log.i("Ads", "banner destroyed");
	}
}
