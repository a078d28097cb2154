/*
 * Robolectric tests of the push paths. They cover C2DM broadcasts that post a custom notification
 * and then toast or open the push popup, and the popup's buttons. They also cover GCM registration
 * and messages handled by GCMIntentService, and local notifications scheduled through
 * LifoNativeManager and fired by alarm. A tap is replayed by handing the notification's saved
 * intent to the running game screen with newIntent, and the game's native callback is read back
 * with Game.await.
 */
package com.rentevo.traincity_fb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.rentevo.lib.GvC2dmReceiver;

import org.cocos2dx.lib.Game;
import org.cocos2dx.lib.LifoNativeManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * This shadow wraps the application's notification manager, so it sees notifications posted
	 * from receivers and from services alike.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@After
	public void showToasts() {
		// disableToast is static; resetting it keeps one test from silencing toasts in the next.
		GvC2dmReceiver.disableToast = false;
	}

	/**
	 * Sends a C2DM receive broadcast with a fixed title, sender and message and the given
	 * pushtype, then drains the main looper so the receiver has run before the asserts.
	 */
	private void push(String pushtype) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Event")
				.putExtra("sender", "Mayor").putExtra("message", "Trains are free").putExtra("pushtype", pushtype));
		ShadowLooper.idleMainLooper();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void c2dmPushPostsTheCustomNotificationAndAToastOrThePopup() {
		// pushtype 1 posts a notification whose custom view holds the sender, the message and a
		// two-digit hour and minute, and it toasts the title, sender and message, each followed by
		// a newline.
		push("1");
		assertEquals(1, notifications.size());
		Notification first = notifications.getAllNotifications().get(0);
		View content = first.contentView.apply(app, new FrameLayout(app));
		assertEquals("Mayor", text(content, R.id.noti_sender));
		assertEquals("Trains are free", text(content, R.id.noti_message));
		assertTrue(text(content, R.id.noti_time).matches("\\d\\d:\\d\\d"));
		assertEquals("Event\nMayor\nTrains are free\n", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A pushtype that is not a number is handled like 1 instead of failing.
		push("not a number");
		assertEquals(2, notifications.size());
		assertEquals("Event\nMayor\nTrains are free\n", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// pushtype 2 still posts a notification, but it opens PushActivity with the message
		// instead of toasting.
		push("2");
		assertEquals(3, notifications.size());
		assertNull(ShadowToast.getLatestToast());
		Intent popup = shadowOf(app).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), popup.getComponent().getClassName());
		assertEquals("Trains are free", popup.getStringExtra("message"));

		// With disableToast raised, even pushtype 1 shows no toast.
		GvC2dmReceiver.disableToast = true;
		push("1");
		assertNull(ShadowToast.getLatestToast());
	}

	/**
	 * Starts the popup screen with a fixed sender and message plus the given extras, and returns
	 * the dialog it showed.
	 */
	private static AlertDialog popup(Intent extras) {
		Robolectric.buildActivity(PushActivity.class, extras.putExtra("sender", "Mayor").putExtra("message", "Hi"))
				.setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void pushPopupOpensTheCallbackOrRelaunchesTheGame() {
		// With the callback "short", OK relaunches the game through DRMLicensing and passes the
		// message along; the default button labels are OK and CANCLE.
		AlertDialog dialog = popup(new Intent().putExtra("callback", "short"));
		assertEquals("Mayor", shadowOf(dialog).getTitle().toString());
		assertEquals("Hi", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("CANCLE", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DRMLicensing.class.getName(), relaunch.getComponent().getClassName());
		assertEquals("Hi", relaunch.getStringExtra("message"));

		// An https callback is opened with ACTION_VIEW, and leftbtn and rightbtn relabel the
		// buttons; only the negative label is checked here.
		dialog = popup(new Intent().putExtra("callback", "https://x.example").putExtra("leftbtn", "Go")
				.putExtra("rightbtn", "Later"));
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://x.example", view.getDataString());

		// The negative button finishes the popup and starts nothing.
		PushActivity cancelled = Robolectric.buildActivity(PushActivity.class,
				new Intent().putExtra("sender", "Mayor").putExtra("message", "Hi")).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// With no extras at all the message is empty, and OK still relaunches the game.
		Robolectric.buildActivity(PushActivity.class).setup();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DRMLicensing.class.getName(), relaunch.getComponent().getClassName());
	}

	/** The GCM client hands a broadcast to GCMIntentService, which handles it. */
	private void gcm(Intent broadcast) {
		// The broadcast reaches the GCM client's receiver, which starts GCMIntentService. The test
		// then runs that service's handleIntent itself, because Robolectric only records started
		// services and does not run them.
		app.sendBroadcast(broadcast);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	/** Taps the notification while the game screen runs. */
	private static void tap(Notification notification, ActivityController<TrainCityActivity> game) {
		// The intent saved inside the notification's PendingIntent is delivered through newIntent,
		// as if the game screen were already running when the user tapped.
		Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(TrainCityActivity.class.getName(), tapped.getComponent().getClassName());
		game.newIntent(tapped);
	}

	@Test
	public void gcmRegistersAndItsMessageReachesTheGameWhenTapped() {
		// The registration id must be stored where GCMRegistrar reads it, and the second GCM log
		// line must report it.
		gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
		assertEquals("reg-42", GCMRegistrar.getRegistrationId(app));
		assertEquals("on register gcm id : reg-42", ShadowLog.getLogsForTag("GCM").get(1).msg);

		ActivityController<TrainCityActivity> game = Game.start();
		gcm(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("requestCode", 5)
				.putExtra("ticker", "Tick").putExtra("title", "Trains").putExtra("text", "Come back"));
		// The notification id is the requestCode, 5, and it must be the only notification posted.
		Notification notification = notifications.getNotification(5);
		assertEquals("Tick", notification.tickerText.toString());
		assertEquals("Trains", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(0, notifications.size() - 1);

		tap(notification, game);
		// The tap passes requestCode 5 to the game's notificationCallBack. A later plain intent
		// without a requestCode must leave exactly one report.
		assertEquals("notificationCallBack(5)", Game.await("notificationCallBack"));
		game.newIntent(new Intent(app, TrainCityActivity.class));
		assertEquals(1, Game.reports().size());
	}

	@Test
	public void localNotificationFiresAfterItsTimeAndCanBeCancelled() {
		ActivityController<TrainCityActivity> game = Game.start();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// now is read before scheduling, so the alarm can be checked as 60 s later, that is now
		// plus 60000 ms, with 2 s of slack.
		long now = System.currentTimeMillis();
		LifoNativeManager.getInstance(game.get());
		// By the assertions below, the arguments are the title, text, ticker, delay in seconds,
		// request code 11, notification id 21 and a sound file.
		LifoNativeManager.registerAndroidLocalNotification("Trains", "Come back", "Tick", 60, 11, 21, "train.mp3");
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60000) < 2000);

		// Firing the alarm and draining the looper posts the notification under id 21, not under
		// request code 11.
		alarms.fireAlarm(alarm);
		ShadowLooper.idleMainLooper();
		Notification notification = notifications.getNotification(21);
		assertNotNull(notification);
		assertEquals("Tick", notification.tickerText.toString());
		assertEquals("Trains", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("android.resource://" + app.getPackageName() + "/raw/train", notification.sound.toString());
		assertEquals(R.raw.train,
				app.getResources().getIdentifier(notification.sound.getLastPathSegment(), "raw", app.getPackageName()));
		// The tap carries request code 11, not the notification id.
		tap(notification, game);
		assertEquals("notificationCallBack(11)", Game.await("notificationCallBack"));

		// Cancelling goes by request code 12, not by notification id 22, and afterwards no
		// scheduled alarm remains.
		LifoNativeManager.registerAndroidLocalNotification("Trains", "Again", "Tick", 60, 12, 22, "train");
		LifoNativeManager.cancelNotification(12);
		assertFalse(alarms.getScheduledAlarms().iterator().hasNext());
	}
}
