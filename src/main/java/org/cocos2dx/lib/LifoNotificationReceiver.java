/*
 * Turns an alarm broadcast into a status-bar notification. The extras give the ticker, title, text
 * and an optional sound, and the tap intent reopens the game screen carrying the same requestCode,
 * so the game can tell which notification brought it back.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Shows the local notification that LifoNativeManager's alarm carries; a tap opens the game screen. */
public class LifoNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The value is -1 when the extra is missing. It is also the PendingIntent request code, so
		// each code gets its own pending intent, and FLAG_UPDATE_CURRENT refreshes that intent's
		// extras.
		int requestCode = intent.getIntExtra("requestCode", -1);
		Intent callIntent = new Intent();
		callIntent.setClassName(context, context.getPackageName() + ".TrainCityActivity");
		callIntent.putExtra("requestCode", requestCode);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, callIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setTicker(intent.getStringExtra("ticker"))
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("text"))
				.setContentIntent(pendingIntent)
				.setAutoCancel(true);
		String soundFile = intent.getStringExtra("soundFile");
		// The sound must be a raw resource, and any extension is cut off, so both "train.mp3" and
		// "train" name raw/train.
		if (soundFile != null && soundFile.length() > 0)
			builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/"
					+ soundFile.replaceFirst("\\.[^.]*$", "")));

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is notiId when it is given, else requestCode, so a repeat with the
		// same id replaces the earlier notification.
		nm.notify(intent.getIntExtra("notiId", requestCode), builder.build());
	}
}
