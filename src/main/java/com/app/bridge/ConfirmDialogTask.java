/*
 * Builds and shows a titled two-button AlertDialog with caller-given labels; PositiveClickListener
 * and NegativeClickListener turn a choice into a PositiveRunnable or NegativeRunnable, which call
 * systemOKCancelPopupFinished with true or false.
 */
package com.app.bridge;

import android.app.AlertDialog;

/**
 * Two-button confirmation; positive reports true, and negative or cancelling false, all through the
 * GL view's queue.
 */
class ConfirmDialogTask implements Runnable {
    final String title;
    final String message;
    final String positiveLabel;
    final String negativeLabel;
    final ZActivities activities;

    ConfirmDialogTask(ZActivities owner, String dialogTitle, String dialogMessage, String okLabel, String cancelLabel) {
        activities = owner;
        title = dialogTitle;
        message = dialogMessage;
        positiveLabel = okLabel;
        negativeLabel = cancelLabel;
    }

    public void run() {
        // run must execute on a thread that can create Android views, since it builds and shows
        // the dialog itself.
        AlertDialog.Builder builder = ZActivities.newAlertDialogBuilder(activities.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, new PositiveClickListener(this));
        builder.setNegativeButton(negativeLabel, new NegativeClickListener(this));
        builder.setOnCancelListener(new NegativeClickListener(this));
        AlertDialog dialog = builder.create();
        // The show and dismiss listeners are shared objects on ZActivities, attached here just as
        // in the other popup tasks.
        dialog.setOnShowListener(activities.showListener);
        dialog.setOnDismissListener(activities.dismissListener);
        dialog.show();
    }
}
