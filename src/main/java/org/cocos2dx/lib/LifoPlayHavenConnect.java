package org.cocos2dx.lib;

/** Raised while a PlayHaven popup is up; the game screen reads and clears it. */
public class LifoPlayHavenConnect {
	public static boolean isPlayHavenPopup = false;
}
