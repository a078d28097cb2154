package org.cocos2dx.lib;

class Cocos2dxNativeWrapperActivity$14 implements Runnable {

	@Override
	public void run() {
		// Unregisters for the current activity; the outcome goes to the response handler.
		KakaoManager
				.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
				.unregister(
						new Cocos2dxNativeWrapperActivity$14$1(this,
								Cocos2dxNativeWrapperActivity.currentActivity));
	}

}
