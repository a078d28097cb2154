/*
 * Robolectric tests call the static Kakao entry points of Cocos2dxNativeWrapperActivity and check
 * the reports that reach the game and the logs under the Kakao tags. Before each test the game
 * screen starts, the Kakao client is fetched from KakaoManager for that activity, and a local user
 * with one friend is signed in. Results are read after the main looper has run: Game.await is used
 * when a report is expected, and Game.settle when only logs or toasts should change.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kakao.api.Kakao;
import com.rentevo.traincity_fb.global.TrainCityActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KakaoTest {
	private TrainCityActivity game;
	private Kakao kakao;
	private JSONObject user;

	@Before
	public void signIn() throws Exception {
		game = Game.start().get();
		kakao = KakaoManager.getKakao(game);
		user = new JSONObject().put("user_id", "88").put("nickname", "Kim")
				.put("profile_image_url", "http://k.example/kim.png").put("message_blocked", "false");
		kakao.signIn(user, new JSONArray().put(new JSONObject().put("user_id", "89").put("nickname", "Lee")));
	}

	/**
	 * Returns the newest message under tag, or throws IndexOutOfBoundsException if nothing was
	 * logged under it.
	 */
	private static String lastLog(String tag) {
		List<String> logs = Game.logs(tag);
		return logs.get(logs.size() - 1);
	}

	@Test
	public void loginReportsTheLocalUserOrTheFailure() throws Exception {
		Cocos2dxNativeWrapperActivity.loginKakao();
		assertEquals("loginCompleteKakao(88, Kim, http://k.example/kim.png, 0)", Game.await("loginCompleteKakao"));

		ShadowLog.reset();
		// Signing in again with message_blocked set to true changes the last field of the report
		// from 0 to 1.
		kakao.signIn(user.put("message_blocked", "true"), new JSONArray());
		Cocos2dxNativeWrapperActivity.loginKakao();
		assertEquals("loginCompleteKakao(88, Kim, http://k.example/kim.png, 1)", Game.await("loginCompleteKakao"));

		ShadowLog.reset();
		// Without a nickname, the login reports loginUserNotFounded and then the connect-failed
		// alert, in that order.
		user.remove("nickname");
		Cocos2dxNativeWrapperActivity.loginKakao();
		Game.await("openKakaoConnectFailedWarningAlert");
		assertEquals(Arrays.asList("loginUserNotFounded()", "openKakaoConnectFailedWarningAlert()"), Game.reports());

		ShadowLog.reset();
		// With the tokens cleared, only the alert is reported, one report instead of two.
		kakao.setTokens(null, null);
		Cocos2dxNativeWrapperActivity.loginKakao();
		Game.await("openKakaoConnectFailedWarningAlert");
		assertEquals(1, Game.reports().size());
	}

	@Test
	public void logoutDropsTheTokensAndReportsOnce() {
		Cocos2dxNativeWrapperActivity.logoutKakao();
		assertEquals("logoutCompleteKakao()", Game.await("logoutCompleteKakao"));

		// A second logout adds no report, so logout completion is reported only once.
		Cocos2dxNativeWrapperActivity.logoutKakao();
		Game.settle();
		assertEquals(1, Game.reports().size());
	}

	@Test
	public void unregisterReportsOrShowsTheFailure() {
		Cocos2dxNativeWrapperActivity.unregisterKakao();
		assertEquals("unregisterCompleteKakao()", Game.await("unregisterCompleteKakao"));

		Cocos2dxNativeWrapperActivity.unregisterKakao();
		Game.settle();
		// The second unregister shows an "unregister fail" toast and adds no report to the game.
		assertEquals("unregister fail", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Game.reports().size());
	}

	@Test
	public void friendsReachTheGameAndTheLocalUserIsDropped() {
		Cocos2dxNativeWrapperActivity.getFriendListKakao();
		String friends = Game.await("getFriendListComplete");
		// The friend list JSON carries the signed-in friend, user 89, under friends_info.
		assertTrue(friends, friends.contains("\"friends_info\":[{\"user_id\":\"89\""));

		ShadowLog.reset();
		Cocos2dxNativeWrapperActivity.getLocalUserKakao();
		Game.settle();
		// getLocalUserKakao logs localUser under the Kakao tag but sends nothing to the game.
		assertEquals("localUser", lastLog("Kakao"));
		assertEquals(0, Game.reports().size());
	}

	@Test
	public void messagesAndPaymentsGoToKakao() {
		Cocos2dxNativeWrapperActivity.sendMessageKakao("89", "Visit my city");
		Game.settle();
		assertEquals("sendMessage 89 Visit my city", lastLog("Kakao"));
		assertEquals("success", lastLog("send message"));

		// Sending to 77, which is not in the signed-in friend list, logs fail under the send
		// message tag.
		Cocos2dxNativeWrapperActivity.sendMessageKakao("77", "Visit my city");
		Game.settle();
		assertEquals("fail", lastLog("send message"));

		Cocos2dxNativeWrapperActivity.sendPaymentKakao("gem10", 1100);
		Game.settle();
		assertEquals("sendPayment gem10 1100", lastLog("Kakao"));
		assertEquals("success", lastLog("send payment"));
	}
}
