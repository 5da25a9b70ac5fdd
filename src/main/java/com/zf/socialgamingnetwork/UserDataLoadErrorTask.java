/*
 * Queued on the view's thread by invokeUserDataLoadError; calls native userDataLoadError.
 */
package com.zf.socialgamingnetwork;

class UserDataLoadErrorTask implements Runnable {
	final ZFacebook facebook;

	UserDataLoadErrorTask(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void run() {
		facebook.userDataLoadError();
	}
}
