package org.cocos2dx.lib;

import android.os.Looper;

import org.json.JSONObject;

class Cocos2dxNativeWrapperActivity$16$1$1 implements Runnable {
	final Cocos2dxNativeWrapperActivity$16$1 outer;
	private final JSONObject result;

	Cocos2dxNativeWrapperActivity$16$1$1(
			Cocos2dxNativeWrapperActivity$16$1 outer, JSONObject result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public void run() {
		// Native code receives the whole response object as JSON text; a null result would throw
		// here.
		Cocos2dxNativeWrapperActivity.getFriendListComplete(result.toString());
		// The handler thread was made for this call alone, so it ends here.
		Looper.myLooper().quit();
	}
}
