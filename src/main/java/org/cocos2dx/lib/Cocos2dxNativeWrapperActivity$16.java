package org.cocos2dx.lib;

class Cocos2dxNativeWrapperActivity$16 implements Runnable {

	@Override
	public void run() {
		// Requests the friend list for the current activity; the outcome goes to the response
		// handler.
		KakaoManager
				.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
				.friends(new Cocos2dxNativeWrapperActivity$16$1(
						this, Cocos2dxNativeWrapperActivity.currentActivity));
	}

}
