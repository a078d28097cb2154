// Stand-in for Google Analytics v2 (an analytics service, not served): keeps the context and the
// activities started and stopped, and the one tracker.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();
	private static final Tracker tracker = new Tracker();
	public Context context;
	public int activeActivities = 0;

	public static EasyTracker getInstance() {
		return instance;
	}

	public static Tracker getTracker() {
		return tracker;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void activityStart(Activity activity) {
		activeActivities++;
		Log.i("EasyTracker", "activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		activeActivities--;
		Log.i("EasyTracker", "activityStop " + activity.getClass().getSimpleName());
	}
}
