// Stand-in for the maker's library com.rentevo.lib (not served): the game's profile, set by the
// launch screen and read by the game screen's libraries.
package com.rentevo.lib.profile;

import android.os.Bundle;

public class GvProfileData {
	private static String componentName;
	private static int gid;
	private static byte company;
	private static byte sale_cd;
	private static byte serverType;
	private static boolean usingNetworkEncryption;
	private static boolean needToCheckSIM;
	private static boolean useTestServer;
	private static String cihEmbers;
	private static byte circleMode;

	public static void setComponentName(String name) { componentName = name; }
	public static String getComponentName() { return componentName; }
	public static void setGid(int value) { gid = value; }
	public static int getGid() { return gid; }
	public static void setCompany(byte value) { company = value; }
	public static byte getCompany() { return company; }
	public static void setSale_cd(byte value) { sale_cd = value; }
	public static byte getSale_cd() { return sale_cd; }
	public static void setServerType(byte value) { serverType = value; }
	public static void setUsingNetworkEncryption(boolean value) { usingNetworkEncryption = value; }
	public static void setNeedToCheckSIM(boolean value) { needToCheckSIM = value; }
	public static void setUseTestServer(boolean value) { useTestServer = value; }
	public static void setCihEmbers(String value) { cihEmbers = value; }
	public static void setCircleMode(byte value) { circleMode = value; }

	public static Bundle makeProfileBundleData() {
		Bundle bundle = new Bundle();
		bundle.putInt("gid", gid);
		bundle.putByte("company", company);
		bundle.putByte("sale_cd", sale_cd);
		bundle.putByte("serverType", serverType);
		bundle.putBoolean("usingNetworkEncryption", usingNetworkEncryption);
		bundle.putBoolean("needToCheckSIM", needToCheckSIM);
		bundle.putBoolean("useTestServer", useTestServer);
		bundle.putString("cihEmbers", cihEmbers);
		bundle.putByte("circleMode", circleMode);
		return bundle;
	}
}
