package com.zf.socialgamingnetwork;

import com.facebook.Session;

import java.util.Arrays;

/**
 * Assumes an active session exists. Only a session that is neither opened nor closed, with forced
 * login, opens with the requested permissions. Otherwise openActiveSession runs without them and
 * allows login UI only when forced.
 */
class LoginTask implements Runnable {
	final ZFacebook facebook;
	final boolean forceLogin;
	final String[] permissions;

	LoginTask(ZFacebook f, boolean force, String[] p) {
		facebook = f;
		forceLogin = force;
		permissions = p;
	}

	@Override
	public void run() {
		LoginStatusCallback loginStatusCallback = new LoginStatusCallback(this);

		Session activeSession = Session.getActiveSession();
		if (!activeSession.isOpened() && !activeSession.isClosed()
				&& forceLogin) {
			activeSession.openForRead(new Session.OpenRequest(facebook.activity)
					.setPermissions(Arrays.asList(permissions))
					.setCallback(loginStatusCallback));
		} else {
			Session.openActiveSession(facebook.activity, forceLogin, loginStatusCallback);  
		}
	}
}
