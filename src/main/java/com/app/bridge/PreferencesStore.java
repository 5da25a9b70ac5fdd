/*
 * Mirrors a private SharedPreferences file in an in-memory map, so every get reads the map and
 * never the file. Each put or removal changes the map at once, then queues a task on the executor
 * that repeats the change on the shared editor, passing its flush flag along. Staged changes reach
 * the file only at a commit, made by a task, commitAsync or commit(). waitForPending lets a caller
 * block until the queue has drained.
 */
package com.app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.logging.ThreadPools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class PreferencesStore {

	private Map<String, Object> cache;
	private ThreadPoolExecutor executor = ThreadPools.create(1, 59);
	
	SharedPreferences prefs;
	/**
	 * Shared by the queued tasks and commit(); PreferenceClearTask swaps in a fresh one.
	 */
	SharedPreferences.Editor editor;
	
	public PreferencesStore(Context context, String name){
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE); 
		this.cache = new HashMap<String, Object>();
		Map<String, ?> all = prefs.getAll();
		if(all != null){
			for (Map.Entry<String, ?> entry : all.entrySet()) {
				cache.put(entry.getKey(), entry.getValue());
			}
		}
		editor = prefs.edit();
	}

	public int getInt(String prefKey) 
	{
		return getInt(prefKey, 0);
	}

	public int getInt(String prefKey, int defaultValue) 
	{
		Object valueObj = cache.get(prefKey);
		int value = defaultValue;
		// Any Number converts: a stored Float 2.7 gives 2.
		if (valueObj != null && valueObj instanceof Number) {
			value = ((Number) valueObj).intValue();
		}
		return value;
	}

	public void commitAsync() {
		executor.execute(new FlushPrefsRunnable(this));
	}

	public void putFloat(String prefKey, float value, boolean flush) {
		// The map changes before the task is queued, so a get right after returns the new value
		// while the file is written later.
		cache.put(prefKey, value);
		executor.execute(new PutFloatRunnable(this, prefKey, value, flush));
	}

	public void putInt(String prefKey, int value, boolean flush) {
		cache.put(prefKey, value);
		executor.execute(new PutIntRunnable(this, prefKey, value, flush));
	}

	public void putLong(String prefKey, long value, boolean flush) {
		cache.put(prefKey, value);
		executor.execute(new PutLongRunnable(this, prefKey, value, flush));
	}

	public void putString(String prefKey, String string, boolean flush) {
		cache.put(prefKey, string);
		executor.execute(new PutStringRunnable(this, prefKey, string, flush));
	}

	public void remove(String prefKey, boolean flush) {
		cache.remove(prefKey);
		executor.execute(new PreferenceRemoveTask(this, prefKey, flush));
	}

	public void putBoolean(String prefKey, boolean value, boolean flush) {
		cache.put(prefKey, value);
		executor.execute(new PutBooleanRunnable(this, prefKey, value, flush));
	}

	public void clear(boolean flush) {
		cache.clear();
		executor.execute(new PreferenceClearTask(this, flush));
	}

	public long getLong(String prefKey) {
		Object valueObj = cache.get(prefKey);
		long value = 0;
		// Only a Long counts: a value stored as an Integer reads as 0 here, unlike getInt.
		if (valueObj != null && valueObj instanceof Long) {
			value = ((Long) valueObj).longValue();
		}
		return value;
	}

	public void commit() {
		// Runs on the calling thread; changes whose tasks are still queued are not yet staged and
		// miss this commit.
		this.editor.commit();
	}

	public void removeByPrefix(String prefix, boolean flush){
		// Keys are collected first because removing from the map while iterating it throws
		// ConcurrentModificationException; an empty prefix matches every key.
		ArrayList<String> removedKeys = new ArrayList<String>();
		Set<Map.Entry<String, Object>> entrySet = cache.entrySet();
		for(Map.Entry<String, Object> entry : entrySet){
			String key = entry.getKey();
			if(key.startsWith(prefix) == true){
				removedKeys.add(key);
			}
		}
		for(String removedKey : removedKeys){
			cache.remove(removedKey);
		}
		executor.execute(new RemoveKeysRunnable(this, removedKeys, flush));
	}

	public float getFloat(String prefKey) {
		Object valueObj = cache.get(prefKey);
		float value = 0;
		if (valueObj != null && valueObj instanceof  Number) {
			value = ((Number) valueObj).floatValue();
		}
		return value;
	}

	public void waitForPending() {
		try {
			// Checks every 500 ms, so it can return up to half a second after the last task ends;
			// an interrupt ends the wait early.
			while(executor.getTaskCount() != executor.getCompletedTaskCount()){
				Thread.sleep(500);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getBoolean(String prefKey) {
		Object valueObj = cache.get(prefKey);
		boolean value = false;
		if (valueObj != null && valueObj instanceof  Boolean) {
			value = ((Boolean) valueObj).booleanValue();
		}
		return value;
	}

	public String getString(String prefKey) {
		Object valueObj = cache.get(prefKey);
		// Any stored type becomes text, so an Integer 5 gives "5"; a missing key gives null.
		return valueObj != null ? valueObj.toString() : null;
	}

}
