/*
 * Queued on the view's thread by invokeInviteError to call native inviteError.
 */
package com.zf.socialgamingnetwork;

class InviteErrorTask implements Runnable {
	final ZFacebook facebook;

	InviteErrorTask(ZFacebook f) {
		facebook = f;
	}

	@Override
	public void run() {
		facebook.inviteError();
	}
}
