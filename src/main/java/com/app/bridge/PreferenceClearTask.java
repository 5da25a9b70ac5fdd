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
		// A fresh editor drops what was staged before the clear: Editor.clear() is applied before
		// the puts pending in the same editor, so they would outlive the clear.
		store.editor = store.prefs.edit();
		store.editor.clear();
		if(commit){
			store.editor.commit();
		}
	}
}
