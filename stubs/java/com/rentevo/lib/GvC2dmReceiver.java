// Stand-in for the maker's library com.rentevo.lib (not served): the receiver of the maker's C2DM
// pushes. A received message that carries the maker's "message" field goes to onNotification.
package com.rentevo.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GvC2dmReceiver extends BroadcastReceiver {
	/** How many notifications were posted; each one's id counts up from it. */
	protected static int notifyCount = 0;
	/** When set, no toast is shown for a message. */
	public static boolean disableToast = false;

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())
				&& intent.getStringExtra("message") != null)
			onNotification(context, intent);
	}

	public abstract void onNotification(Context context, Intent intent);
}
