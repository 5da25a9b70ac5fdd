/*
 * Removes one key through the store's shared editor; without the commit flag the removal stays
 * staged until a later commit.
 */
package com.app.bridge;

class PreferenceRemoveTask implements Runnable {
	final PreferencesStore store;
	final String key;
	final boolean commit;
	PreferenceRemoveTask(PreferencesStore store, String key, boolean commit){
		this.store = store;
		this.key = key;
		this.commit = commit;
	}
	
	@Override
	public void run(){
		store.editor.remove(key);
		if(commit){
			store.editor.commit();
		}
	}
}
