// Stand-in for the T-Store in-app billing library (a billing service, not rebuilt).
package com.feelingk.iap.net;

public class ItemUse {
}
