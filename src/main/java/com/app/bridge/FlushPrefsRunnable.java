/*
 * Wraps the preference store's commit so it can be queued and run like the put and remove tasks.
 */
package com.app.bridge;

class FlushPrefsRunnable implements Runnable {
    final PreferencesStore prefs;

    FlushPrefsRunnable(PreferencesStore store) {
        prefs = store;
    }

    public void run() {
        prefs.commit();
    }
}
