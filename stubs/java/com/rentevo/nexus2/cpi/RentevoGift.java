// Stand-in for the maker's gift library (a promotion service, not rebuilt): keeps its connection
// and reports each session's start and end.
package com.rentevo.nexus2.cpi;

import android.app.Activity;
import android.util.Log;

public class RentevoGift {
	private static final String TAG = "RentevoGift";
	public static String gameId = null;
	public static int sessions = 0;

	public static void connect(Activity activity, String id, int gid, byte saleCd, byte company) {
		gameId = id;
		Log.i(TAG, "connect " + id + " " + gid + " " + saleCd + " " + company);
	}

	public static void startSession() {
		sessions++;
		Log.i(TAG, "startSession");
	}

	public static void endSession() {
		sessions--;
		Log.i(TAG, "endSession");
	}
}
