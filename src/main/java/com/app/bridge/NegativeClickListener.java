package com.app.bridge;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    final ConfirmDialogTask owner;

    NegativeClickListener(ConfirmDialogTask task) {
        owner = task;
    }

    /**
     * Queues the result on the GL view instead of reporting it inside the click callback.
     */
    public void onClick(DialogInterface dialog, int which) {
        owner.activities.activity.glView.queueEvent(new NegativeRunnable(this));
    }

    /**
     * Back or an outside touch cancels the popup, which reports what the negative button does.
     */
    public void onCancel(DialogInterface dialog) {
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
