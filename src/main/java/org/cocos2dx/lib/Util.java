/*
 * Shows a message in a short toast on the given context.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.Toast;

public class Util {
	public static void toast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
