/*
 * Runs on the UI thread, posted by inviteFriends, to build and show a requests WebDialog on the
 * active session with the prepared parameters; InviteCompleteListener receives the outcome.
 */
package com.zf.socialgamingnetwork;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

class InviteDialogTask implements Runnable {
	final ZFacebook facebook;
	final Bundle bundle;

	InviteDialogTask(ZFacebook f, Bundle params) {
		facebook = f;
		bundle = params;
	}

	@Override
	public void run() {
		WebDialog.RequestsDialogBuilder builder = new WebDialog.RequestsDialogBuilder(
				facebook.activity, Session.getActiveSession(), bundle);
		builder.setOnCompleteListener(new InviteCompleteListener(this));
		WebDialog requestsDialog = builder.build();
		requestsDialog.show();
	}
}
