/*
 * Robolectric tests of the game screen's lifecycle. They check how pause and resume follow the
 * lock and screen state and the popup and alert flags, and that start and stop stay paired for the
 * tracker, the gift sessions and the news. They also check how a launch link sets the campaign or
 * referrer, and that a news click still shows its banner after a restart. Device state is set
 * through shadows before each lifecycle step, and the shared static flags are reset after every
 * test.
 */
package com.rentevo.traincity_fb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.rentevo.lib.news.GvNews;
import com.rentevo.nexus2.cpi.RentevoGift;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Game;
import org.cocos2dx.lib.LifoPlayHavenConnect;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Both values go into system-service shadows, so each later lifecycle call sees the device
	 * state set here.
	 */
	private static void setDevice(Context context, boolean locked, boolean screenOn) {
		shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(locked);
		shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(screenOn);
	}

	@After
	public void clearFlags() {
		// These flags are static and outlive the activity, so a test that fails midway would
		// otherwise leave them raised for the next test.
		LifoPlayHavenConnect.isPlayHavenPopup = false;
		AlertActivity.setIsAlert(false);
	}

	@Test
	public void resumeWithTheScreenOnResumesTheViewAndClearsNotifications() {
		ActivityController<TrainCityActivity> controller = Game.start();
		TrainCityActivity game = controller.get();
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) game.findViewById(R.id.game_gl_surfaceview);
		NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);

		setDevice(game, true, true);
		controller.pause();
		assertTrue(view.isPaused());

		// Resuming while locked with the screen off leaves the view paused.
		setDevice(game, true, false);
		controller.resume();
		assertTrue(view.isPaused());

		// Only an unlocked resume with the screen on resumes the view. It also clears the popup
		// flag, removes the notification posted here and writes at least one log line under the
		// asserted tag.
		nm.notify(7, new Notification());
		LifoPlayHavenConnect.isPlayHavenPopup = true;
		setDevice(game, false, true);
		controller.pause().resume();
		assertFalse(view.isPaused());
		assertFalse(LifoPlayHavenConnect.isPlayHavenPopup);
		assertEquals(0, shadowOf(nm).size());
		assertFalse(ShadowLog.getLogsForTag("HockeyApp").isEmpty());
	}

	@Test
	public void resumeWhileLockedWithTheScreenOnChecksAgainUntilUnlockedOrPaused() {
		ActivityController<TrainCityActivity> controller = Game.start();
		TrainCityActivity game = controller.get();
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) game.findViewById(R.id.game_gl_surfaceview);
		setDevice(game, true, true);
		// Unlocks after 2 s, unless resume has let the main thread go by then.
		final ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) game.getSystemService(Context.KEYGUARD_SERVICE));
		Thread unlock = new Thread() {
			public void run() {
				try {
					Thread.sleep(2000);
					keyguard.setinRestrictedInputMode(false);
				} catch (InterruptedException e) {
				}
			}
		};
		unlock.start();
		// If resume returns before the unlock, the view stays paused, and interrupt wakes the
		// sleeping thread, which then exits without touching the keyguard.
		controller.pause().resume();
		unlock.interrupt();
		assertTrue(view.isPaused());

		// A pause after a locked resume must stop any pending recheck: unlocking and then running
		// 100 ms of the main looper still leaves the view paused.
		controller.pause();
		setDevice(game, false, true);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(view.isPaused());

		// With no pause in between, the recheck from a locked resume sees the unlock within 100 ms
		// of looper time and resumes the view.
		setDevice(game, true, true);
		controller.resume();
		setDevice(game, false, true);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertFalse(view.isPaused());
	}

	@Test
	public void aRelaunchedGameScreenHidesItsOwnProgressBar() {
		// The first screen runs all the way to destroy, so the second one is a relaunch in the
		// same process and must hide its own progress bar.
		Game.start().pause().stop().destroy();
		assertEquals(View.INVISIBLE, Game.start().get().findViewById(R.id.progress).getVisibility());
	}

	@Test
	public void pauseWhileUnlockedPausesTheViewOnlyForAPopupWithAnAlert() {
		ActivityController<TrainCityActivity> controller = Game.start();
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) controller.get().findViewById(R.id.game_gl_surfaceview);
		setDevice(controller.get(), false, true);

		// With only the popup flag raised, pause leaves the view running; the popup flag and the
		// alert flag together make pause pause the view.
		LifoPlayHavenConnect.isPlayHavenPopup = true;
		controller.pause();
		assertFalse(view.isPaused());

		controller.resume();
		LifoPlayHavenConnect.isPlayHavenPopup = true;
		AlertActivity.setIsAlert(true);
		controller.pause();
		assertTrue(view.isPaused());
	}

	@Test
	public void startAndStopArePaired() {
		// The counters are read before start because other tests in the process may have left them
		// above zero, so only the change is checked.
		int tracked = EasyTracker.getInstance().activeActivities;
		int sessions = RentevoGift.sessions;
		ActivityController<TrainCityActivity> controller = Game.start();
		assertEquals(tracked + 1, EasyTracker.getInstance().activeActivities);
		assertEquals(sessions + 1, RentevoGift.sessions);

		controller.pause().stop();
		assertEquals(tracked, EasyTracker.getInstance().activeActivities);
		assertEquals(sessions, RentevoGift.sessions);
		// Stop must also log endSession under the GvNews tag.
		assertTrue(Game.logs("GvNews").contains("endSession"));
	}

	@Test
	public void launchLinkSetsCampaignOrReferrer() {
		// Each launch builds a fresh screen from a view intent. A utm parameter sets the campaign
		// to the link's path and ignores the referrer, a lone referrer parameter sets only the
		// referrer, and a link with neither sets nothing. Each field is reset between launches so
		// every assertion sees only the last launch.
		Tracker tracker = EasyTracker.getTracker();
		tracker.setCampaign(null);
		tracker.setReferrer(null);
		Robolectric.buildActivity(TrainCityActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("traincity://launch/spring?utm_source=mail&referrer=r1"))).setup();
		assertEquals("/spring", tracker.campaign);
		assertNull(tracker.referrer);

		tracker.setCampaign(null);
		Robolectric.buildActivity(TrainCityActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("traincity://launch/spring?referrer=r1"))).setup();
		assertNull(tracker.campaign);
		assertEquals("r1", tracker.referrer);

		tracker.setReferrer(null);
		Robolectric.buildActivity(TrainCityActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("traincity://launch/spring"))).setup();
		assertNull(tracker.campaign);
		assertNull(tracker.referrer);
	}

	@Test
	public void newsClickShowsTheThirdBannerAlsoAfterAStopAndAStart() {
		ActivityController<TrainCityActivity> controller = Game.start();
		// The shown list is static, so it is cleared first; the same banner id must come back
		// after the stop and start.
		GvNews.shown.clear();
		GvNews.clickNews("any news");
		assertEquals(1, GvNews.shown.size());
		assertEquals(2257, (int) GvNews.shown.get(0));

		controller.pause().stop().start().resume();
		GvNews.clickNews("any news");
		assertEquals(2, GvNews.shown.size());
		assertEquals(2257, (int) GvNews.shown.get(1));
	}
}
