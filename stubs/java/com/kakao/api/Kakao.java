// Stand-in for the Kakao SDK client and Kakao's server (a sign-in service, not rebuilt). The
// server side is the signed-in user and friends that a run or test sets with signIn; the client
// answers from them while its tokens are the ones the server issued, refuses with an error
// otherwise, and drops its tokens on logout and unregister.
package com.kakao.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kakao {
	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_NOT_SIGNED_IN = -500;
	public static final int STATUS_NOT_A_FRIEND = -602;

	public interface TokenListener {
		void onSetTokens(String accessToken, String refreshToken);
	}

	// Kakao's server: the signed-in user and friends
	private static JSONObject user = null;
	private static JSONArray friends = new JSONArray();
	private static String issuedToken = null;

	private final String clientId;
	private String accessToken;
	private TokenListener tokenListener;

	public Kakao(Context context, String clientId, String clientSecret, String redirectUri) {
		this.clientId = clientId;
	}

	/** The user signs in on this client: the server keeps the user and friends and issues tokens. */
	public void signIn(JSONObject signedInUser, JSONArray userFriends) {
		user = signedInUser;
		friends = userFriends;
		issuedToken = clientId + ":" + signedInUser.optString("user_id") + ":" + System.currentTimeMillis();
		setTokens(issuedToken, issuedToken + ":refresh");
	}

	public void setTokenListener(TokenListener listener) {
		tokenListener = listener;
	}

	public void setTokens(String accessToken, String refreshToken) {
		this.accessToken = accessToken;
		if (tokenListener != null)
			tokenListener.onSetTokens(accessToken, refreshToken);
	}

	public void localUser(KakaoResponseHandler handler) {
		if (signedIn(handler, "localUser"))
			handler.deliver(true, 200, STATUS_SUCCESS, user);
	}

	public void friends(KakaoResponseHandler handler) {
		if (signedIn(handler, "friends"))
			handler.deliver(true, 200, STATUS_SUCCESS, status(STATUS_SUCCESS, "friends_info", friends));
	}

	public void logout(KakaoResponseHandler handler) {
		if (signedIn(handler, "logout")) {
			setTokens(null, null);
			handler.deliver(true, 200, STATUS_SUCCESS, status(STATUS_SUCCESS));
		}
	}

	public void unregister(KakaoResponseHandler handler) {
		if (signedIn(handler, "unregister")) {
			user = null;
			friends = new JSONArray();
			issuedToken = null;
			setTokens(null, null);
			handler.deliver(true, 200, STATUS_SUCCESS, status(STATUS_SUCCESS));
		}
	}

	/** Sends a message to a friend who has not blocked messages. */
	public void sendMessage(KakaoResponseHandler handler, String receiverId, String message) {
		if (!signedIn(handler, "sendMessage " + receiverId + " " + message))
			return;
		for (int i = 0; i < friends.length(); i++) {
			JSONObject friend = friends.optJSONObject(i);
			if (receiverId.equals(friend.optString("user_id")) && !friend.optBoolean("message_blocked")) {
				handler.deliver(true, 200, STATUS_SUCCESS, status(STATUS_SUCCESS));
				return;
			}
		}
		handler.deliver(false, 400, STATUS_NOT_A_FRIEND, status(STATUS_NOT_A_FRIEND));
	}

	/** The user pays for an item. */
	public void sendPayment(KakaoResponseHandler handler, String itemCode, int price) {
		if (signedIn(handler, "sendPayment " + itemCode + " " + price)) {
			handler.deliver(true, 200, STATUS_SUCCESS, status(STATUS_SUCCESS));
		}
	}

	private boolean signedIn(KakaoResponseHandler handler, String request) {
		Log.i("Kakao", request);
		if (user != null && accessToken != null && accessToken.equals(issuedToken))
			return true;
		handler.deliver(false, 401, STATUS_NOT_SIGNED_IN, status(STATUS_NOT_SIGNED_IN));
		return false;
	}

	private static JSONObject status(int status, Object... pairs) {
		try {
			JSONObject result = new JSONObject().put("status", status);
			for (int i = 0; i < pairs.length; i += 2)
				result.put((String) pairs[i], pairs[i + 1]);
			return result;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
