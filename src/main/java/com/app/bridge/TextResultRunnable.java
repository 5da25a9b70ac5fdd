/*
 * Passes the text read at Ok time to systemTextPopupFinished on the activities object when the
 * queued event runs.
 */
package com.app.bridge;

class TextResultRunnable implements Runnable {
    final String text;
    final TextOkClickListener listener;

    TextResultRunnable(TextOkClickListener clickListener, String enteredText) {
        listener = clickListener;
        text = enteredText;
    }

    public void run() {
        listener.owner.activities.systemTextPopupFinished(this.text);
    }
}
