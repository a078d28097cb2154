package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

class Cocos2dxNativeWrapperActivity$16$1 extends KakaoResponseHandler {

	final Cocos2dxNativeWrapperActivity$16 outer;

	Cocos2dxNativeWrapperActivity$16$1(Cocos2dxNativeWrapperActivity$16 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
		// Each successful friends request starts a new handler thread and hands the result to it,
		// off the callback thread.
		HandlerThread t = new HandlerThread(
				"My Handler Thread");
		t.start();
		Handler h = new Handler(
				t.getLooper());
		h.postDelayed(new Cocos2dxNativeWrapperActivity$16$1$1(this, result),
				0);
	}

	/**
	 * Errors are ignored, so getFriendListComplete is never called when the request fails.
	 */
	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {

	}

}
