/*
 * Offers the back press to the native renderer; if it returns false, the activity is finished
 * instead.
 */
package com.app.bridge;

class BackPressedRunnable implements Runnable {
    final ZView view;

    BackPressedRunnable(ZView zView) {
        view = zView;
    }

    public void run() {
        if(!view.renderer.nativeBackPressed()) {
            view.activity.finish();
        }

    }
}
