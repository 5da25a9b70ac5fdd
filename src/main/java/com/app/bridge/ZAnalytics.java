/*
 * Routes analytics calls to Flurry and the Facebook app events logger, choosing the services for
 * each call by a bitmask. The constructor switches off Flurry's own logging and location reports,
 * fills a JSON object of base properties and creates the Facebook logger. initEnum must then set
 * each service's bit, because until it runs every bit is 0 and calls only reach the local log.
 * Lifecycle callbacks open and close the Flurry session in onStart and onStop, and activate or
 * deactivate the Facebook app on resume and pause.
 */
package com.app.bridge;

import android.app.Activity;
import android.content.Context;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.app.logging.Logger;
import com.app.logging.ThreadPools;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ZAnalytics implements LifecycleListener{

	protected PreferencesStore prefs;
	/**
	 * Base properties built once in the constructor: app name, package, app version and market.
	 */
	protected JSONObject superprops;
	protected String TAG = "Analytics";

	protected int PIXAPI;
	protected int FLURRY;
	protected int APPSFLYER;
	protected int MIXPANEL;
	protected int FACEBOOK;
	protected int GOOGLE;
	protected int WIZZO;
	protected Activity activity;
	protected Context app;

	public ZAnalytics(final Activity activity, final ZSystemInfo systemInfo, final PreferencesStore store) {
		this.superprops = new JSONObject();
		this.activity = activity;
		this.app = activity.getApplicationContext();
		this.prefs = store;
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setReportLocation(false);
		// A failed put only prints the stack trace, and the properties added before it are kept.
		try {
			this.superprops.put("app", "King of Thieves");
			this.superprops.put("package", systemInfo.getPackageName());
			this.superprops.put("version", systemInfo.getAppVersion());
			this.superprops.put("market", "google_tv");
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		this.appEventsLogger = AppEventsLogger.newLogger(this.app);
	}

	private ThreadPoolExecutor longFunctionsExecutor = ThreadPools.create(1, 1);

	private Map<String, String> conversionData;
	
	private final AtomicReference<Map<String, String>> conversionDataAtomic = new AtomicReference<Map<String, String>>();

	// Conversion data is not collected, so this always yields null.
	public Iterator<Map.Entry<String, String>> getConversionData() {
		final Map<String, String> cd = null;
		return cd != null ? cd.entrySet().iterator() : null;
	}

	/**
	 * Reads the named option as a string from the preferences store passed to the constructor.
	 */
	String getOption(final String name) {
		return this.prefs.getString(name);
	}
	
	private AppEventsLogger appEventsLogger;

	public void incrementProperty(final String name, final int value) {
		Logger.info(this.TAG, "Property incremented: " + name + " += " + value);
	}

	/**
	 * Each argument is the bit that stands for one service in a call's target mask. If two
	 * services share a bit, a call with that bit reaches both.
	 */
	public void initEnum(final int flurry, final int mixpanel, final int pixapi, final int appsflyer, final int facebook, final int google, final int wizzo) {
		this.FLURRY = flurry;
		this.MIXPANEL = mixpanel;
		this.PIXAPI = pixapi;
		this.APPSFLYER = appsflyer;
		this.FACEBOOK = facebook;
		this.GOOGLE = google;
		this.WIZZO = wizzo;
	}

	public void logEcommerceEvent(final String transaction_id, final String amount, final String currency) {
	}

	public void logEvent(final String name, final int target) {
		Logger.info(this.TAG, "Event fired: " + name);
		// A service is chosen when its bit and target share any set bit. For example, FLURRY 1,
		// FACEBOOK 4 and target 5 sends to both, while target 2 sends to neither.
		if ((this.FLURRY & target) >= 1) {
			FlurryAgent.logEvent(name);
		}
		if ((this.FACEBOOK & target) >= 1) {
			this.appEventsLogger.logEvent(name);
		}
	}

	/**
	 * Only writes to the local log; params and target are not passed on.
	 */
	public void logEvent(final String name, final String params, final int target) {
		Logger.info(this.TAG, "Event logged: " + name + " " + params);
	}

	public void logEvent(final String name, final Map<String, String> data, final int target) {
		Logger.info(this.TAG, "Event logged (with params): " + name);
		if ((this.FLURRY & target) >= 1) {
			FlurryAgent.logEvent(name, data);
		}
		// Only an event named ecommerce with id, price and currency all present goes to
		// logEcommerceEvent. Any missing key logs a warning instead, and other event names are
		// ignored for this target.
		if ((this.GOOGLE & target) >= 1) {
			if (name.equals("ecommerce")) {
				final String id = data.get("id");
				final String price = data.get("price");
				final String currency = data.get("currency");
				if (id != null && price != null && currency != null) {
					this.logEcommerceEvent(id, price, currency);
					Logger.info(this.TAG, "Ecommerce event (" + id + ", " + price + ", " + currency + ")");
				} else {
					Logger.info(this.TAG, "Wrong ecommerce event params");
				}
			}
		}
	}

	public void logPurchase(double amount, String currencyCode, String productId, int target) {
		Logger.info(this.TAG, "Purchase logged: " + amount + " " + currencyCode);
		if ((this.FACEBOOK & target) >= 1) {
			// new BigDecimal(double) keeps the exact binary value, so 0.99 arrives as a long
			// fraction just under 0.99. Currency.getInstance throws for a null or unrecognised
			// code; the catch prints it and no purchase is sent.
			try {
				this.appEventsLogger.logPurchase(new BigDecimal(amount), Currency.getInstance(currencyCode));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onStart() {
		FlurryAgent.onStartSession(this.app, "YOUR_FLURRY_API_KEY");
	}

	public void onStop() {
		FlurryAgent.onEndSession(this.app);
	}

	public void setCurrencyCode(final String currency, final int domain) {
		Logger.info(this.TAG, "Currency set: " + currency);
	}

	public void setProperty(final String name, final String value) {
		Logger.info(this.TAG, "Property set: " + name + " = " + value);
	}

	public void trackPayment(final Map<String, String> buyRequest, final Map<String, String> transactionNotification) {

	}

	@Override
	public void zOnDestroy() {

	}

	@Override
	public void zOnPause() {
		// Facebook app activation follows the activity's pause and resume through these listener
		// callbacks.
		AppEventsLogger.deactivateApp(this.activity);
	}

	@Override
	public void zOnResume() {
		AppEventsLogger.activateApp(this.activity);
	}
}
