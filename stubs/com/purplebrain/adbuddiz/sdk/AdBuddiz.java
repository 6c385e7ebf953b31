/*
 * Stand-in for the AdBuddiz interstitial SDK, which can't be had here: it caches and shows
 * nothing.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {

	public static void setLogLevel(AdBuddizLogLevel logLevel) {
	}

	public static void setPublisherKey(String strPublisherKey) {
	}

	public static void cacheAds(Activity activity) {
	}

	public static void showAd(Activity activity) {
	}
}
