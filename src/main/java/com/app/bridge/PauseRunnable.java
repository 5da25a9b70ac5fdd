/*
 * Tells the native renderer the view is pausing.
 */
package com.app.bridge;

class PauseRunnable implements Runnable {
    final ZView view;

    PauseRunnable(ZView zView) {
        view = zView;
    }

    public void run() {
        view.renderer.nativeOnPause();
    }
}
