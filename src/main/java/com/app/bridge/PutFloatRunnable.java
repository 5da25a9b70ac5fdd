/*
 * Puts one float into the preference store's shared editor when run; it commits only when asked,
 * otherwise the change stays pending in that editor until something commits it.
 */
package com.app.bridge;

class PutFloatRunnable implements Runnable {
    final String key;
    final float value;
    final boolean commit;
    final PreferencesStore prefs;

    PutFloatRunnable(PreferencesStore store, String prefKey, float prefValue, boolean shouldCommit) {
        prefs = store;
        key = prefKey;
        value = prefValue;
        commit = shouldCommit;
    }

    public void run() {
        prefs.editor.putFloat(key, value);
        if(commit) {
            prefs.editor.commit();
        }

    }
}
