/*
 * Reports pressedYes and then pressedDontAsk, so a yes also triggers the don't-ask handling.
 */
package com.app.bridge;

class YesRunnable implements Runnable {
    final YesClickListener owner;

    YesRunnable(YesClickListener listener) {
        owner = listener;
    }

    public void run() {
        owner.owner.request.pressedYes();
        owner.owner.request.pressedDontAsk();
    }
}
