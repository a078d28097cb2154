// Stand-in for PlayHaven's library (an ad service, not rebuilt): keeps the view that its popups
// render over.
package com.playhaven.src.publishersdk.content;

import android.util.Log;
import android.view.View;

public class PHContentView {
	public static View renderView = null;

	public static void getRenderActivity(View view) {
		renderView = view;
		Log.i("PHContentView", "getRenderActivity " + view.getClass().getSimpleName());
	}
}
