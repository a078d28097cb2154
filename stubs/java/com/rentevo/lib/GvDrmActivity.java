// Stand-in for the maker's library com.rentevo.lib (not served): the launch screen's base, which
// opens the game's component named in GvProfileData with the profile data, and closes itself.
package com.rentevo.lib;

import android.app.Activity;
import android.content.Intent;

import com.rentevo.lib.profile.GvProfileData;

public class GvDrmActivity extends Activity {

	public void startGameActivity() {
		Intent intent = new Intent();
		intent.setClassName(this, GvProfileData.getComponentName());
		if (getIntent().getExtras() != null)
			intent.putExtras(getIntent().getExtras());
		intent.putExtras(GvProfileData.makeProfileBundleData());
		startActivity(intent);
		finish();
	}
}
