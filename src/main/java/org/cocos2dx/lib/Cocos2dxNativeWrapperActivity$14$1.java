package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class Cocos2dxNativeWrapperActivity$14$1 extends KakaoResponseHandler {

	final Cocos2dxNativeWrapperActivity$14 outer;

	Cocos2dxNativeWrapperActivity$14$1(Cocos2dxNativeWrapperActivity$14 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
		// Each successful unregister starts a new handler thread and passes the completion to it,
		// off the callback thread.
		HandlerThread t = new HandlerThread(
				"My Handler Thread");
		t.start();
		Handler h = new Handler(
				t.getLooper());
		h.postDelayed(new Cocos2dxNativeWrapperActivity$14$1$1(this), 0);
	}

	/**
	 * On failure only a toast is shown; unregisterCompleteKakao is not called.
	 */
	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
		Util.toast(Cocos2dxNativeWrapperActivity.currentActivity,
				"unregister fail");
	}

}
