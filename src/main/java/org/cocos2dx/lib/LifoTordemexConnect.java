/*
 * Wraps the Tordemex analytics library behind one lazily created shared instance. Sessions, debug
 * switches, device data and installs go straight through, while custom and revenue events are
 * rebuilt from a fixed set of keys before sending. revenueTracking also reports each purchase to
 * Google Analytics as a transaction. The Tordemex session starts use the static context saved by
 * the latest constructor call.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.Transaction;
import com.tordemex.Tordemex;
import com.tordemex.TordemexPrefs;

import java.util.HashMap;
import java.util.Map;

public class LifoTordemexConnect {

	private static final String TAG = "LifoTordemexConnect";
	private SharedPreferences prefs;
	private static TordemexPrefs tordemexPrefs;
	private static Context mContext;

	static LifoTordemexConnect sharedConnect = null;

	public static LifoTordemexConnect getInstance(Context _conText) {
		if (sharedConnect == null)
			sharedConnect = new LifoTordemexConnect(_conText);
		return sharedConnect;
	}

	/**
	 * mContext and tordemexPrefs are static, so any new instance, even one built outside
	 * getInstance, overwrites them for all instances.
	 */
	public LifoTordemexConnect(Context context) {
		mContext = context;
		tordemexPrefs = new TordemexPrefs(context);
	}

	public void startTordemexSessionAsTest(String key) {
		Tordemex.startSession(key, mContext, "test" , false);
	}

	public void startTordemexSessionAsProduction(String key) {
		Tordemex.startSession(key, mContext, "production", null, true, null, null, null, "YOUR_FACEBOOK_APP_ID");
	}

	public void stopSession() {
		Tordemex.stopSession();
	}

	public void pauseSession() {

	}

	public void resumeSession() {

	}

	public void sendDeviceInformation(HashMap<String, String>map) {
		Tordemex.sendDeviceInformation(map);
	}

	public void enableDebug() {
		Tordemex.enableDebug();
	}

	public void disableDebug() {
		Tordemex.disableDebug();
	}

	public void customEvent(String name, HashMap<String, String>map) {

		// Only the keys st1, st2, st3, v and l with non-null values are copied, so a map of st1=a
		// and x=b sends just st1=a. The map itself must not be null.
		String st1 = map.get("st1");
		String st2 = map.get("st2");
		String st3 = map.get("st3");
		String v = map.get("v");
		String l = map.get("l");

		Log.e("Notification call", "st1:" + st1 + "\nst2:" + st2 +"\nst3:value:" + v);
		Map<String, String> map2 = new HashMap<String, String>();

		if (st1 != null) {
			map2.put("st1", st1);
		}
		if (st2 != null) {
			map2.put("st2", st2);
		}

		if (st3 != null) {
			map2.put("st3", st3);
		}

		if (v != null) {
			map2.put("v", v);
		}

		if (l != null) {
			map2.put("l", l);
		}

		Tordemex.customEvent(name, map2);
		map2.clear();
	}

	public void applicationAdded(HashMap<String, String>map) {
		Tordemex.applicationAdded(map);

	}

	/**
	 * Only st1, st2 and st3 are forwarded to Tordemex, and the map must not be null.
	 */
	public void revenueTracking(int cents, HashMap<String, String>map) {
		String st1 = map.get("st1");
		String st2 = map.get("st2");
		String st3 = map.get("st3");

		Map<String, String> map2 = new HashMap<String, String>();

		if (st1 != null) {
			map2.put("st1", st1);
		}
		if (st2 != null) {
			map2.put("st2", st2);
		}

		if (st3 != null) {
			map2.put("st3", st3);
		}

		Tordemex.revenueTracking(cents, map2);
		map2.clear();

		// The Google Analytics transaction id is the current time in milliseconds, and cents is
		// its total.
		Transaction myTrans =
				new Transaction.Builder(
						Long.toString(System.currentTimeMillis()), // (String) transactionId
						cents)
						.build();
		// A single item of quantity 1 priced at cents uses st2 as both its SKU and name, and st1
		// as its category.
		Transaction.Item.Builder ItemBuilder = new Transaction.Item.Builder(st2, st2, cents, 1);
		ItemBuilder.setProductCategory(st1);

		Transaction.Item item = ItemBuilder.build();
		myTrans.addItem(item);
		Tracker myTracker = EasyTracker.getTracker();
		myTracker.sendTransaction(myTrans);

	}
}
