package com.app.bridge;

/**
 * Registered under "preferences"; keeps the store it wraps.
 */
public class PreferencesWrapper {
    final PreferencesStore store;

    public PreferencesWrapper(PreferencesStore preferencesStore) {
        store = preferencesStore;
    }
}
