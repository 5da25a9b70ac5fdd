/*
 * Reports the confirmation dialog as accepted by calling systemOKCancelPopupFinished(true) on the
 * activities object.
 */
package com.app.bridge;

class PositiveRunnable implements Runnable {
    final PositiveClickListener listener;

    PositiveRunnable(PositiveClickListener clickListener) {
        listener = clickListener;
    }

    public void run() {
        listener.owner.activities.systemOKCancelPopupFinished(true);
    }
}
