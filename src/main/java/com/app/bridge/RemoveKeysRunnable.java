package com.app.bridge;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Removes each listed key through the shared editor, then commits once, only when asked.
 */
class RemoveKeysRunnable implements Runnable {
    final ArrayList keys;
    final boolean commit;
    final PreferencesStore prefs;

    RemoveKeysRunnable(PreferencesStore store, ArrayList keyList, boolean shouldCommit) {
        prefs = store;
        keys = keyList;
        commit = shouldCommit;
    }

    public void run() {
        // Removal runs in the loop's update clause; every element must be a String.
        for(Iterator iterator = keys.iterator(); iterator.hasNext(); prefs.editor.remove((String)iterator.next())) {
        }

        if(commit) {
            prefs.editor.commit();
        }

    }
}
