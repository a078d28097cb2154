/*
 * Robolectric tests drive the start, alert and message-center screens and check what each one
 * shows and where it leads. Each test builds its screen through Robolectric and reads the result
 * from shadows: the next started intent, the latest alert dialog, or the WebView's last loaded URL
 * and headers. The alert test changes the JVM-wide default locale partway through, so an @After
 * hook puts it back to US after every test.
 */
package com.rentevo.traincity_fb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelio.NordeLio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Locale.setDefault affects the whole JVM, so without this reset the Korean default set in the
	 * alert test would carry into later tests and change the dialog texts they expect in English.
	 */
	@After
	public void restoreLocale() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void tapToStartShowsTheImageAndATapOpensTheGame() {
		TabToStartActivity screen = Robolectric.buildActivity(TabToStartActivity.class).setup().get();
		ImageView image = (ImageView) screen.findViewById(R.id.ciImageView);
		assertNotNull(image.getDrawable());
		// The shadow records the started intent instead of launching it, so the test reads the
		// game activity's class name back from the next started activity.
		image.performClick();
		assertEquals(TrainCityActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Builds a new AlertActivity with the type in its intent extra and returns the newest dialog
	 * Robolectric tracked, which works because the activity shows its dialog during setup.
	 */
	private static AlertDialog showAlert(int type) {
		Robolectric.buildActivity(AlertActivity.class,
				new Intent().putExtra(AlertActivity.ALERT_TYPE, type)).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void alertsShowTheirDialogInEnglishOrKorean() {
		// Only a prefix of the networking message is compared, so the rest of that text can change
		// without breaking the test.
		assertTrue(message(showAlert(AlertActivity.ALERT_NETWORKING_ERROR_WARNING)).startsWith("Cannot run"));
		assertEquals("Are you sure you want to quit?", message(showAlert(AlertActivity.ALERT_QUIT_WARING)));
		AlertDialog space = showAlert(AlertActivity.ALERT_NOT_ENOUGH_SPACE);
		assertEquals("require 50MB free space for running.", message(space));
		assertEquals("Exit", space.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		// The activities built after this line take their texts from the Korean default, and the
		// same three alert types are checked again.
		Locale.setDefault(Locale.KOREA);
		assertEquals("게임을 종료합니다", message(showAlert(AlertActivity.ALERT_QUIT_WARING)));
		assertEquals("50MB 이상의 여유공간이 필요합니다.", message(showAlert(AlertActivity.ALERT_NOT_ENOUGH_SPACE)));
		assertTrue(message(showAlert(AlertActivity.ALERT_NETWORKING_ERROR_WARNING)).startsWith("네트워크가"));
	}

	@Test
	public void quitNoClosesTheAlertAndYesGoesHome() {
		AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
				new Intent().putExtra(AlertActivity.ALERT_TYPE, AlertActivity.ALERT_QUIT_WARING)).setup().get();
		// The static flag is set by hand, so the assertion after the click shows that pressing No
		// clears it.
		AlertActivity.setIsAlert(true);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's work may be posted to the main looper, and idling runs it before the
		// finishing state and the flag are checked.
		ShadowLooper.idleMainLooper();
		assertTrue(alert.isFinishing());
		assertFalse(AlertActivity.getIsAlert());

		AlertActivity exit = Robolectric.buildActivity(AlertActivity.class,
				new Intent().putExtra(AlertActivity.ALERT_TYPE, AlertActivity.ALERT_QUIT_WARING)).setup().get();
		// Yes is expected to send the user to the home screen, which the test checks through the
		// category of the next started intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void messageCenterLoadsTheUrlWithHeadersAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The arguments after the URL come back below as the request headers device, social,
		// app_version, gameinfo_version and locale, in that order.
		NordeLio center = new NordeLio(activity, "https://news.example/center", "android", "kakao", "1.2", "7", "ko_KR");
		center.show();
		WebView web = (WebView) center.findViewById(R.id.katiemessagecenter_webview);
		assertEquals("https://news.example/center", shadowOf(web).getLastLoadedUrl());
		assertEquals("android", shadowOf(web).getLastAdditionalHttpHeaders().get("device"));
		assertEquals("kakao", shadowOf(web).getLastAdditionalHttpHeaders().get("social"));
		assertEquals("1.2", shadowOf(web).getLastAdditionalHttpHeaders().get("app_version"));
		assertEquals("7", shadowOf(web).getLastAdditionalHttpHeaders().get("gameinfo_version"));
		assertEquals("ko_KR", shadowOf(web).getLastAdditionalHttpHeaders().get("locale"));
		// Both the close button and the Back key must dismiss the dialog. It is shown again in
		// between, so the Back check starts from a visible dialog.
		center.findViewById(R.id.katiemessagecneter_close_button).performClick();
		assertFalse(center.isShowing());

		center.show();
		center.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(center.isShowing());
	}
}
