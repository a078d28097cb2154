/*
 * Robolectric tests check the analytics wrappers and the Facebook device-id helper by reading what
 * they log and what the tracker records. The Flurry and Tordemex wrappers are singletons fetched
 * with getInstance. The tests call their methods in sequence and compare the log lines under each
 * library's tag, in order. A nested content provider is registered at the Facebook attribution
 * authority, so the device-id helper reads rows the test supplies: first with no provider, then an
 * empty cursor, then one value.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Transaction;
import com.rentevo.traincity_fb.global.TrainCityActivity;
import com.tordemex.android.lib.TordemexFBLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/**
	 * Builds a map from alternating keys and values. An odd count throws at pairs[i + 1], and a
	 * repeated key keeps the later value, e.g. map("a","1","a","2") gives {a=2}. Null values are
	 * stored as given.
	 */
	private static HashMap<String, String> map(String... pairs) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}

	@Test
	public void flurryKeepsTheFirstContext() throws Exception {
		// The singleton field is cleared by reflection, so getInstance builds a new instance in
		// this test instead of returning one left from an earlier test.
		Field shared = LifoFlurryConnect.class.getDeclaredField("sharedConnect");
		shared.setAccessible(true);
		shared.set(null, null);
		TrainCityActivity game = Game.start().get();
		// The first getInstance call fixes the context. The later call with the application
		// returns that same instance, which is why the session log lines name TrainCityActivity.
		LifoFlurryConnect.getInstance(game);
		LifoFlurryConnect flurry = LifoFlurryConnect.getInstance(RuntimeEnvironment.getApplication());
		flurry.onStartSession("fkey");
		flurry.logEvent("build");
		flurry.logEvent("buy", map("item", "train"));
		flurry.endTimedEvent("build");
		flurry.onEndSession();
		assertEquals(java.util.Arrays.asList("onStartSession TrainCityActivity fkey", "logEvent build",
				"logEvent buy {item=train}", "endTimedEvent build", "onEndSession TrainCityActivity"), Game.logs("FlurryAgent"));
	}

	@Test
	public void tordemexSessionsAndCallsReachTordemex() {
		LifoTordemexConnect tordemex = LifoTordemexConnect.getInstance(RuntimeEnvironment.getApplication());
		// The test session logs false and the production session logs true plus the Facebook app
		// id, as the expected list below shows.
		tordemex.startTordemexSessionAsTest("tkey");
		tordemex.startTordemexSessionAsProduction("tkey");
		tordemex.stopSession();
		tordemex.sendDeviceInformation(map("os", "android"));
		tordemex.enableDebug();
		tordemex.disableDebug();
		tordemex.applicationAdded(map("app", "train"));
		assertEquals(java.util.Arrays.asList("startSession tkey test false",
				"startSession tkey production true YOUR_FACEBOOK_APP_ID", "stopSession",
				"sendDeviceInformation {os=android}", "enableDebug", "disableDebug", "applicationAdded {app=train}"),
				Game.logs("Tordemex"));
	}

	@Test
	public void customEventAndRevenueHandOnlyTheKnownKeys() {
		LifoTordemexConnect tordemex = LifoTordemexConnect.getInstance(RuntimeEnvironment.getApplication());
		// Of the five keys, st2 has a null value and x is not a known key. The log must keep st1,
		// v and l and drop both of the others.
		tordemex.customEvent("level", map("st1", "a", "st2", null, "v", "3", "l", "9", "x", "drop"));
		String event = Game.logs("Tordemex").get(0);
		assertTrue(event, event.startsWith("customEvent level {") && event.contains("st1=a") && event.contains("v=3")
				&& event.contains("l=9") && !event.contains("st2") && !event.contains("x="));

		// The count is read before the call, so the new transaction's index is known even if
		// earlier tests already added transactions to the shared tracker.
		int sent = EasyTracker.getTracker().transactions.size();
		// Unlike customEvent, revenue drops v and keeps only st1 and st2. st1 becomes the item
		// category, and st2 becomes both the sku and the name, with price 1100 and quantity 1.
		tordemex.revenueTracking(1100, map("st1", "gems", "st2", "gem10", "v", "drop"));
		String revenue = Game.logs("Tordemex").get(1);
		assertTrue(revenue, revenue.startsWith("revenueTracking 1100 {") && revenue.contains("st1=gems")
				&& revenue.contains("st2=gem10") && !revenue.contains("v="));
		Transaction transaction = EasyTracker.getTracker().transactions.get(sent);
		assertEquals(1100, transaction.total);
		// The transaction id is a millisecond timestamp, and the 5000 ms window leaves room for
		// the time the test takes to run.
		assertTrue(Math.abs(Long.parseLong(transaction.id) - System.currentTimeMillis()) < 5000);
		Transaction.Item item = transaction.items.get(0);
		assertEquals("gem10", item.sku);
		assertEquals("gem10", item.name);
		assertEquals(1100, item.price);
		assertEquals(1, item.quantity);
		assertEquals("gems", item.category);
	}

	/** Facebook's attribution provider, with the rows a test gives it. */
	public static class AttributionProvider extends ContentProvider {
		/**
		 * Static, so the test can swap rows between queries. Every query returns this same cursor,
		 * and the test builds a new cursor before each call that reads it.
		 */
		static MatrixCursor rows;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void facebookDeviceIdComesFromTheAttributionProvider() {
		Application app = RuntimeEnvironment.getApplication();
		TordemexFBLib lib = TordemexFBLib.getInstance();
		// With no provider registered at the authority, both the raw and the hashed lookup return
		// null.
		assertNull(lib.generateDeviceIDFromCookie(app));
		assertNull(lib.generateDeviceIDFromCookieHashed(app, "key"));

		// Registering at this authority sends the library's attribution queries to
		// AttributionProvider.
		Robolectric.setupContentProvider(AttributionProvider.class, "com.facebook.katana.provider.AttributionIdProvider");
		AttributionProvider.rows = new MatrixCursor(new String[] { "aid" });
		// A cursor that has the aid column but no rows still gives null.
		assertNull(lib.generateDeviceIDFromCookie(app));

		AttributionProvider.rows = new MatrixCursor(new String[] { "aid" });
		AttributionProvider.rows.addRow(new Object[] { "AbC-12 x" });
		assertEquals("AbC-12 x", lib.generateDeviceIDFromCookie(app));
		AttributionProvider.rows = new MatrixCursor(new String[] { "aid" });
		AttributionProvider.rows.addRow(new Object[] { "AbC-12 x" });
		// The hashed lookup with key gives a fixed hex string rather than the raw value; the
		// expected string is pinned by the test.
		assertEquals("5139de46fbf16ce512433a070301ff06", lib.generateDeviceIDFromCookieHashed(app, "key"));

		AttributionProvider.rows = new MatrixCursor(new String[] { "aid" });
		AttributionProvider.rows.addRow(new Object[] { "" });
		// An empty attribution value gives an empty string from the hashed lookup instead of a
		// digest, and by this point something has been logged under Tordemex.
		assertEquals("", lib.generateDeviceIDFromCookieHashed(app, "key"));
		assertFalse(ShadowLog.getLogsForTag("Tordemex").isEmpty());
	}
}
