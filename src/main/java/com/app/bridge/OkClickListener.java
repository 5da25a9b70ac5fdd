/*
 * Queues an OkRunnable on the activity's glView when the OK popup's only button is tapped, so the
 * true result is reported from that queue.
 */
package com.app.bridge;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final OkCancelPopupRunnable owner;

    OkClickListener(OkCancelPopupRunnable popup) {
        owner = popup;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activities.activity.glView.queueEvent(new OkRunnable(this));
    }
}
