/*
 * Removes each listed key through the preference store's shared editor, then commits once if
 * asked; an empty list removes nothing but still commits when the flag is set.
 */
package com.app.bridge;

import java.util.ArrayList;

class RemoveKeysRunnable implements Runnable {
    final ArrayList<String> keys;
    final boolean commit;
    final PreferencesStore prefs;

    RemoveKeysRunnable(PreferencesStore store, ArrayList<String> keyList, boolean shouldCommit) {
        prefs = store;
        keys = keyList;
        commit = shouldCommit;
    }

    public void run() {
        for(String key : keys) {
            prefs.editor.remove(key);
        }

        if(commit) {
            prefs.editor.commit();
        }

    }
}
