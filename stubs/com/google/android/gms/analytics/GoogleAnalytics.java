/*
 * Stand-in for Google Analytics: hands out trackers and takes activity starts and stops,
 * sending nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}
}
