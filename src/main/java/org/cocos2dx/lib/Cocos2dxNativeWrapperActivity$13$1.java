package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class Cocos2dxNativeWrapperActivity$13$1 extends KakaoResponseHandler {

	final Cocos2dxNativeWrapperActivity$13 outer;

	Cocos2dxNativeWrapperActivity$13$1(Cocos2dxNativeWrapperActivity$13 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
		// Each successful logout starts a new handler thread and passes the completion to it, so
		// native code is told off the callback thread.
		HandlerThread t = new HandlerThread(
				"My Handler Thread");
		t.start();
		Handler h = new Handler(
				t.getLooper());
		h.postDelayed(new Cocos2dxNativeWrapperActivity$13$1$1(this), 0);
	}

	/**
	 * Logout failure is ignored; logoutCompleteKakao is called only on success.
	 */
	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {

	}

}
