/*
 * Runs the renderer's native destroy, then sets the flag and notifies under the array's lock.
 */
package com.app.bridge;

class DestroyRunnable implements Runnable {
    final boolean[] doneFlag;
    final ZView view;

    DestroyRunnable(ZView zView, boolean[] flag) {
        view = zView;
        doneFlag = flag;
    }

    public void run() {
        synchronized(doneFlag) {
            view.renderer.nativeOnDestroy();
            // The flag is set and notified only after nativeOnDestroy returns, so a thread waiting
            // on this array resumes once destroy has finished.
            doneFlag[0] = true;
            doneFlag.notify();
        }
    }
}
