/*
 * Shows one of three non-cancelable dialogs, chosen by the integer extra "alertType" in the
 * launching intent. onCreate builds all three AlertDialog.Builder objects into static fields, and
 * onResume shows the matching one once for each instance. Every exit-style button sends the user
 * to the home screen and then kills the process. The quit dialog's "No" button instead finishes
 * the activity, and finish clears the shared isAlert flag. onDestroy sets the builders back to
 * null, so the static getters return null once no instance is alive.
 */
package com.rentevo.traincity_fb.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxNativeWrapperActivity;

public class AlertActivity extends Activity {
	
	final public static String ALERT_TYPE = "alertType";
	final public static int ALERT_NETWORKING_ERROR_WARNING = 0;
	final public static int ALERT_QUIT_WARING = 1;
	final public static int ALERT_NOT_ENOUGH_SPACE = 2;
	
	private static AlertDialog.Builder quitAlert = null;
	private static AlertDialog.Builder notEnoughSpaceAlert = null;
	private static AlertDialog.Builder networkErrorQuitAlert = null;
	
	private static boolean isAlert = false;
	/**
	 * Per instance, so a newly created AlertActivity starts at false and shows its dialog again.
	 */
	private boolean shown = false;
	
	public static boolean getIsAlert() {
		return isAlert;
	}

	public static void setIsAlert(boolean isAlert) {
		AlertActivity.isAlert = isAlert;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		initQuitAlert();
		initNetworkErrorQuitAlert();
		initNotEnoughSpaceAlert();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Clears the shared flag on every finish, including the one from the quit dialog's
		// negative button.
		AlertActivity.setIsAlert(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Static builders hold this activity as their context, so they are dropped once the
		// activity dies.
		quitAlert = notEnoughSpaceAlert = networkErrorQuitAlert = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The dialog stays up across a pause, so a later resume shows no second one.
		if(shown) return;
		shown = true;
		
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// A missing key makes Bundle.getInt return 0, which selects the network error dialog.
		int alertType = bundle.getInt(AlertActivity.ALERT_TYPE);
		
		
		// A type outside 0 to 2 shows nothing and leaves the activity open with no dialog.
		switch(alertType) {
		case AlertActivity.ALERT_NETWORKING_ERROR_WARNING:
			networkErrorQuitAlert.show();
			break;
		case AlertActivity.ALERT_QUIT_WARING:
			quitAlert.show();
			break;
		case AlertActivity.ALERT_NOT_ENOUGH_SPACE:
			notEnoughSpaceAlert.show();
			break;
		}
	}

	private void initQuitAlert()
	{
		String exit_message = "Are you sure you want to quit?";
		String yes_button = "Yes";
		String no_button = "No";
		
		// The Korean strings replace the English defaults only when isKrLanguage reports true; the
		// same choice repeats in each init method.
		if(Cocos2dxNativeWrapperActivity.isKrLanguage())
		{
			exit_message = "게임을 종료합니다";
			yes_button = "네";
			no_button = "아니오";
		}
		
		quitAlert = new AlertDialog.Builder(this)
		.setMessage(exit_message)
		.setCancelable(false)
		.setPositiveButton(yes_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {					
				// The home intent is sent before killProcess, because no code after killProcess
				// runs.
				Intent launchHome = new Intent(Intent.ACTION_MAIN);
				launchHome.addCategory(Intent.CATEGORY_DEFAULT);
				launchHome.addCategory(Intent.CATEGORY_HOME);
				
				startActivity(launchHome);
				
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		})
		.setNegativeButton(no_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Goes through the overridden finish, which also resets isAlert.
				finish();
			}
		});
	}
	
	public static AlertDialog.Builder getQuitAlert()
	{
		return quitAlert;
	}
	
	private void initNetworkErrorQuitAlert()
	{
		String network_message = "Cannot run the program due to bad network connection. Please try again after checking your network settings.";
		String exit_button = "Exit";
		
		if(Cocos2dxNativeWrapperActivity.isKrLanguage())
		{
			network_message = "네트워크가 연결되지 않았습니다.\n" + "게임을 종료합니다.";
			exit_button = "확인";
		}
		
		networkErrorQuitAlert = new AlertDialog.Builder(this)
		.setMessage(network_message)
		.setCancelable(false)
		.setPositiveButton(exit_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent launchHome = new Intent(Intent.ACTION_MAIN);
				launchHome.addCategory(Intent.CATEGORY_DEFAULT);
				launchHome.addCategory(Intent.CATEGORY_HOME);
				
				startActivity(launchHome);
				
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	public static AlertDialog.Builder getNetworkErrorQuitAlert()
	{
		return networkErrorQuitAlert;
	}
	
	private void initNotEnoughSpaceAlert()
	{
		String not_enough_message = "require 50MB free space for running.";
		String exit_button = "Exit";
		
		if(Cocos2dxNativeWrapperActivity.isKrLanguage())
		{
			not_enough_message = "50MB 이상의 여유공간이 필요합니다.";
			exit_button = "종료";
		}
		
		notEnoughSpaceAlert = new AlertDialog.Builder(this)
		.setMessage(not_enough_message)
		.setCancelable(false)
		.setPositiveButton(exit_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent launchHome = new Intent(Intent.ACTION_MAIN);
				launchHome.addCategory(Intent.CATEGORY_DEFAULT);
				launchHome.addCategory(Intent.CATEGORY_HOME);
				
				startActivity(launchHome);
				
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	public static AlertDialog.Builder getNotEnoughSpaceAlert()
	{
		return notEnoughSpaceAlert;
	}
}
