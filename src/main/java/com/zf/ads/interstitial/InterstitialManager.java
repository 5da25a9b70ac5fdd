package com.zf.ads.interstitial;

import java.util.ArrayList;

/**
 * Holds the interstitial providers. None is configured, so count() is 0.
 */
public class InterstitialManager {
	protected final ArrayList<Object> providers = new ArrayList<Object>();

	public int count() {
		return providers.size();
	}
}
