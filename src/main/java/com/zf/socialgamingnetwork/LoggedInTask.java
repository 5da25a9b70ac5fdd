/*
 * Queued on the view's thread after a login opens the session; sends the active session's access
 * token to onLoggedIn.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Session;

class LoggedInTask implements Runnable {
	final LoginStatusCallback callback;

	LoggedInTask(LoginStatusCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.task.facebook.onLoggedIn(Session.getActiveSession()
				.getAccessToken());
	}
}
