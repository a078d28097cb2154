package org.cocos2dx.lib;

import android.content.Context;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

/**
 * Both callbacks are empty, so the local user result reaches neither the game nor the log.
 */
class Cocos2dxNativeWrapperActivity$15$1 extends KakaoResponseHandler {

	final Cocos2dxNativeWrapperActivity$15 outer;

	Cocos2dxNativeWrapperActivity$15$1(Cocos2dxNativeWrapperActivity$15 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {

	}

	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {

	}

}
