// Stand-in for Google+ sign-in's API and scope (not served).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

	public static final Api API = new Api();
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

	private Plus() {
	}
}
