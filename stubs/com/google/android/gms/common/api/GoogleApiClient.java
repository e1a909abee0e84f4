// Stand-in for Play services' client (sign-in is not rebuilt). The device starts signed out, and
// connect() then fails on the main looper with a result whose resolution is the sign-in screen;
// only setSignedInPlayer, called by a test, signs a player in, after which connect() connects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

	private static String sSignedInPlayer;

	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private boolean mConnected;

	public interface ConnectionCallbacks {
		void onConnected(Bundle pConnectionHint);

		void onConnectionSuspended(int pCause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult pResult);
	}

	/** The display name of the player signed in on this device, or null to sign out. */
	public static void setSignedInPlayer(String pDisplayName) {
		sSignedInPlayer = pDisplayName;
	}

	public static String getSignedInPlayer() {
		return sSignedInPlayer;
	}

	private GoogleApiClient(Builder pBuilder) {
		mCallbacks = pBuilder.mCallbacks;
		mFailedListener = pBuilder.mFailedListener;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mConnected = sSignedInPlayer != null;
				if (mConnected) {
					mCallbacks.onConnected(null);
				} else {
					mFailedListener.onConnectionFailed(
							new ConnectionResult(new Intent(ACTION_SIGN_IN)));
				}
			}
		});
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public static final class Builder {

		private ConnectionCallbacks mCallbacks;
		private OnConnectionFailedListener mFailedListener;

		public Builder(Context pContext) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks pCallbacks) {
			mCallbacks = pCallbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener pListener) {
			mFailedListener = pListener;
			return this;
		}

		/**
		 * The API is ignored in this stub, while the library's builder records it and build()
		 * fails when no API was added.
		 */
		public Builder addApi(Api pApi) {
			return this;
		}

		/**
		 * The scope is ignored here; the library's builder records it for sign-in.
		 */
		public Builder addScope(String pScope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
