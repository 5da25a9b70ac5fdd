/*
 * Runnable posted to the UI thread by requestUserInfo to run fetchUserInfo.
 */
package com.zf.socialgamingnetwork;

class FetchUserInfoTask implements Runnable {
	final ZFacebook facebook;

	FetchUserInfoTask(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void run() {
		facebook.fetchUserInfo();
	}
}
