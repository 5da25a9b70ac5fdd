/*
 * Puts one boolean into the preference store's shared editor when run; it commits only when asked,
 * otherwise the change stays pending in that editor until something commits it.
 */
package com.app.bridge;

class PutBooleanRunnable implements Runnable {
    final String key;
    final boolean value;
    final boolean commit;
    final PreferencesStore prefs;

    PutBooleanRunnable(PreferencesStore store, String prefKey, boolean prefValue, boolean shouldCommit) {
        prefs = store;
        key = prefKey;
        value = prefValue;
        commit = shouldCommit;
    }

    public void run() {
        prefs.editor.putBoolean(key, value);
        if(commit) {
            prefs.editor.commit();
        }

    }
}
