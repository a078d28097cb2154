// Stand-in for the Facebook SDK 3.x Session (a sign-in service, not rebuilt). Logins are answered
// at once by FacebookAccount.current, without a login screen; an open session's token is cached in
// preferences, and a new Session finds it there.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Session {
	private static final long TOKEN_LIFE = 60L * 24 * 60 * 60 * 1000;
	private static Session activeSession = null;

	private final SharedPreferences cache;
	private SessionState state;
	private String token;
	private Date expirationDate;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		final Activity activity;
		List<String> permissions = new ArrayList<String>();
		StatusCallback callback;

		public OpenRequest(Activity activity) {
			this.activity = activity;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	public Session(Context context) {
		cache = context.getApplicationContext().getSharedPreferences("com.facebook.Session", Context.MODE_PRIVATE);
		token = cache.getString("token", null);
		expirationDate = new Date(cache.getLong("expires", 0));
		state = token != null && expirationDate.after(new Date()) ? SessionState.CREATED_TOKEN_LOADED
				: SessionState.CREATED;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		if (allowLoginUI || session.state == SessionState.CREATED_TOKEN_LOADED) {
			OpenRequest request = new OpenRequest(activity).setCallback(callback);
			session.openForRead(request);
		}
		return session;
	}

	public final boolean isOpened() {
		return state.isOpened();
	}

	public final boolean isClosed() {
		return state.isClosed();
	}

	public final SessionState getState() {
		return state;
	}

	public final Date getExpirationDate() {
		return expirationDate;
	}

	String getToken() {
		return isOpened() ? token : null;
	}

	public final void openForRead(OpenRequest request) {
		if (request.callback != null)
			callbacks.add(request.callback);
		state = SessionState.OPENING;
		final List<String> permissions = request.permissions;
		post(new Runnable() {
			public void run() {
				FacebookAccount account = FacebookAccount.current;
				try {
					if (account == null)
						throw new FacebookException("no account signed in");
					account.check();
				} catch (FacebookException e) {
					state = SessionState.CLOSED_LOGIN_FAILED;
					callBack(e);
					return;
				}
				for (String permission : permissions)
					if (!account.permissions.contains(permission))
						account.permissions.add(permission);
				token = account.id + ":" + System.currentTimeMillis();
				expirationDate = new Date(System.currentTimeMillis() + TOKEN_LIFE);
				cache.edit().putString("token", token).putLong("expires", expirationDate.getTime()).apply();
				state = SessionState.OPENED;
				callBack(null);
			}
		});
	}

	public final void requestNewPublishPermissions(final NewPermissionsRequest request) {
		post(new Runnable() {
			public void run() {
				FacebookAccount account = FacebookAccount.current;
				try {
					if (account == null || !isOpened())
						throw new FacebookException("session is not open");
					account.check();
				} catch (FacebookException e) {
					callBack(e);
					return;
				}
				account.permissions.addAll(request.permissions);
				state = SessionState.OPENED_TOKEN_UPDATED;
				callBack(null);
			}
		});
	}

	/** The stand-in's login needs no login screen, so no activity result belongs to it. */
	public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public final void closeAndClearTokenInformation() {
		cache.edit().clear().apply();
		token = null;
		state = SessionState.CLOSED;
	}

	private void callBack(Exception exception) {
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks))
			callback.call(this, state, exception);
	}

	static void post(Runnable runnable) {
		Looper looper = Looper.myLooper();
		new Handler(looper != null ? looper : Looper.getMainLooper()).post(runnable);
	}
}
