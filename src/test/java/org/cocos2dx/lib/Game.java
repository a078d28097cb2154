package org.cocos2dx.lib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.FacebookAccount;
import com.facebook.Session;
import com.rentevo.traincity_fb.global.TrainCityActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game screen as the launcher does, and reads what reached the native game. */
public class Game {

	public static ActivityController<TrainCityActivity> start() {
		LifoFacebookConnect.sharedConnect = null;
		Session.setActiveSession(null);
		FacebookAccount.current = null;
		return Robolectric.buildActivity(TrainCityActivity.class).setup();
	}

	/** The calls that reached the native game, as the native stand-in reported them. */
	public static List<String> reports() {
		return logs("game");
	}

	/** The messages logged under tag. */
	public static List<String> logs(String tag) {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			logs.add(item.msg);
		return logs;
	}

	/** Runs the main looper until a call that starts with prefix reaches the native game. */
	public static String await(String prefix) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String report : reports())
				if (report.startsWith(prefix))
					return report;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		fail("no call " + prefix + " in " + reports());
		return null;
	}

	/** Lets the main looper and the handler threads run for a while. */
	public static void settle() {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
