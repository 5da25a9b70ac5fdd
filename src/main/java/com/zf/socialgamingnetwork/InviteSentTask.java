/*
 * Queued on the view's thread by invokeInviteSent; passes the recipient ids to native inviteSent.
 */
package com.zf.socialgamingnetwork;

class InviteSentTask implements Runnable {
	final ZFacebook facebook;
	final String[] sentIds;

	InviteSentTask(ZFacebook f, String[] ids) {
		facebook = f;
		sentIds = ids;
	}

	@Override
	public void run() {
		facebook.inviteSent(sentIds);
	}
}
