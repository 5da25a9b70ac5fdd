/*
 * Tells the native renderer the view is resuming.
 */
package com.app.bridge;

class ResumeRunnable implements Runnable {
    final ZView view;

    ResumeRunnable(ZView zView) {
        view = zView;
    }

    public void run() {
        view.renderer.nativeOnResume();
    }
}
