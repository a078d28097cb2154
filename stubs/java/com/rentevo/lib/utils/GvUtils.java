// Stand-in for the maker's library com.rentevo.lib (not served): small helpers.
package com.rentevo.lib.utils;

import android.os.Build;
import android.util.Log;

public class GvUtils {
	public static void log(String message) {
		Log.d("GvUtils", message);
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}
}
