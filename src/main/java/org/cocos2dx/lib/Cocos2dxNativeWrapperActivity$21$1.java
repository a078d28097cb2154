package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class Cocos2dxNativeWrapperActivity$21$1 extends KakaoResponseHandler {

	final Cocos2dxNativeWrapperActivity$21 outer;

	Cocos2dxNativeWrapperActivity$21$1(Cocos2dxNativeWrapperActivity$21 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {

		// All four fields are required; any missing one lands in the catch and counts as user not
		// found.
		try {
			String userid = result.getString("user_id");
			String nickname = result.getString("nickname");
			String profile_image_url = result.getString("profile_image_url");
			String message_blocked = result.getString("message_blocked");
			// Only the exact string "false" maps to 0; any other value, including "true", gives 1.
			Cocos2dxNativeWrapperActivity.loginCompleteKakao(userid, nickname,
					profile_image_url,
					"false".equals(message_blocked) ? 0 : 1);
		} catch (JSONException e) {
			Log.d("onKakaoResult04", "04");
			e.printStackTrace();
			// The user-not-found call goes out before the warning alert opens.
			Cocos2dxNativeWrapperActivity.loginUserNotFounded();
			Cocos2dxNativeWrapperActivity.openKakaoConnectFailedWarningAlert();
		}
	}

	@Override
	public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
		// On request failure only the alert is shown; loginUserNotFounded is not called.
		Log.d("isLoggedinKakao05", "05");
		Cocos2dxNativeWrapperActivity.openKakaoConnectFailedWarningAlert();
		
	}

}
