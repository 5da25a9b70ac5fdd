/*
 * Shows a one-button AlertDialog with the given title and message; tapping the button reports true
 * through OkRunnable and cancelling reports false through CancelRunnable, both queued on the
 * activity's glView.
 */
package com.app.bridge;

import android.app.AlertDialog;

class OkCancelPopupRunnable implements Runnable {
    final String title;
    final String message;
    final ZActivities activities;

    OkCancelPopupRunnable(ZActivities owner, String popupTitle, String popupMessage) {
        activities = owner;
        title = popupTitle;
        message = popupMessage;
    }

    public void run() {
        AlertDialog.Builder builder = ZActivities.newAlertDialogBuilder(activities.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // The single button is a neutral one with a fixed label, not one passed in by the caller.
        builder.setNeutralButton("OK", new OkClickListener(this));
        builder.setOnCancelListener(new CancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(activities.showListener);
        dialog.setOnDismissListener(activities.dismissListener);
        dialog.show();
    }
}
