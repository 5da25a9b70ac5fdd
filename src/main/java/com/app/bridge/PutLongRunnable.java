/*
 * Puts one long into the preference store's shared editor when run; it commits only when asked,
 * otherwise the change stays pending in that editor until something commits it.
 */
package com.app.bridge;

class PutLongRunnable implements Runnable {
    final String key;
    final long value;
    final boolean commit;
    final PreferencesStore prefs;

    PutLongRunnable(PreferencesStore store, String prefKey, long prefValue, boolean shouldCommit) {
        prefs = store;
        key = prefKey;
        value = prefValue;
        commit = shouldCommit;
    }

    public void run() {
        prefs.editor.putLong(key, value);
        if(commit) {
            prefs.editor.commit();
        }

    }
}
