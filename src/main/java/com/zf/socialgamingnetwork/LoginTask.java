package com.zf.socialgamingnetwork;

import com.facebook.Session;

import java.util.Arrays;

/**
 * Assumes an active session exists. A forced login opens with the requested permissions: the active
 * session when it is neither opened nor closed, else a new one through openActiveSession. A silent
 * login opens a new session without them and allows no login UI.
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
		} else if (forceLogin) {
			Session.openActiveSession(facebook.activity, true, Arrays.asList(permissions), loginStatusCallback);
		} else {
			Session.openActiveSession(facebook.activity, forceLogin, loginStatusCallback);  
		}
	}
}
