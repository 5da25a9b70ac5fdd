package com.app.bridge;

class TextCancelRunnable implements Runnable {
    final TextCancelListener listener;

    TextCancelRunnable(TextCancelListener cancelListener) {
        listener = cancelListener;
    }

    /**
     * Reports the text popup finished with no text (null).
     */
    public void run() {
        listener.owner.activities.systemTextPopupFinished(null);
    }
}
