/*
 * Reports the confirmation dialog as declined via systemOKCancelPopupFinished(false); it serves
 * both the negative button and cancel.
 */
package com.app.bridge;

class NegativeRunnable implements Runnable {
    final NegativeClickListener listener;

    NegativeRunnable(NegativeClickListener clickListener) {
        listener = clickListener;
    }

    public void run() {
        listener.owner.activities.systemOKCancelPopupFinished(false);
    }
}
