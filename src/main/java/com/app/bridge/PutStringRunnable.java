/*
 * Puts one string into the preference store's shared editor when run; it commits only when asked,
 * otherwise the change stays pending in that editor until something commits it.
 */
package com.app.bridge;

class PutStringRunnable implements Runnable {
    final String key;
    final String value;
    final boolean commit;
    final PreferencesStore prefs;

    PutStringRunnable(PreferencesStore store, String prefKey, String prefValue, boolean shouldCommit) {
        prefs = store;
        key = prefKey;
        value = prefValue;
        commit = shouldCommit;
    }

    public void run() {
        prefs.editor.putString(key, value);
        if(commit) {
            prefs.editor.commit();
        }

    }
}
