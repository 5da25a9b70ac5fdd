package com.app.bridge;

class PreferenceClearTask implements Runnable {
	final PreferencesStore store;
	final boolean commit;
	PreferenceClearTask(PreferencesStore store, boolean commit){
		this.store = store;
		this.commit = commit;
	}
	@Override
	public void run(){
		// On commit, Editor.clear() is applied before any puts pending in the same editor.
		store.editor.clear();
		if(commit){
			store.editor.commit();
		}
	}
}
