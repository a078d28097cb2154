/*
 * Keeps one Kakao client per process. Its tokens live in private preferences: the first getKakao
 * call loads the saved pair into the client, and the token listener writes each new pair back, so
 * a later run starts from the last pair.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.kakao.api.Kakao;

/** Holds the app's one Kakao client; its tokens are kept in preferences across runs. */
public class KakaoManager {
	private static final String CLIENT_ID = "YOUR_KAKAO_CLIENT_ID";
	private static final String CLIENT_SECRET = "YOUR_KAKAO_CLIENT_SECRET";
	private static final String REDIRECT_URI = "kakao" + CLIENT_ID + "://exec";

	private static Kakao kakao = null;

	public static Kakao getKakao(Context context) {
		if (kakao == null) {
			final SharedPreferences prefs = context.getApplicationContext()
					.getSharedPreferences("KakaoTokens", Context.MODE_PRIVATE);
			// The application context is used so the shared client does not keep hold of whichever
			// activity asked for it first.
			kakao = new Kakao(context.getApplicationContext(), CLIENT_ID, CLIENT_SECRET, REDIRECT_URI);
			kakao.setTokenListener(new Kakao.TokenListener() {
				@Override
				public void onSetTokens(String accessToken, String refreshToken) {
					prefs.edit().putString("access_token", accessToken)
							.putString("refresh_token", refreshToken).apply();
				}
			});
			// On a first run nothing is saved yet, so both tokens are null.
			kakao.setTokens(prefs.getString("access_token", null), prefs.getString("refresh_token", null));
		}
		return kakao;
	}
}
