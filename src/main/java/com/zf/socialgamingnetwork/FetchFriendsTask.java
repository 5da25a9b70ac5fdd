/*
 * Runnable posted to the UI thread by requestUserFriendsInfo to run fetchUserFriendsInfo.
 */
package com.zf.socialgamingnetwork;

class FetchFriendsTask implements Runnable {
	final ZFacebook facebook;

	FetchFriendsTask(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void run() {
		facebook.fetchUserFriendsInfo();
	}
}
