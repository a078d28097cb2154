// Stand-in for the Tordemex analytics library (an analytics service, not served): the id helpers.
package com.tordemex.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GUIDUtil {
	/** Keeps letters, digits, '-' and '_' of the id, in lower case. */
	public static String sanitizeCustomID(String id) {
		return id.replaceAll("[^A-Za-z0-9_-]", "").toLowerCase(java.util.Locale.US);
	}

	/** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
