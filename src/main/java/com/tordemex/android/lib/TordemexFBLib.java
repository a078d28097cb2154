/*
 * Reads the Facebook attribution id from the device's content provider and returns it either raw
 * or as a hashed device id. The hashed form sanitizes the id and takes the MD5 of it joined with
 * an API key. One shared instance is created lazily on the first getInstance call.
 */
package com.tordemex.android.lib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tordemex.TordemexLog;
import com.tordemex.util.GUIDUtil;

/**
 * Tordemex FB library class that retrieves the Facebook attribution ID from Facebook's ContentProvider
 */
public class TordemexFBLib {
	
	private static final String FACEBOOK_ATTRIBUTION_ID_URL = "content://com.facebook.katana.provider.AttributionIdProvider";

	private TordemexFBLib() {}
	
	public static TordemexFBLib getInstance() {
		return InstanceHolder.instance;
	}
	
	private String retrieveFBCookie(Context context) {
		String result = null;
		
		// If the provider is absent the cursor may be null, so the result stays null; only the
		// first column of the first row is read, and a non-null cursor is always closed.
		Cursor cursor = context.getContentResolver().query(Uri.parse(FACEBOOK_ATTRIBUTION_ID_URL), null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			cursor.close();
		}
		
	    return result;
	}
	
	public String generateDeviceIDFromCookie(Context context) {
		return generateDeviceIDFromCookie(retrieveFBCookie(context));
	}
	
	public String generateDeviceIDFromCookieHashed(Context context, String apiKey) {
		return generateDeviceIDFromCookieHashed(apiKey, generateDeviceIDFromCookie(context));
	}
	
	private String generateDeviceIDFromCookie(String cookie) {
		TordemexLog.d(String.format("Retrieved FB cookie: %s", cookie));
		return cookie;
	}
	
	private String generateDeviceIDFromCookieHashed(String apiKey, String deviceIDFromCookie) {
		String result = deviceIDFromCookie;
		
		// A null or empty id is returned unchanged, with no hashing.
		if (deviceIDFromCookie != null && !deviceIDFromCookie.equals("")) {
			// Sanitize the string
			deviceIDFromCookie = GUIDUtil.sanitizeCustomID(deviceIDFromCookie);
			
			// Hash the sanitized string
			result = GUIDUtil.md5(String.format("%s%s", deviceIDFromCookie, apiKey));
		} else {
			TordemexLog.d("Cookie is empty. Skipping the sanitizing and hashing steps");
		}
		
		return result;
	}
	
	/**
	 * The JVM initializes this holder on the first getInstance call, so exactly one instance is
	 * built, without explicit locking.
	 */
	private static class InstanceHolder {
		public static final TordemexFBLib instance = new TordemexFBLib();
	}
}
