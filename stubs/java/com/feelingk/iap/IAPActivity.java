// Stand-in for the T-Store in-app billing library (a billing service, not rebuilt): the purchase
// screen's base. The purchase dialog is answered by IAPLib.
package com.feelingk.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IAPActivity extends Activity {
	private IAPLibSetting setting;

	protected void IAPLibInit(IAPLibSetting setting) {
		this.setting = setting;
	}

	protected void popPurchaseDlg(String itemCode, String itemName, String tid, String bpInfo) {
		if (setting == null || setting.ClientListener == null)
			throw new IllegalStateException("IAPLibInit was not called");
		Log.i("IAPLib", "popPurchaseDlg " + setting.AppID + " " + itemCode + " " + itemName + " " + tid + " " + bpInfo);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				IAPLib.answer(setting.ClientListener);
			}
		});
	}
}
