// Stand-in for the Tordemex analytics library (an analytics service, not served): reports each
// call with what it was given.
package com.tordemex;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Tordemex {
	private static final String TAG = "Tordemex";

	public static void startSession(String key, Context context, String environment, boolean debug) {
		Log.i(TAG, "startSession " + key + " " + environment + " " + debug);
	}

	public static void startSession(String key, Context context, String environment, String customId,
			boolean debug, String store, String campaign, String source, String facebookAppId) {
		Log.i(TAG, "startSession " + key + " " + environment + " " + debug + " " + facebookAppId);
	}

	public static void stopSession() {
		Log.i(TAG, "stopSession");
	}

	public static void sendDeviceInformation(Map<String, String> map) {
		Log.i(TAG, "sendDeviceInformation " + map);
	}

	public static void enableDebug() {
		Log.i(TAG, "enableDebug");
	}

	public static void disableDebug() {
		Log.i(TAG, "disableDebug");
	}

	public static void customEvent(String name, Map<String, String> map) {
		Log.i(TAG, "customEvent " + name + " " + map);
	}

	public static void applicationAdded(Map<String, String> map) {
		Log.i(TAG, "applicationAdded " + map);
	}

	public static void revenueTracking(int cents, Map<String, String> map) {
		Log.i(TAG, "revenueTracking " + cents + " " + map);
	}
}
