/*
 * Calls pressedRemindMeLater on the review request that owns the dialog, when the queued event
 * runs.
 */
package com.app.bridge;

class RemindLaterRunnable implements Runnable {
    final RemindLaterClickListener owner;

    RemindLaterRunnable(RemindLaterClickListener listener) {
        owner = listener;
    }

    public void run() {
        owner.owner.request.pressedRemindMeLater();
    }
}
