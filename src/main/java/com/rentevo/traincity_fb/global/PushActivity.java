/*
 * Shows a dialog built from push extras and routes the user onward. The dialog title is the
 * sender, the body is the message, and the button labels come from "leftbtn" and "rightbtn",
 * defaulting to "OK" and "CANCLE". The positive button starts _targetIntent and then closes; the
 * negative button or any dismissal only closes. The target views the "callback" URI, or opens
 * DRMLicensing by class name. Missing extras become an empty bundle, so every field reads null and
 * the defaults apply.
 */
package com.rentevo.traincity_fb.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentevo.lib.utils.GvUtils;

public class PushActivity extends Activity {
	
	Intent _targetIntent;
	PendingIntent pendingIntent;
	AlertDialog alert;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent _intent = getIntent();
		Bundle bundle = _intent.getExtras() != null ? _intent.getExtras() : new Bundle();
		String _title = bundle.getString("title");
		String _sender = bundle.getString("sender");
		String _message = bundle.getString("message");
		String strType = bundle.getString("pushtype");
		if(strType != null)
		try {			
			// The parsed value is discarded; bad input only prints a stack trace.
			Integer.parseInt(strType);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String _lbtn = bundle.getString("leftbtn");
		String _rbtn = bundle.getString("rightbtn");
		if(_lbtn == null)_lbtn = "OK";
		if(_rbtn == null)_rbtn = "CANCLE";
		String _callback = bundle.getString("callback");
				
		if(_callback != null && _callback.length() >= 8)
			_targetIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(_callback));
		else{			
			_targetIntent = new Intent(Intent.ACTION_MAIN);
			_targetIntent.setClassName(this, getPackageName() + ".DRMLicensing");
			GvUtils.log( "make intent for " + getPackageName() + ".DRMLicensing");
		}
		// Forwards every push extra to whichever target was chosen.
		_targetIntent.putExtras(bundle);
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alert = alertBuilder
		.setTitle(_sender)
		.setMessage(_message)
		.setIcon(R.drawable.icon)
		.setPositiveButton(_lbtn, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				PushActivity.this.start();
				PushActivity.this.finishAct();
			}
		})
		.setNegativeButton(_rbtn, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				PushActivity.this.finishAct();
			}
		}).create();
		// Back-key or outside-touch dismissal also closes the activity, not only the buttons.
		alert.setOnDismissListener(new DialogInterface.OnDismissListener(){

			@Override
			public void onDismiss(DialogInterface dialog) {
				PushActivity.this.finishAct();
			}
			
		});
		alert.show();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void finishAct() {
		// Cancels the dialog before finishing so it doesn't outlive its window.
		alert.cancel();
		finish();
	}
	
	public final void start(){
		startActivity(_targetIntent);
	}
}
