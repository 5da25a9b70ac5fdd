/*
 * The review dialog's neutral button queues a RemindLaterRunnable on the request's view rather
 * than acting in the click callback.
 */
package com.app.bridge;

import android.content.DialogInterface;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
    final ReviewDialogTask owner;

    RemindLaterClickListener(ReviewDialogTask task) {
        owner = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.request.view.queueEvent(new RemindLaterRunnable(this));
    }
}
