/*
 * Queued on the view's thread by invokeUserDataLoaded; carries the requested id and loaded name to
 * native userDataLoaded.
 */
package com.zf.socialgamingnetwork;

class UserDataLoadedTask implements Runnable {
	final ZFacebook facebook;
	final String id;
	final String name;

	UserDataLoadedTask(ZFacebook f, String id, String name) {
		facebook = f;
		this.id = id;
		this.name = name;
	}

	@Override
	public void run() {
		facebook.userDataLoaded(id, name);
	}
}
