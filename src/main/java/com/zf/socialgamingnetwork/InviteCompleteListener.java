/*
 * Turns the requests dialog's result into invite callbacks. Any error, cancellation included,
 * reports an invite error. A result carrying a "request" id reports the values of every key
 * starting with "to" as the sent ids, and a result without that id reports an error.
 */
package com.zf.socialgamingnetwork;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;

class InviteCompleteListener implements WebDialog.OnCompleteListener {
	final InviteDialogTask task;

	InviteCompleteListener(InviteDialogTask t) {
		task = t;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error != null) {
			if (error instanceof FacebookOperationCanceledException) {
				task.facebook.invokeInviteError();
			} else {
				task.facebook.invokeInviteError();
			}
		} else {
			final String requestId = values.getString("request");
			if (requestId != null) {
				String[] array = new String[0];
				final ArrayList<String> tos = new ArrayList<String>();
				for (String key : values.keySet()) {
					// e.g. keys to[0]=11 and to[1]=22 yield {"11","22"}, in key-set order.
					if (key.startsWith("to")) {
						tos.add(values.getString(key));
					}
				}
				task.facebook.invokeInviteSent(tos.toArray(array));
			} else {
				task.facebook.invokeInviteError();
			}
		}
	}
}
