/*
 * Posted to the UI thread by requestUserData; with an open active session it requests the object
 * at id asynchronously for GraphPathCallback, else it reports a load error at once.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Request;
import com.facebook.Session;

class UserDataRequestTask implements Runnable {
	final ZFacebook facebook;
	final String id;

	UserDataRequestTask(ZFacebook f, String requestId) {
		facebook = f;
		id = requestId;
	}

	@Override
	public void run() {
		final Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			Request.newGraphPathRequest(session, id,
					new GraphPathCallback(this)).executeAsync();
		} else {
			facebook.invokeUserDataLoadError();
		}
	}
}
