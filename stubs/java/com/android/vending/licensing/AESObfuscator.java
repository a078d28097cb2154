// Stand-in for Google's licence checking library (a licence server, not rebuilt).
package com.android.vending.licensing;

public class AESObfuscator {
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
