/*
 * Reports the OK popup as finished with false, the result a cancel gives, through the owning
 * activities object.
 */
package com.app.bridge;

class CancelRunnable implements Runnable {
    final CancelListener listener;

    CancelRunnable(CancelListener cancelListener) {
        listener = cancelListener;
    }

    public void run() {
        listener.owner.activities.systemOKCancelPopupFinished(false);
    }
}
