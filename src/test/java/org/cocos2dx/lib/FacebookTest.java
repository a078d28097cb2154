/*
 * Robolectric tests drive the Facebook wrapper's login, logout, unregister, friend list, page-like
 * check, request dialogs and screenshot post, and read the results from the calls reported to the
 * game. Before each test the game screen is started, which clears the wrapper singleton and the
 * active session. A FacebookAccount with one friend is then set as the current account that the
 * SDK answers from. Each step sets the account's answer (ACCEPT, FAIL or CANCEL), then waits with
 * Game.await for the expected report, or with Game.settle when none should come. ShadowLog.reset
 * between steps clears earlier reports, so each await or count sees only what follows.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import com.facebook.FacebookAccount;
import com.facebook.Session;
import com.facebook.SessionState;
import com.rentevo.traincity_fb.global.TrainCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private TrainCityActivity game;
	private LifoFacebookConnect fb;
	private FacebookAccount account;

	@Before
	public void startGame() throws Exception {
		game = Game.start().get();
		// getInstance(null) returns the instance created when the game started, which the first
		// test confirms by checking that its context is the game.
		fb = LifoFacebookConnect.getInstance(null);
		account = new FacebookAccount("100000000000001", "Kim", "https://graph.example/https/kim.jpg", false);
		account.addFriend("100000000000002", "Lee", true);
		FacebookAccount.current = account;
	}

	/**
	 * Logs in and waits for the login report, then clears the logs so later awaits and counts only
	 * see what follows.
	 */
	private void login() {
		fb.login();
		Game.await("loginCompleteFacebook");
		ShadowLog.reset();
	}

	@Test
	public void loginReportsTheProfileOrTheError() throws Exception {
		assertSame(game, fb.mContext);
		fb.login();
		// The account gave an https picture URL but the report carries http. Only the leading
		// scheme changes; the /https/ part of the path stays.
		assertEquals("loginCompleteFacebook(100000000000001, Kim, http://graph.example/https/kim.jpg, 0)",
				Game.await("loginCompleteFacebook"));

		ShadowLog.reset();
		FacebookAccount.current = new FacebookAccount("100000000000009", "Park", "https://graph.example/s.jpg", true);
		fb.login();
		assertEquals("loginCompleteFacebook(100000000000009, Park, , 0)", Game.await("loginCompleteFacebook"));

		// The active session is closed and cleared, then replaced by a new one. The next login
		// therefore finds no cached token and must ask the account, whose FAIL answer gives
		// loginFacebookUserNotFounded.
		Session.setActiveSession(new Session(game));
		Session.getActiveSession().closeAndClearTokenInformation();
		Session.setActiveSession(new Session(game));
		FacebookAccount.current.answer = FacebookAccount.Answer.FAIL;
		fb.login();
		assertEquals("loginFacebookUserNotFounded()", Game.await("loginFacebookUserNotFounded"));

		ShadowLog.reset();
		Session.setActiveSession(new Session(game));
		FacebookAccount.current.answer = FacebookAccount.Answer.CANCEL;
		fb.login();
		// A cancelled login reports nothing. settle gives the looper and handler threads time to
		// run before the zero count is checked.
		Game.settle();
		assertEquals(0, Game.reports().size());
	}

	@Test
	public void isLoggedInOnlyWithACachedToken() {
		// Before any login no token is cached, so the check is false and reports nothing.
		assertFalse(fb.isLoggedInFb());
		Game.settle();
		assertEquals(0, Game.reports().size());

		login();
		// A session created after login loads the cached token and reaches CREATED_TOKEN_LOADED;
		// in that state isLoggedInFb returns true and a login report follows.
		Session.setActiveSession(new Session(game));
		assertEquals(SessionState.CREATED_TOKEN_LOADED, Session.getActiveSession().getState());
		assertTrue(fb.isLoggedInFb());
		assertTrue(Game.await("loginCompleteFacebook").contains("Kim"));
	}

	@Test
	public void guestIdIsKeptAndReportedAsGuest() {
		fb.loginGuest();
		String first = Game.reports().get(0);
		// The guest report has a 19-digit id starting with 1 and the name guest. The second call
		// must repeat the same line, so the same id is used both times.
		assertTrue(first, first.matches("loginCompleteFacebook\\(1\\d{18}, guest, , 0\\)"));
		fb.loginGuest();
		assertEquals(first, Game.reports().get(1));
	}

	@Test
	public void logoutAndUnregisterClearTheToken() {
		login();
		fb.logout();
		assertEquals("logoutCompleteFacebook()", Game.await("logoutCompleteFacebook"));
		// A new session that stays CREATED shows that logout removed the cached token.
		assertEquals(SessionState.CREATED, new Session(game).getState());

		login();
		// With FAIL, unregister reports nothing. The later call with ACCEPT reports completion,
		// empties the account's permissions and clears the token.
		account.answer = FacebookAccount.Answer.FAIL;
		fb.unRegister();
		Game.settle();
		assertEquals(0, Game.reports().size());

		account.answer = FacebookAccount.Answer.ACCEPT;
		fb.unRegister();
		assertEquals("unregisterCompleteFacebook()", Game.await("unregisterCompleteFacebook"));
		assertTrue(account.permissions.isEmpty());
		assertEquals(SessionState.CREATED, new Session(game).getState());
	}

	@Test
	public void friendsAndPageLikeReachTheGame() {
		login();
		fb.getFriendInfo();
		String friends = Game.await("getFacebookFriendListComplete");
		assertTrue(friends, friends.contains("\"id\":\"100000000000002\"") && friends.contains("\"installed\":true"));

		fb.checkFBTCLike();
		assertEquals("setFacebookTCLike(false)", Game.await("setFacebookTCLike"));
		ShadowLog.reset();
		// Once this page id is in the account's liked pages, the like check reports true. The
		// earlier reset leaves exactly one report.
		account.likedPageIds.add("108106579257002");
		fb.checkFBTCLike();
		assertEquals("setFacebookTCLike(true)", Game.await("setFacebookTCLike"));
		assertEquals(1, Game.reports().size());
	}

	@Test
	public void dialogsPostAndSendRequests() {
		login();
		fb.wallPost("My city", "caption", "description", "https://graph.example/city.png");
		Game.settle();
		// The wall post reports nothing to the game; its result appears under the FB log tag and
		// contains a post_id.
		assertTrue(ShadowLog.getLogsForTag("FB").get(0).msg.contains("post_id"));

		fb.apiDialogRequestsSendTarget(100000000000002L, "Come");
		assertEquals("sendFacebookRequest()", Game.await("sendFacebookRequest"));
		// Three ids are passed with count 3, yet the report says 2, so the reported number is not
		// simply the count argument.
		fb.apiDialogRequestsSendTargets(new long[] { 100000000000002L, 12345L, 100000000000003L }, 3, "Come");
		assertEquals("sendFacebookInviteCount(2)", Game.await("sendFacebookInviteCount"));

		fb.apiDialogRequestsSend("Come");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The untargeted request dialog must open full screen, which is checked through its window
		// flags.
		assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		ShadowLog.reset();
		account.answer = FacebookAccount.Answer.CANCEL;
		fb.apiDialogRequestsSendTarget(100000000000002L, "Come");
		Game.settle();
		assertEquals(0, Game.reports().size());
	}

	@Test
	public void screenShotIsPostedOnceTheUserGrantsPublishing() throws Exception {
		login();
		// A 4x4 PNG is written to the app's data directory, where requestPostScreenShot looks up
		// the file by name.
		FileOutputStream out = new FileOutputStream(new File(game.getApplicationInfo().dataDir, "shot.png"));
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		account.answer = FacebookAccount.Answer.CANCEL;
		fb.requestPostScreenShot("shot.png", "My city");
		assertEquals("showLastScene()", Game.await("showLastScene"));
		// When the publish request is cancelled, showLastScene is still reported, but no publish
		// permission is held and no photo is posted.
		assertFalse(fb.isPublishPermission());
		assertTrue(account.photos.isEmpty());

		ShadowLog.reset();
		account.answer = FacebookAccount.Answer.ACCEPT;
		fb.requestPostScreenShot("shot.png", "My city");
		assertEquals("showLastScene()", Game.await("showLastScene"));
		// Once publishing is granted, the photo is uploaded with the text as its name, and
		// showLastScene is reported again.
		assertEquals("My city", account.photos.get(0).getString("name"));
	}
}
