/*
 * Passes analytics calls straight to FlurryAgent through one lazily created shared instance, which
 * keeps the context from its first creation for starting and ending Flurry sessions.
 */
package org.cocos2dx.lib;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class LifoFlurryConnect {

	private static LifoFlurryConnect sharedConnect = null;
	private Context context;
	
	public LifoFlurryConnect(Context context) {
		this.context = context;
	}
	
	/**
	 * The context given on the first call is kept, and later contexts are ignored.
	 */
	public static LifoFlurryConnect getInstance(Context context) {
		if(sharedConnect == null)
			sharedConnect = new LifoFlurryConnect(context);
		return sharedConnect;
	}
	
	public void logEvent(String eventId) {
		FlurryAgent.logEvent(eventId);
	}
	
	public void logEvent(String eventId, HashMap<String, String> params) {
		FlurryAgent.logEvent(eventId, params);
	}
	
	public void onStartSession(String apikey) {
		FlurryAgent.onStartSession(context, apikey);
	}
	
	public void onEndSession() {
		FlurryAgent.onEndSession(context);
	}
	
	public void endTimedEvent(String eventId) {
		FlurryAgent.endTimedEvent(eventId);
	}
	
}
