/*
 * One shared instance serves every context, the context argument is ignored, and the two calls
 * only log.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics library's EasyTracker, which no registry serves. It sends nothing:
 * each call writes one log line with the activity's class name.
 */
public class EasyTracker {

	private static final String TAG = "EasyTracker";
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance(Context context)
	{ return INSTANCE; }

	public void activityStart(Activity activity)
	{ Log.i(TAG, "activityStart " + activity.getClass().getName()); }

	public void activityStop(Activity activity)
	{ Log.i(TAG, "activityStop " + activity.getClass().getName()); }
}
