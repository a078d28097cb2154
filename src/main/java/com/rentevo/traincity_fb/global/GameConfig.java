/*
 * Holds the constants read elsewhere. DRMLicensing passes GID, COMPANY, SALE_CD and CIHKey to
 * GvProfileData, AppID to ArmManager, and base64EncodedPublicKey to LicenseChecker.
 */
package com.rentevo.traincity_fb.global;

public class GameConfig {

    /**
     * Common - API Server Key
     */
    public final static int GID = 26452;
    public final static byte COMPANY = 5;
    public final static byte SALE_CD = 39;
    /**
     * Not final, so it can be reassigned at runtime, like base64EncodedPublicKey.
     */
    public static String AppID = "TS_APPID"; // ARM을 위한 설정 정보
    /**
     * Common - CIH key
     */
    public final static String CIHKey = "YOUR_CIH_KEY";

    /**
     * Public Key - Google Service
     */
    public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    /**
     * CPIAppKey
     */
    public final static String CPIAPPKEY = "YOUR_CPI_APP_KEY";
    
    public final static String flurryApiKey = "YOUR_FLURRY_API_KEY";
    public final static String TAPJOY_APP_ID = "YOUR_TAPJOY_APP_ID";
    public final static String TAPJOY_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";
	
    public final static String rnGvNewsVersion = "1.0.0";
    /**
     * An alias of CPIAPPKEY, not a separate value.
     */
    public final static String strGvNewsAID = CPIAPPKEY;
    public final static int[] rnGvNewsAddressIDs = {2255,2256,2257};

    /**
     * itemNames and itemCodes each hold eight entries.
     */
    public static final String[] itemNames =
            new String[]{"10\ufffd\ufffd\ufffd", "30\ufffd\ufffd\ufffd", "50\ufffd\ufffd\ufffd",
                    "100\ufffd\ufffd\ufffd", "300\ufffd\ufffd\ufffd", "500\ufffd\ufffd\ufffd", "800\ufffd\ufffd\ufffd", "1000\ufffd\ufffd\ufffd"};
    public static final String[] itemCodes =
            new String[]{"0900319039", "0900319038", "0900319040", "0900319040", "0900319040",
                    "0900319040", "0900319040", "0900319040"};
}
