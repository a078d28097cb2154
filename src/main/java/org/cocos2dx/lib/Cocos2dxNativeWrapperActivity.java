/*
 * Lets the native game ask for Kakao sign-in work and get the answers back. Each static request
 * wraps its call in a Runnable that runs on the UI thread of currentActivity. There it gets the
 * Kakao object from KakaoManager and hands it a response handler. Each handler turns the answer
 * into a native method call. Login answers go straight from the handler, while logout, unregister
 * and friend-list answers are posted to a new HandlerThread, which makes the native call and then
 * quits. Every request needs onCreate to have set currentActivity first.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.kakao.api.KakaoResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The bridge between the native game and Java. The game calls the static methods below to ask for
 * Kakao work, which runs on the current activity's UI thread; the answers reach the game through
 * the native methods.
 */
public class Cocos2dxNativeWrapperActivity extends Activity {

	/**
	 * Set only in onCreate and never reset here, so it holds the most recently created activity of
	 * this type.
	 */
	public static Activity currentActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate so the static requests below can find this activity; an
		// activity created later replaces it.
		currentActivity = this;
	}

	public static boolean isKrLanguage() {
		// Only the language part of the default locale counts: ko_KR gives true, en_KR gives
		// false.
		return "ko".equals(Locale.getDefault().getLanguage());
	}

	private static void runOnCurrentActivity(Runnable runnable) {
		// runOnUiThread runs the task at once when called on the UI thread and otherwise queues it
		// there. A request made from the game's own thread therefore returns before the Kakao call
		// starts.
		currentActivity.runOnUiThread(runnable);
	}

	// Kakao calls made by the native game

	public static void loginKakao() {
		runOnCurrentActivity(new LoginKakaoRunnable());
	}

	public static void logoutKakao() {
		runOnCurrentActivity(new LogoutKakaoRunnable());
	}

	public static void unregisterKakao() {
		runOnCurrentActivity(new UnregisterKakaoRunnable());
	}

	public static void getLocalUserKakao() {
		runOnCurrentActivity(new LocalUserKakaoRunnable());
	}

	public static void getFriendListKakao() {
		runOnCurrentActivity(new FriendListKakaoRunnable());
	}

	public static void sendMessageKakao(String receiverId, String message) {
		// The receiver id and message travel as params[0] and params[1] of this runnable, which is
		// also passed to the handler as its outer reference.
		runOnCurrentActivity(new RunnableWithParam(receiverId, message) {
			@Override
			public void run() {
				KakaoManager.getKakao(currentActivity).sendMessage(
						new SendMessageKakaoHandler(this, currentActivity),
						params[0], params[1]);
			}
		});
	}

	public static void sendPaymentKakao(String itemCode, int price) {
		// The price is carried as text and read back with Integer.parseInt, which gives back the
		// same int for any value: 1200 becomes "1200" and then 1200 again.
		runOnCurrentActivity(new RunnableWithParam(itemCode, String.valueOf(price)) {
			@Override
			public void run() {
				KakaoManager.getKakao(currentActivity).sendPayment(
						new SendPaymentKakaoHandler(this, currentActivity),
						params[0], Integer.parseInt(params[1]));
			}
		});
	}

	// Answers to the native game

	public static native void loginCompleteKakao(String userId, String nickname, String profileImageUrl, int messageBlocked);

	public static native void logoutCompleteKakao();

	public static native void unregisterCompleteKakao();

	public static native void getFriendListComplete(String json);

	public static native void loginUserNotFounded();

	public static native void openKakaoConnectFailedWarningAlert();

	public static native void loginCompleteFacebook(String id, String name, String pictureUrl, int type);

	public static native void logoutCompleteFacebook();

	public static native void unregisterCompleteFacebook();

	public static native void getFacebookFriendListComplete(String json);

	public static native void setFacebookTCLike(boolean like);

	public static native void sendFacebookRequest();

	public static native void sendFacebookInviteCount(int count);

	public static native void showLastScene();

	public static native void loginFacebookUserNotFounded();

	public static native void notificationCallBack(int requestCode);

	// The Kakao calls' runnables and response handlers

	private static class LoginKakaoRunnable implements Runnable {

		@Override
		public void run() {
			// Login is done by asking for the local user; the handler reads that user's fields to
			// finish it.
			KakaoManager.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
					.localUser(
							new LoginKakaoHandler(
									this,
									Cocos2dxNativeWrapperActivity.currentActivity));
		}

	}

	private static class LoginKakaoHandler extends KakaoResponseHandler {

		final LoginKakaoRunnable outer;

		LoginKakaoHandler(LoginKakaoRunnable outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {

			try {
				// getString throws JSONException when a key is missing, so if any of the four keys
				// is absent the code goes to the catch branch below.
				String userid = result.getString("user_id");
				String nickname = result.getString("nickname");
				String profile_image_url = result.getString("profile_image_url");
				String message_blocked = result.getString("message_blocked");
				// message_blocked maps to 1 for every value except the exact text "false": "true"
				// gives 1 and "false" gives 0.
				Cocos2dxNativeWrapperActivity.loginCompleteKakao(userid, nickname,
						profile_image_url,
						"false".equals(message_blocked) ? 0 : 1);
			} catch (JSONException e) {
				Log.d("onKakaoResult04", "04");
				e.printStackTrace();
				// An answer without the expected fields first reports the user as not found, then
				// opens the connect-failed warning.
				Cocos2dxNativeWrapperActivity.loginUserNotFounded();
				Cocos2dxNativeWrapperActivity.openKakaoConnectFailedWarningAlert();
			}
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
			Log.d("isLoggedinKakao05", "05");
			// A failed request only opens the warning; unlike a malformed answer, it does not
			// report the user as not found.
			Cocos2dxNativeWrapperActivity.openKakaoConnectFailedWarningAlert();
		
		}

	}

	private static class LogoutKakaoRunnable implements Runnable {

		@Override
		public void run() {
			KakaoManager
					.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
					.logout(new LogoutKakaoHandler(
							this, Cocos2dxNativeWrapperActivity.currentActivity));
		}

	}

	private static class LogoutKakaoHandler extends KakaoResponseHandler {

		final LogoutKakaoRunnable outer;

		LogoutKakaoHandler(LogoutKakaoRunnable outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
			// The native answer goes out on a new thread with its own looper, not on the thread
			// that received the Kakao answer. The posted runnable quits that looper once the call
			// is made.
			HandlerThread t = new HandlerThread(
					"My Handler Thread");
			t.start();
			Handler h = new Handler(
					t.getLooper());
			// With a delay of 0, the runnable runs as soon as the new looper reaches it.
			h.postDelayed(new LogoutCompleteRunnable(this), 0);
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) {

		}

	}

	private static class LogoutCompleteRunnable implements Runnable {

		final LogoutKakaoHandler outer;

		LogoutCompleteRunnable(LogoutKakaoHandler outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			// Runs on the HandlerThread started in LogoutKakaoHandler.onComplete, so the native
			// call happens off the UI thread.
			Cocos2dxNativeWrapperActivity.logoutCompleteKakao();
			// The handler thread was made for this call alone, so it ends here.
			Looper.myLooper().quit();
		}

	}

	private static class UnregisterKakaoRunnable implements Runnable {

		@Override
		public void run() {
			KakaoManager
					.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
					.unregister(
							new UnregisterKakaoHandler(this,
									Cocos2dxNativeWrapperActivity.currentActivity));
		}

	}

	private static class UnregisterKakaoHandler extends KakaoResponseHandler {

		final UnregisterKakaoRunnable outer;

		UnregisterKakaoHandler(UnregisterKakaoRunnable outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
			HandlerThread t = new HandlerThread(
					"My Handler Thread");
			t.start();
			Handler h = new Handler(
					t.getLooper());
			h.postDelayed(new UnregisterCompleteRunnable(this), 0);
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
			// An unregister failure is not sent to the game; the text and the current activity are
			// passed to Util.toast instead.
			Util.toast(Cocos2dxNativeWrapperActivity.currentActivity,
					"unregister fail");
		}

	}

	private static class UnregisterCompleteRunnable implements Runnable {
		final UnregisterKakaoHandler outer;

		UnregisterCompleteRunnable(UnregisterKakaoHandler outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			// Runs on the HandlerThread started in UnregisterKakaoHandler.onComplete, so
			// Looper.myLooper() below is that thread's looper.
			Cocos2dxNativeWrapperActivity.unregisterCompleteKakao();
			// The handler thread was made for this call alone, so it ends here.
			Looper.myLooper().quit();
		}

	}

	private static class LocalUserKakaoRunnable implements Runnable {

		@Override
		public void run() {
			// Asks Kakao for the local user, the same call login makes, but with
			// LocalUserKakaoHandler as the receiver.
			KakaoManager
					.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
					.localUser(new LocalUserKakaoHandler(
							this, Cocos2dxNativeWrapperActivity.currentActivity));
		}

	}

	private static class LocalUserKakaoHandler extends KakaoResponseHandler {

		final LocalUserKakaoRunnable outer;

		LocalUserKakaoHandler(LocalUserKakaoRunnable outer, Context context) {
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

	private static class FriendListKakaoRunnable implements Runnable {

		@Override
		public void run() {
			KakaoManager
					.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
					.friends(new FriendListKakaoHandler(
							this, Cocos2dxNativeWrapperActivity.currentActivity));
		}

	}

	private static class FriendListKakaoHandler extends KakaoResponseHandler {

		final FriendListKakaoRunnable outer;

		FriendListKakaoHandler(FriendListKakaoRunnable outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
			HandlerThread t = new HandlerThread(
					"My Handler Thread");
			t.start();
			Handler h = new Handler(
					t.getLooper());
			// The whole result object is handed to the runnable, which turns it into text for the
			// game.
			h.postDelayed(new FriendListCompleteRunnable(this, result),
					0);
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) {

		}

	}

	private static class FriendListCompleteRunnable implements Runnable {
		final FriendListKakaoHandler outer;
		private final JSONObject result;

		FriendListCompleteRunnable(
				FriendListKakaoHandler outer, JSONObject result) {
			this.outer = outer;
			this.result = result;
		}

		@Override
		public void run() {
			// The game receives the whole Kakao answer as one compact JSON string, not only its
			// friend entries.
			Cocos2dxNativeWrapperActivity.getFriendListComplete(result.toString());
			// The handler thread was made for this call alone, so it ends here.
			Looper.myLooper().quit();
		}
	}

	private static class SendMessageKakaoHandler extends
			KakaoResponseHandler {

		final RunnableWithParam outer;

		SendMessageKakaoHandler(RunnableWithParam outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) {
			// Send results are only logged under the tag "send message"; no native method is
			// called in either case.
			Log.d("send message", "success");
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) {
			Log.d("send message", "fail");
		}

	}

	private static class SendPaymentKakaoHandler extends KakaoResponseHandler 
	{
		final RunnableWithParam outer;
	
		SendPaymentKakaoHandler(RunnableWithParam outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onComplete(int httpStatus, int kakaoStatus, JSONObject result) 
		{
			// Payment results are only logged under the tag "send payment"; no native method is
			// called in either case.
			Log.d("send payment", "success");
		}

		@Override
		public void onError(int httpStatus, int kakaoStatus, JSONObject result) 
		{
			Log.d("send payment", "fail");
		}
	}
}
