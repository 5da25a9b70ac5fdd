package com.zf.config;

import com.zaldelix.thieves.resources.Drawables;

/**
 * Static services; audioService is the drawable holder that ZPushes reads and is never set.
 */
public class ServiceHolder {
	public static Drawables audioService;
}
