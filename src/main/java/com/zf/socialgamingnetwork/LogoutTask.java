/*
 * Queued after a failed login; runs ZFacebook.logout on the view's thread.
 */
package com.zf.socialgamingnetwork;

class LogoutTask implements Runnable {
	final LoginStatusCallback callback;

	LogoutTask(LoginStatusCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.task.facebook.logout();
	}
}
