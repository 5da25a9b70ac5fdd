/*
 * Queues a PositiveRunnable on the activity's glView when the confirmation dialog's positive
 * button is tapped, so true is reported from that queue.
 */
package com.app.bridge;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogTask owner;

    PositiveClickListener(ConfirmDialogTask task) {
        owner = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activities.activity.glView.queueEvent(new PositiveRunnable(this));
    }
}
