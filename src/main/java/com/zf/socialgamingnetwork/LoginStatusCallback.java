/*
 * Routes login results from the Facebook session to the view's thread: any exception queues a
 * logout, even when the session opened; an opened state queues LoggedInTask; other states queue
 * nothing.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Session;
import com.facebook.SessionState;
import com.app.logging.Logger;

class LoginStatusCallback implements Session.StatusCallback {
	final LoginTask task;

	LoginStatusCallback(LoginTask t) {
		task = t;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		Logger.info("ZFacebook", "Login callback");
		
		if (exception != null) {
			task.facebook.view.queueEvent(new LogoutTask(this));
		} 
		else if (state.isOpened()) {
			task.facebook.view.queueEvent(new LoggedInTask(this));
		}
	}
}
