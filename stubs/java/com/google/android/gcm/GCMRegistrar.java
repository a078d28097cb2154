// Stand-in for Google's GCM client library (not served): keeps the registration id.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
	static final String PREFERENCES = "com.google.android.gcm";

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("regId", regId).apply();
	}
}
