/*
 * Schedules and cancels local notifications through the system alarm service, delivering them as
 * broadcasts to LifoNotificationReceiver. Both static methods use a shared static context, set by
 * getInstance or setmContext, so one of those must run first. Register and cancel build intents
 * with the same action, receiver and package category, so a cancel with a given request code
 * targets the alarm registered with it.
 */
package org.cocos2dx.lib;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class LifoNativeManager
{
	private static final String	TAG				= "LifoNativeManager";

	static LifoNativeManager	sharedConnect	= null;

	public static Context		mContext;
	private static NotificationManager	mNotificationManager = null;

	public static Context getmContext()
	{
		return mContext;
	}

	public static void setmContext(Context mContext)
	{
		LifoNativeManager.mContext = mContext;
	}

	/**
	 * Creates the instance on the first call only, but replaces the shared context on every call,
	 * so the latest caller's context is used.
	 */
	public static LifoNativeManager getInstance(Context _conText)
	{
		if (sharedConnect == null)
		{
			sharedConnect = new LifoNativeManager(_conText);
		}
		mContext = _conText;
		return sharedConnect;
	}

	public LifoNativeManager(Context context)
	{
		mContext = context;
		
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static void cancelNotification(int requestId)
	{
		// Must match the registered intent in action, receiver class and category; extras are not
		// compared when matching.
		Intent intent = new Intent(mContext, LifoNotificationReceiver.class);
		intent.setAction("org.cocos2dx.lib.NOTI");
		intent.addCategory(mContext.getPackageName());

		// requestId must equal the requestCode given at registration, or no alarm is matched.
		PendingIntent notiPendingIntent = PendingIntent.getBroadcast(mContext, requestId, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		am.cancel(notiPendingIntent);
		
		Log.e("Notification call", "Notification cancel");
	}
	
	/*
	 * Schedules a local notification notoTime seconds from now.
	 */
	public static void registerAndroidLocalNotification(String title, String text, String ticker,
		int notoTime, int requestCode, int notiId, String soundFile)
	{
		Intent intent = new Intent(mContext, LifoNotificationReceiver.class);
		intent.setAction("org.cocos2dx.lib.NOTI");
		intent.addCategory(mContext.getPackageName());
		
		intent.putExtra("title", title);
		intent.putExtra("ticker", ticker);
		intent.putExtra("text", text);
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("notiId", notiId);
		intent.putExtra("soundFile", soundFile);
		
		// Update-current keeps one pending intent per request code and refreshes its extras, so
		// setting the alarm again with it replaces the earlier one.
		PendingIntent notiPendingIntent = PendingIntent.getBroadcast(mContext, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        
        // For example, notoTime 60 sets the trigger one minute after now; RTC_WAKEUP wakes the
        // device at that wall-clock time.
        calendar.add(Calendar.SECOND, notoTime);
		
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), notiPendingIntent);
		
		Log.e("Notification call", "Notification call");
	}
}
