/*
 * Turns an incoming push intent into a custom status-bar notification and then, depending on
 * "pushtype", either opens PushActivity or shows a toast. The extras title, sender, message and
 * pushtype feed the RemoteViews layout, the notification ticker and the popup. notifyCount and
 * disableToast are inherited rather than declared here.
 */
package com.rentevo.traincity_fb.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.rentevo.lib.GvC2dmReceiver;

import java.util.Calendar;

public class C2dmBroadcastReceiver extends GvC2dmReceiver {
 
 public void onNotification(Context _context, Intent _intent) {
  Bundle	bundle = _intent.getExtras();
  String _title = bundle.getString("title");
  String _sender = bundle.getString("sender");
  // Requires the "message" extra, because the String copy constructor throws on null.
  String _message = new String(bundle.getString("message"));
  String strType = bundle.getString("pushtype");
  int _type = 1;
  // pushtype stays 1 when it is absent or not numeric: "2" gives 2, while "abc" falls back to 1.
  if(strType != null)
	try {			
		_type = Integer.parseInt(strType);
	} catch (NumberFormatException e) {
		_type = 1;
		e.printStackTrace();
	}
  
  // Wraps the received intent itself, with request code 0 and no flags.
  PendingIntent pendingIntent = PendingIntent.getActivity(_context, 0, _intent, 0);
  // Get current time
  Calendar c = Calendar.getInstance();
  int mHour = c.get(Calendar.HOUR_OF_DAY);
  int mMinute = c.get(Calendar.MINUTE);
  
  // pack the data for custom notification.
  RemoteViews contentView = new RemoteViews(_context.getPackageName(), R.layout.custom_notification);
  contentView.setImageViewResource(R.id.noti_icon, R.drawable.icon);
  contentView.setTextViewText(R.id.noti_sender, _sender);
  // Zero-pads both fields, so 9:05 is shown as "09:05".
  contentView.setTextViewText(R.id.noti_time, pad(mHour) + ":" + pad(mMinute));
  contentView.setTextViewText(R.id.noti_message, _message);
  
  Notification notif = new Notification(R.drawable.icon, _title, System.currentTimeMillis());
  notif.contentView = contentView;
  notif.contentIntent = pendingIntent;
  // Android reads this as alternating off and on durations in ms: wait 100, vibrate 250, wait 100,
  // vibrate 500.
  notif.vibrate = new long[]{100, 250, 100, 500};
  notif.defaults |= Notification.DEFAULT_SOUND;
  notif.flags |= Notification.FLAG_AUTO_CANCEL;
  
  NotificationManager nm = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
  // each notification gets its own id above a fixed base
  nm.notify(R.drawable.icon+notifyCount++, notif);
  
  // pop up by type.
  if(_type == 2){
  	Intent _targetIntent = new Intent(Intent.ACTION_MAIN);
  	// Resolved by name as the package name plus ".PushActivity", and it gets every push extra.
  	// NEW_TASK is needed because a receiver context has no task to start it in.
  	_targetIntent.setClassName(_context, _context.getPackageName() + ".PushActivity");
  	_targetIntent.putExtras(bundle);
  	_targetIntent.addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK);
  	_context.startActivity(_targetIntent);	
  }
  else if(!disableToast) {
  	Toast toast = Toast.makeText(_context, 
  			_title + "\n" 
  			+ _sender + "\n" 
  			+ _message + "\n",
  			Toast.LENGTH_LONG);
  	// The toast is pinned near the top, 150 px down, and centered horizontally.
  	toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
  	toast.show();
  }
 }

 private String pad(int c) {
  return (c >= 10) ? String.valueOf(c) : "0" + String.valueOf(c);
 }
}
