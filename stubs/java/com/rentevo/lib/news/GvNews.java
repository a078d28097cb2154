// Stand-in for the maker's news library (a promotion service, not rebuilt): keeps the registered
// banners, the connection and the banners shown. A click on a news item (clickNews) goes to the
// connected activity's onNewsClickEvent; ending a session keeps the connection.
package com.rentevo.lib.news;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GvNews {
	private static final String TAG = "GvNews";

	public interface OnNewsClickListener {
		void onNewsClickEvent(String message);
	}

	public static final List<int[]> banners = new ArrayList<int[]>();
	public static final List<Integer> shown = new ArrayList<Integer>();
	public static Activity connected = null;

	public static void addNewsBannerAddressId(Activity activity, int addressId, int type, int order) {
		banners.add(new int[] { addressId, type, order });
		Log.i(TAG, "addNewsBannerAddressId " + addressId + " " + type + " " + order);
	}

	public static void connect(Activity activity, String gameId, String version, String market, Point resolution) {
		connected = activity;
		Log.i(TAG, "connect " + gameId + " " + version + " " + market + " " + resolution);
	}

	public static void showNewsBanner(Activity activity, int addressId) {
		shown.add(addressId);
		Log.i(TAG, "showNewsBanner " + addressId);
	}

	public static void clickNews(String message) {
		if (connected instanceof OnNewsClickListener)
			((OnNewsClickListener) connected).onNewsClickEvent(message);
	}

	/** Ends the news session; the connection and its click listener stay. */
	public static void endSession() {
		Log.i(TAG, "endSession");
	}
}
