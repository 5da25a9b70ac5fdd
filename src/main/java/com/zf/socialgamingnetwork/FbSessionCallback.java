/*
 * Status callback given to ZFacebook's UiLifecycleHelper; any change that finds the session open
 * sets helperLoggedInCallbackRequired, ignoring state and exception.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Session;
import com.facebook.SessionState;

class FbSessionCallback implements Session.StatusCallback {
	final ZFacebook facebook;

	FbSessionCallback(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			facebook.helperLoggedInCallbackRequired = true;
		}
	}
}
