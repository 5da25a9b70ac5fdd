/*
 * Shows a three-button review prompt on the request's activity. Positive leads to YesRunnable,
 * which calls both pressedYes and pressedDontAsk; neutral leads to pressedRemindMeLater, and
 * negative to pressedDontAsk, each queued on the request's view. Unlike the ZActivities popups, no
 * cancel, show or dismiss listener is set here.
 */
package com.app.bridge;

class ReviewDialogTask implements Runnable {
    final String title;
    final String message;
    final String positiveLabel;
    final String neutralLabel;
    final String negativeLabel;
    final ZReviewRequest request;

    ReviewDialogTask(ZReviewRequest reviewRequest, String dialogTitle, String dialogMessage, String yesLabel, String laterLabel, String noLabel) {
        request = reviewRequest;
        title = dialogTitle;
        message = dialogMessage;
        positiveLabel = yesLabel;
        neutralLabel = laterLabel;
        negativeLabel = noLabel;
    }

    public void run() {
        ZReviewRequest.newAlertDialogBuilder(request.activity).setTitle(title).setMessage(message).setPositiveButton(positiveLabel, new YesClickListener(this)).setNeutralButton(neutralLabel, new RemindLaterClickListener(this)).setNegativeButton(negativeLabel, new DontAskClickListener(this)).show();
    }
}
