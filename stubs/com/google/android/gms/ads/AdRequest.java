// Stand-in for the ads service's request: it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
