package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONObject;

/**
 * The send-payment result is only logged; nothing reaches the game on either success or failure.
 */
class Cocos2dxNativeWrapperActivity$3RunnableWithParam$1 extends KakaoResponseHandler 
{
	final RunnableWithParam outer;
	
	Cocos2dxNativeWrapperActivity$3RunnableWithParam$1(RunnableWithParam outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) 
	{
		Log.d("send payment", "success");
	}

	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) 
	{
		Log.d("send payment", "fail");
	}
}
