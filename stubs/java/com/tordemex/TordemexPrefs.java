// Stand-in for the Tordemex analytics library (an analytics service, not served): its preferences.
package com.tordemex;

import android.content.Context;
import android.content.SharedPreferences;

public class TordemexPrefs {
	final SharedPreferences prefs;

	public TordemexPrefs(Context context) {
		prefs = context.getSharedPreferences("tordemex", Context.MODE_PRIVATE);
	}
}
