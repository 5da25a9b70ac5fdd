/*
 * Forwards a menu key press to the native renderer when run.
 */
package com.app.bridge;

class MenuPressedRunnable implements Runnable {
    final ZView view;

    MenuPressedRunnable(ZView zView) {
        view = zView;
    }

    public void run() {
        view.renderer.nativeMenuPressed();
    }
}
