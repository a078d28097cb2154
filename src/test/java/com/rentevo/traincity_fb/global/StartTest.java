/*
 * A Robolectric test follows the launch path. A launcher intent goes to the licensing activity,
 * which forwards to the game screen and finishes itself. The forwarded intent is then reused to
 * build the game activity, so the gid extra it carries is what the game sees. After setup the test
 * checks the static state that startup leaves in the ad, news, gift and analytics libraries, along
 * with the TapjoyConnect log.
 */
package com.rentevo.traincity_fb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.playhaven.src.publishersdk.content.PHContentView;
import com.rentevo.lib.news.GvNews;
import com.rentevo.nexus2.cpi.RentevoGift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheGameScreen() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		DRMLicensing drm = Robolectric.buildActivity(DRMLicensing.class, launch).setup().get();
		Intent next = shadowOf(drm).getNextStartedActivity();
		assertEquals(TrainCityActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(GameConfig.GID, next.getIntExtra("gid", 0));
		// isFinishing shows that the licensing screen closed itself after forwarding to the game.
		assertTrue(drm.isFinishing());

		TrainCityActivity game = Robolectric.buildActivity(TrainCityActivity.class, next).setup().get();
		ViewGroup main = (ViewGroup) game.findViewById(R.id.mainLayout);
		assertSame(game.findViewById(R.id.game_gl_surfaceview), PHContentView.renderView);
		assertEquals(ProgressBar.INVISIBLE, TrainCityActivity.progressBar.getVisibility());
		// Only the last child of mainLayout is inspected, so this check depends on the view tagged
		// GvViewController being added after all the others.
		assertEquals("GvViewController", main.getChildAt(main.getChildCount() - 1).getTag());
		assertEquals(2257, GvNews.banners.get(GvNews.banners.size() - 1)[0]);
		assertSame(game, GvNews.connected);
		assertEquals("YOUR_RENTEVO_GAME_ID", RentevoGift.gameId);
		assertSame(game, EasyTracker.getInstance().context);
		// Exactly one entry under this tag means the connection was logged once during setup, not
		// once per screen or per lifecycle call.
		assertEquals(1, ShadowLog.getLogsForTag("TapjoyConnect").size());
		System.out.println("The game screen is up: " + game.getLocalClassName() + " on layout main, "
				+ main.getChildCount() + " views in mainLayout");
	}
}
