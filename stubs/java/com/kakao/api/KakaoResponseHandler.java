// Stand-in for the Kakao SDK (a sign-in service, not rebuilt): receives a request's answer on the
// thread that made the handler, as an Android Handler does.
package com.kakao.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public abstract class KakaoResponseHandler {
	private final Handler handler;

	public KakaoResponseHandler(Context context) {
		Looper looper = Looper.myLooper();
		handler = new Handler(looper != null ? looper : context.getMainLooper());
	}

	public abstract void onComplete(int httpStatus, int kakaoStatus, JSONObject result);

	public abstract void onError(int httpStatus, int kakaoStatus, JSONObject result);

	void deliver(final boolean ok, final int httpStatus, final int kakaoStatus, final JSONObject result) {
		handler.post(new Runnable() {
			public void run() {
				if (ok)
					onComplete(httpStatus, kakaoStatus, result);
				else
					onError(httpStatus, kakaoStatus, result);
			}
		});
	}
}
