/*
 * Puts one int into the preference store's shared editor when run; it commits only when asked,
 * otherwise the change stays pending in that editor until something commits it.
 */
package com.app.bridge;

class PutIntRunnable implements Runnable {
    final String key;
    final int value;
    final boolean commit;
    final PreferencesStore prefs;

    PutIntRunnable(PreferencesStore store, String prefKey, int prefValue, boolean shouldCommit) {
        prefs = store;
        key = prefKey;
        value = prefValue;
        commit = shouldCommit;
    }

    public void run() {
        prefs.editor.putInt(key, value);
        if(commit) {
            prefs.editor.commit();
        }

    }
}
