package org.cocos2dx.lib;

class Cocos2dxNativeWrapperActivity$13 implements Runnable {

	@Override
	public void run() {
		// Logs out for the current activity; the outcome goes to the response handler.
		KakaoManager
				.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
				.logout(new Cocos2dxNativeWrapperActivity$13$1(
						this, Cocos2dxNativeWrapperActivity.currentActivity));
	}

}
