/*
 * Queued by login when no token is cached and no login was requested; calls native onLoggedOut.
 */
package com.zf.socialgamingnetwork;

class LoggedOutTask implements Runnable {
	final ZFacebook facebook;

	LoggedOutTask(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void run() {
		facebook.onLoggedOut();
	}
}
