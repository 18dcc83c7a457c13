/*
 * Keeps one analytics Tracker per TrackerType for the whole process, creating each one lazily on
 * first request.
 */
package com.welbenor.kredihesaplama;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApp extends Application {
	public static int instanceCount = 0;
	public HashMap trackers = new HashMap();
	
	  /**
	   * Synchronized, so concurrent first calls for one type still share a single tracker.
	   * APP_TRACKER is built from an id string, GLOBAL_TRACKER from the global_tracker XML, and
	   * any other type from the ecommerce XML.
	   */
	  synchronized Tracker getTracker(TrackerType trackerType) {
		     if (!trackers.containsKey(trackerType)) {

		         GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		         Tracker tracker;
		         if (trackerType == TrackerType.APP_TRACKER) {
		              tracker = analytics.newTracker("UA-XXXXXXXX-X");
		         } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
		              tracker = analytics.newTracker(R.xml.global_tracker);
		         } else
		              tracker = analytics.newTracker(R.xml.ecommerce_tracker);
		         trackers.put(trackerType, tracker);

		     }
		     return (Tracker) trackers.get(trackerType);
		 }
}
