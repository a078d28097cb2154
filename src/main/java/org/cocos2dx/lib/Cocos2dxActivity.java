package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import com.facebook.Session;
import com.rentevo.lib.news.GvNews;
import com.rentevo.traincity_fb.global.R;

/**
 * The game screen's base: shows layout main, keeps the running activity for the libraries, and
 * joins the Facebook session and the news banners to it.
 */
public class Cocos2dxActivity extends Cocos2dxNativeWrapperActivity implements GvNews.OnNewsClickListener {

	protected static Activity myActivity = null;
	protected static String packageName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		setContentView(R.layout.main);

		// The shared connector must hold this activity before any session event arrives.
		LifoFacebookConnect.getInstance(this);
		if (Session.getActiveSession() == null)
			Session.setActiveSession(new Session(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}

	protected Point getResolution() {
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		return size;
	}

	public void showNewsBanner(int addressId) {
		GvNews.showNewsBanner(this, addressId);
	}

	@Override
	public void onNewsClickEvent(String message) {
	}
}
