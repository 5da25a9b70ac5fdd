/*
 * Reports the OK popup as finished with true, the result of tapping its button.
 */
package com.app.bridge;

class OkRunnable implements Runnable {
    final OkClickListener listener;

    OkRunnable(OkClickListener clickListener) {
        listener = clickListener;
    }

    public void run() {
        listener.owner.activities.systemOKCancelPopupFinished(true);
    }
}
