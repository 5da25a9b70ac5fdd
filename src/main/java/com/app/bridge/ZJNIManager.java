package com.app.bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the services that the native game looks up by their *_KEY names. Both the GL thread
 * and the UI thread use it, so the map is synchronized.
 */
public class ZJNIManager {
	private final Map<String, Object> services = Collections.synchronizedMap(new HashMap<String, Object>());

	public void put(String key, Object service) {
		services.put(key, service);
	}

	public Object get(String key) {
		return services.get(key);
	}
}
