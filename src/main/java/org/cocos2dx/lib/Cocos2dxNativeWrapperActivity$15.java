package org.cocos2dx.lib;

class Cocos2dxNativeWrapperActivity$15 implements Runnable {

	@Override
	public void run() {
		// Requests the local user; the response handler discards the answer.
		KakaoManager
				.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
				.localUser(new Cocos2dxNativeWrapperActivity$15$1(
						this, Cocos2dxNativeWrapperActivity.currentActivity));
	}

}
