/*
 * When the text dialog is cancelled, logs the cancel and queues a TextCancelRunnable on the
 * activity's glView rather than acting in the callback.
 */
package com.app.bridge;

import android.content.DialogInterface;

import com.app.logging.Logger;

class TextCancelListener implements DialogInterface.OnCancelListener {
    final TextInputDialogTask owner;

    TextCancelListener(TextInputDialogTask task) {
        owner = task;
    }

    public void onCancel(DialogInterface dialog) {
        Logger.info("ZActivities", "OnCancel");
        owner.activities.activity.glView.queueEvent(new TextCancelRunnable(this));
    }
}
