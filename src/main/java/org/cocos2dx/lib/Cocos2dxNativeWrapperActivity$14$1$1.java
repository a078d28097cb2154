package org.cocos2dx.lib;

import android.os.Looper;

class Cocos2dxNativeWrapperActivity$14$1$1 implements Runnable {
	final Cocos2dxNativeWrapperActivity$14$1 outer;

	Cocos2dxNativeWrapperActivity$14$1$1(Cocos2dxNativeWrapperActivity$14$1 outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// Runs on the handler thread made in onComplete, not on the callback thread.
		Cocos2dxNativeWrapperActivity.unregisterCompleteKakao();
		// The handler thread was made for this call alone, so it ends here.
		Looper.myLooper().quit();
	}

}
