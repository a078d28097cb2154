/*
 * Stand-in for the game's native code (libgame, built from cocos2d-x C++ and not part of this
 * project). Each native method of org.cocos2dx.lib.Cocos2dxNativeWrapperActivity lands here and is
 * reported with its arguments through android.util.Log (tag "game"), so a run shows what reached
 * the game.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "game");
	jstring msg = (*env)->NewStringUTF(env, text);
	(*env)->CallStaticIntMethod(env, log, i, tag, msg);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, msg);
	(*env)->DeleteLocalRef(env, log);
}

/* Reports name(a, b, ...): each string argument as is, each number in decimal. */
static void reportCall(JNIEnv *env, const char *name, int count, jstring *strings, const char *numbers)
{
	char text[8192];
	int n = snprintf(text, sizeof text, "%s(", name);
	for (int k = 0; k < count && n < (int) sizeof text; k++) {
		const char *s = strings[k] ? (*env)->GetStringUTFChars(env, strings[k], NULL) : NULL;
		n += snprintf(text + n, sizeof text - n, "%s%s", k ? ", " : "", s ? s : "null");
		if (s)
			(*env)->ReleaseStringUTFChars(env, strings[k], s);
	}
	if (n < (int) sizeof text)
		snprintf(text + n, sizeof text - n, "%s%s)", count && numbers[0] ? ", " : "", numbers);
	report(env, text);
}

#define CALL0(NAME) \
	JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_##NAME(JNIEnv *env, jclass c) \
	{ reportCall(env, #NAME, 0, NULL, ""); }

#define CALL_S(NAME) \
	JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_##NAME(JNIEnv *env, jclass c, jstring a) \
	{ jstring s[] = { a }; reportCall(env, #NAME, 1, s, ""); }

#define CALL_SSSI(NAME) \
	JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_##NAME(JNIEnv *env, jclass c, \
			jstring a, jstring b, jstring d, jint v) \
	{ jstring s[] = { a, b, d }; char num[16]; snprintf(num, sizeof num, "%d", (int) v); reportCall(env, #NAME, 3, s, num); }

CALL_SSSI(loginCompleteKakao)
CALL0(logoutCompleteKakao)
CALL0(unregisterCompleteKakao)
CALL_S(getFriendListComplete)
CALL0(loginUserNotFounded)
CALL0(openKakaoConnectFailedWarningAlert)
CALL_SSSI(loginCompleteFacebook)
CALL0(logoutCompleteFacebook)
CALL0(unregisterCompleteFacebook)
CALL_S(getFacebookFriendListComplete)
CALL0(sendFacebookRequest)
CALL0(showLastScene)
CALL0(loginFacebookUserNotFounded)

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_setFacebookTCLike(JNIEnv *env, jclass c, jboolean v)
{ reportCall(env, "setFacebookTCLike", 0, NULL, v ? "true" : "false"); }

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_sendFacebookInviteCount(JNIEnv *env, jclass c, jint v)
{ char num[16]; snprintf(num, sizeof num, "%d", (int) v); reportCall(env, "sendFacebookInviteCount", 0, NULL, num); }

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxNativeWrapperActivity_notificationCallBack(JNIEnv *env, jclass c, jint v)
{ char num[16]; snprintf(num, sizeof num, "%d", (int) v); reportCall(env, "notificationCallBack", 0, NULL, num); }
