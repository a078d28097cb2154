/*
 * Hosts the native game view and its Android lifecycle, and links it to analytics, offer, news
 * banner and crash reporting libraries. onCreate records campaign data from the launch URI, looks
 * up the views, registers three news banners and connects each library. onPause and onResume share
 * the cancel_resume flag. onResume resumes the GL view only once the keyguard is gone, and
 * otherwise retries every 100 ms, which onPause stops by setting the flag. onStart and onStop open
 * and close the analytics and gift sessions.
 */
package com.rentevo.traincity_fb.global;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.rentevo.lib.news.GvNews;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.views.GvViewController;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.google.analytics.tracking.android.EasyTracker;
import com.playhaven.src.publishersdk.content.PHContentView;
import com.tapjoy.TapjoyConnect;

import net.hockeyapp.android.CrashManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.LifoPlayHavenConnect;

/** Main activity, which extends from Cocos2dxActivity. 
 * In this class, RentevoGift library is used. **/
public class TrainCityActivity 
	extends 
	Cocos2dxActivity{
	
	static {
	  // Runs when the class loads, before any instance method can reach native code; the two
	  // libraries load in this order.
	  System.loadLibrary("cocosdenshion");
	  System.loadLibrary("game");
	}

    private Cocos2dxGLSurfaceView mGLView;
    /**
     * Set true by onPause and false at the start of each onResume; the delayed retry in onResume
     * reads it to stop polling once the activity has paused again.
     */
    private boolean cancel_resume;
    public static ProgressBar progressBar = null;
    
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Uri data = intent.getData();
		
		// Set activity to google analytics
		EasyTracker.getInstance().setContext(this); 
		// A utm_source parameter takes precedence: the campaign gets the URI path, not the query
		// value, and any referrer is then ignored. For example, with ?utm_source=a&referrer=b only
		// the path is recorded; the referrer is used only when utm_source is absent.
		if (data != null) {
			if (data.getQueryParameter("utm_source") != null) {
				EasyTracker.getTracker().setCampaign(data.getPath());
			}else if (data.getQueryParameter("referrer") != null) {
				EasyTracker.getTracker().setReferrer(data.getQueryParameter("referrer"));
			}
		} 

		// 화면 꺼짐 방지.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // progressBar is static; onDestroy clears it, so each new instance looks up and hides its own.
        if(progressBar == null)
        {
        	progressBar = (ProgressBar) findViewById(R.id.progress);
        	progressBar.setVisibility(ProgressBar.INVISIBLE);

        }

		super.setPackageName(getApplication().getPackageName());
		
        mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField((EditText)findViewById(R.id.textField));
        
        PHContentView.getRenderActivity(mGLView);       
        
        Log.e("onCreate!", "onCreate!");
        
		// start RentevoGift Library
        RentevoGift.connect(this, "YOUR_RENTEVO_GAME_ID", GvProfileData.getGid(), GvProfileData.getSale_cd(), GvProfileData.getCompany());

        //GvViewController
        GvViewController.shared().initialize(myActivity);
        // Must follow initialize, so the controller is set up before it is attached to the main
        // layout.
        GvViewController.shared().addToTargetViewGroup( (ViewGroup) findViewById(R.id.mainLayout) );


        // Registers three banner ids from GameConfig by index; the third gets different arguments
        // (2, 1), and it is the one onNewsClickEvent shows.
        GvNews.addNewsBannerAddressId(myActivity, GameConfig.rnGvNewsAddressIDs[0], 1, -1);
        GvNews.addNewsBannerAddressId(myActivity, GameConfig.rnGvNewsAddressIDs[1], 1, -1);
        GvNews.addNewsBannerAddressId(myActivity, GameConfig.rnGvNewsAddressIDs[2], 2, 1);
        GvNews.connect(this, "YOUR_RENTEVO_GAME_ID", "1.0.0", "1", getResolution());
        
    	// tapjoy
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        
    	// set Hockeyapp
        HA_checkForUpdates();

    }

    @Override
    public void onNewsClickEvent(String _message)
    {
        // Ignores the message and always shows the banner at index 2 registered in onCreate.
        showNewsBanner(GameConfig.rnGvNewsAddressIDs[2]);
    }
    
	private void HA_checkForUpdates() {
	}
	

    @Override
    protected void onPause() {
    	cancel_resume = true;
        super.onPause();
        
        KeyguardManager km = (KeyguardManager)this.getSystemService( Context.KEYGUARD_SERVICE );
		boolean LockScreen = km.inKeyguardRestrictedInputMode();
		PowerManager pm = (PowerManager) this.getSystemService( Context.POWER_SERVICE );
		boolean isScreenOff = !pm.isScreenOn();
		// The GL view is paused only when the device is locked or the screen is off, or when both
		// the popup flag and an alert are active; any other pause leaves rendering running.
		if( LockScreen || isScreenOff ) {
			mGLView.onPause();			
		}
		else if( LifoPlayHavenConnect.isPlayHavenPopup && AlertActivity.getIsAlert() )
			mGLView.onPause();
    }

    @Override
    protected void onNewIntent (Intent intent)
    {
    	// -1 marks an intent without the extra, so notificationCallBack runs only for intents that
    	// carry a request code.
    	int requestCode = intent.getIntExtra("requestCode", -1);
    	Log.e("onResume!", "requestCode : "+requestCode);
    	if( -1 != requestCode ) {
    		Log.e("onNewIntent", "RequestCode : "+requestCode );
    		notificationCallBack( requestCode );
    	}
        	
    	super.onNewIntent (intent); 
    }
    
    @Override
    protected void onResume() {
    	  System.out.println ("ONRESUME_START");
        super.onResume();
        cancel_resume = false;
        
        // wait while the keyguard is up and the screen stays on
        // Polls the keyguard; while it is up with the screen on, the check runs again every
        // 100 ms until the lock clears, the screen turns off or onPause cancels it.
        KeyguardManager km = (KeyguardManager)this.getSystemService( Context.KEYGUARD_SERVICE );
    	boolean LockScreen = km.inKeyguardRestrictedInputMode();
    	// Resume path: the GL view restarts, the popup flag is reset, all of this app's
    	// notifications are cleared and crash reports are checked, then the method returns.
    	if(!LockScreen && !cancel_resume) {
    		System.out.println("ONREUME2");
	        mGLView.onResume();
	        LifoPlayHavenConnect.isPlayHavenPopup = false;
		        
	        NotificationManager mNotificationManager = (NotificationManager)
	                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	        mNotificationManager.cancelAll();
		        
	        // checkForCrashes
	        HA_checkForCrash();
		        
	        // 정상 반환
	        return;
    	}

    	PowerManager pm = (PowerManager) this.getSystemService( Context.POWER_SERVICE );
    	boolean isScreenOff = !pm.isScreenOn();
    	// With the screen off there is no retry, so the GL view stays paused until the system
    	// calls onResume again.
    	if(isScreenOff)
    	{
        	// 백그라운드에서 해당 신호를 무시하자
    		System.out.println ("ONREUME FAILED");
    		return;
    	}
    	else
    	{
    		// Checks again in 100 ms without holding the main thread, so onPause can still cancel it.
    		new Handler(getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					// Re-entering onResume calls super.onResume again and resets cancel_resume
					// before the keyguard check repeats.
					if(!cancel_resume) onResume();
				}
			}, 100);
    		return;
    	}
    }
    
    /**
     * crashmanager
     */
    private void HA_checkForCrash() {
		CrashManager.register(this, "00000000000000000000000000000000"); // your 32-character HockeyApp app id
	}

	@Override
    protected void onStart(){ 
            super.onStart(); 
            // Paired with onStop: the tracker and gift sessions start here and end there, while
            // the news session begun by connect in onCreate only ends in onStop.
            EasyTracker.getInstance().activityStart(this);
            RentevoGift.startSession();
        
    } 

    @Override 
    protected void onStop(){ 
        super.onStop(); 
        EasyTracker.getInstance().activityStop(this);
        RentevoGift.endSession();
        GvNews.endSession();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clears the static reference so the next instance looks up its own progress bar in
        // onCreate.
        progressBar = null;
    }
}
