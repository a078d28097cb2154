/*
 * Receives GCM events through GCMBaseIntentService, which is given PROJECT_ID (the same string as
 * APIKEY) as the sender id. The registration, unregistration and error callbacks only log the id
 * stored by GCMRegistrar. onMessage turns the pushed "ticker", "title" and "text" extras into a
 * notification that opens TrainCityActivity.
 */
package com.rentevo.traincity_fb.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

public class GCMIntentService extends GCMBaseIntentService {
	
	private static final String tag = "GCMIntentService";
	
	public static final String APIKEY = "YOUR_GCM_SENDER_ID";
	public static final String PROJECT_ID = APIKEY;

	public GCMIntentService() {
        super(PROJECT_ID);
        
        Log.e("GCM", "생성자 실행");
    }

    /**
     * Method called on device registered
    **/
    @Override
    protected void onRegistered(Context context, String registrationId) {
    	// Logs the stored id from GCMRegistrar rather than the registrationId parameter.
    	Log.e("GCM", "on register gcm id : " + GCMRegistrar.getRegistrationId(this));
    }

    /**
     * Method called on device unregistered
     * */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	Log.e("GCM", "on unregister gcm id : " + GCMRegistrar.getRegistrationId(this));
    }

    /**
     * 푸시를 받으면 로컬 알림을 만듭니다.
     * */
    @Override
    protected void onMessage(Context context, Intent intent) {
    	// Defaults to -1 when absent. It serves as both the PendingIntent request code and the
    	// notification id, so two pushes with requestCode 7 leave one notification showing the
    	// later text.
    	int requstCode = intent.getIntExtra("requestCode",-1);
    	
		Notification localNotification = new Notification(R.drawable.icon,
				intent.getStringExtra("ticker"), System.currentTimeMillis());
		
		// The tap target receives the same requestCode as an extra; FLAG_UPDATE_CURRENT replaces
		// the extras of an earlier pending intent with that code.
		Intent callIntent = new Intent(context, TrainCityActivity.class);
		callIntent.putExtra("requestCode", requstCode);
		PendingIntent localNotiPendingIntent = PendingIntent.getActivity(
				context, requstCode, callIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		localNotification.setLatestEventInfo(context, intent.getStringExtra("title"),
				intent.getStringExtra("text"), localNotiPendingIntent);

		localNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		// DEFAULT_ALL turns on the default sound, vibration and lights together.
		localNotification.defaults |= Notification.DEFAULT_ALL;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify( requstCode , localNotification);        
    }

    /**
     * Method called on Error
     * */
    @Override
    protected void onError(Context context, String errorId) {
    	
    	 
    	Log.e("GCM", "on error gcm id : " + GCMRegistrar.getRegistrationId(this));
    }
}
