// Stand-in for the maker's promotion view controller (a promotion service, not rebuilt): a plain
// view, attached to the group that the game names.
package com.rentevo.lib.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class GvViewController {
	private static final GvViewController shared = new GvViewController();
	private View view;

	public static GvViewController shared() {
		return shared;
	}

	public void initialize(Activity activity) {
		view = new View(activity);
		view.setTag("GvViewController");
	}

	public void addToTargetViewGroup(ViewGroup group) {
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		group.addView(view, new ViewGroup.LayoutParams(0, 0));
	}
}
