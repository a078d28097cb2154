package org.cocos2dx.lib;

class Cocos2dxNativeWrapperActivity$21 implements Runnable {

	@Override
	public void run() {
		// Requests the local user; its fields complete the login in the response handler.
		KakaoManager.getKakao(Cocos2dxNativeWrapperActivity.currentActivity)
				.localUser(
						new Cocos2dxNativeWrapperActivity$21$1(
								this,
								Cocos2dxNativeWrapperActivity.currentActivity));
	}

}
