/*
 * Shows a web page in a full-screen translucent dialog over a dimmed backdrop. The constructor
 * only stores the URL and five header values; onCreate inflates the layout, sets up the WebView
 * and loads the URL with those values sent as request headers. Both the close button and the back
 * key dismiss the dialog.
 */
package com.nordelio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.rentevo.traincity_fb.global.R;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class NordeLio extends Dialog
{
	private Context _context;
	private String _url;
	private String _header_device;
	private String _header_social;
	private String _header_appVersion;
	private String _header_gameinfoVersion;
	private String _header_locale;
	
	private FrameLayout _overlay_layout;
	private WebView _overlay_view;
	private Button _close_button;

	public NordeLio(Context arg_context,
			String arg_url,
			String arg_device,
			String arg_social,
			String arg_appVersion,
			String arg_gameinfoVersion,
			String arg_locale)
	{
		// The translucent fullscreen theme without a title bar lets the dimmed window behind show
		// around the page.
		super(arg_context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this._context = arg_context;
		this._url = arg_url;
		this._header_device = arg_device;
		this._header_social = arg_social;
		this._header_appVersion = arg_appVersion;
		this._header_gameinfoVersion = arg_gameinfoVersion;
		this._header_locale = arg_locale;
		
	}
	

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			
		// Dims what lies behind the dialog to 0.8, on a scale from 0 (no dimming) to 1 (black).
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.dialog_katie_message_center);
		
		_overlay_layout = (FrameLayout)findViewById(R.id.katiemessagecenter_layout);
		_overlay_view = (WebView)findViewById(R.id.katiemessagecenter_webview);

		// A fully transparent background lets the dim layer show through wherever the page paints
		// nothing.
		_overlay_view.setBackgroundColor(0x00000000);
		_overlay_view.getSettings().setUseWideViewPort(true);
		_overlay_view.getSettings().setSupportZoom(true);
		_overlay_view.getSettings().setLoadWithOverviewMode(true);
		_overlay_view.getSettings().setJavaScriptEnabled(true);
		// Scale 0 leaves the starting zoom to the WebView, which with wide viewport and overview
		// mode fits the page to the screen width.
		_overlay_view.setInitialScale(0);
		_overlay_view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// Header names are fixed; a null argument gives a null value, and these headers go only
		// with this first request.
		HashMap<String, String> customHeaderMap = new HashMap<String, String>();
		customHeaderMap.put("device", this._header_device);
		customHeaderMap.put("social", this._header_social);
		customHeaderMap.put("app_version", this._header_appVersion);
		customHeaderMap.put("locale", this._header_locale);
		customHeaderMap.put("gameinfo_version", this._header_gameinfoVersion);
		_overlay_view.loadUrl(this._url, customHeaderMap);
		
		
		_close_button = (Button)findViewById(R.id.katiemessagecneter_close_button);
		_close_button.setBackgroundResource(R.drawable.btt_popclose_on_set3);
		_close_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		
		setOnKeyListener(new Dialog.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				// Returning true consumes the back key so default handling does not also run;
				// other keys return false.
				if(keyCode == KeyEvent.KEYCODE_BACK)	{ dismiss(); return true; }
				else																	{ return false; }
			}
		});
	}
	
}
