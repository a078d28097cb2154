package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.Locale;

/**
 * The bridge between the native game and Java. The game calls the static methods below to ask for
 * Kakao work, which runs on the current activity's UI thread; the answers reach the game through
 * the native methods.
 */
public class Cocos2dxNativeWrapperActivity extends Activity {

	public static Activity currentActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
	}

	public static boolean isKrLanguage() {
		return "ko".equals(Locale.getDefault().getLanguage());
	}

	private static void runOnCurrentActivity(Runnable runnable) {
		currentActivity.runOnUiThread(runnable);
	}

	// Kakao calls made by the native game

	public static void loginKakao() {
		runOnCurrentActivity(new Cocos2dxNativeWrapperActivity$21());
	}

	public static void logoutKakao() {
		runOnCurrentActivity(new Cocos2dxNativeWrapperActivity$13());
	}

	public static void unregisterKakao() {
		runOnCurrentActivity(new Cocos2dxNativeWrapperActivity$14());
	}

	public static void getLocalUserKakao() {
		runOnCurrentActivity(new Cocos2dxNativeWrapperActivity$15());
	}

	public static void getFriendListKakao() {
		runOnCurrentActivity(new Cocos2dxNativeWrapperActivity$16());
	}

	public static void sendMessageKakao(String receiverId, String message) {
		runOnCurrentActivity(new RunnableWithParam(receiverId, message) {
			@Override
			public void run() {
				KakaoManager.getKakao(currentActivity).sendMessage(
						new Cocos2dxNativeWrapperActivity$1RunnableWithParam$1(this, currentActivity),
						params[0], params[1]);
			}
		});
	}

	public static void sendPaymentKakao(String itemCode, int price) {
		runOnCurrentActivity(new RunnableWithParam(itemCode, String.valueOf(price)) {
			@Override
			public void run() {
				KakaoManager.getKakao(currentActivity).sendPayment(
						new Cocos2dxNativeWrapperActivity$3RunnableWithParam$1(this, currentActivity),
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
}
