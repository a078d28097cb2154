// Stand-in for the Tordemex analytics library (an analytics service, not served).
package com.tordemex;

import android.util.Log;

public class TordemexLog {
	public static void d(String message) {
		Log.d("Tordemex", message);
	}
}
