/*
 * Calls pressedDontAsk on the review request that owns the dialog, when the queued event runs.
 */
package com.app.bridge;

class DontAskRunnable implements Runnable {
    final DontAskClickListener owner;

    DontAskRunnable(DontAskClickListener listener) {
        owner = listener;
    }

    public void run() {
        owner.owner.request.pressedDontAsk();
    }
}
