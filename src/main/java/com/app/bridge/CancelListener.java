/*
 * When the OK popup is cancelled, queues a CancelRunnable on the activity's glView, so the false
 * result is reported from that queue rather than this callback.
 */
package com.app.bridge;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final OkCancelPopupRunnable owner;

    CancelListener(OkCancelPopupRunnable popup) {
        owner = popup;
    }

    public void onCancel(DialogInterface dialog) {
        owner.activities.activity.glView.queueEvent(new CancelRunnable(this));
    }
}
