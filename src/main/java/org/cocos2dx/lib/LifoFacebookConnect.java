/*
 * Connects the game to Facebook through the Facebook Android SDK's Session, Request and WebDialog
 * classes, and reports each outcome to native code through static methods on
 * Cocos2dxNativeWrapperActivity. Login opens a session whose state changes go to one shared
 * SessionStatusCallback. When the session opens, that callback either fetches the user's profile
 * or, if a publish request is pending, uploads a stored screenshot. The isPublishPermission flag
 * links requestPostScreenShot to that callback, and the screenshot file and post names wait in
 * public fields between the two steps. Graph requests start from a fresh background HandlerThread,
 * and the stored context must be an Activity wherever login or permission requests cast it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LifoFacebookConnect {

	/**
	 * Context from the first construction; the dialogs and guest preferences use it, and login and
	 * requestPostScreenShot cast it to Activity.
	 */
	Context mContext;

	static LifoFacebookConnect sharedConnect = null;

	/**
	 * Lazily creates the shared instance, so the context matters only on the first call; the
	 * getInstance(null) calls inside this class get the instance built with that first context. If
	 * no instance exists yet, getInstance(null) builds one with a null context.
	 */
	public static LifoFacebookConnect getInstance(Context _conText) {
		if (sharedConnect == null)
			sharedConnect = new LifoFacebookConnect(_conText);
		return sharedConnect;
	}

	/**
	 * Static and replaced by each constructor call; every session opened in login hands this same
	 * callback to the SDK.
	 */
	public static SessionStatusCallback sharedSessionCallback;
	
	/**
	 * Set by requestPostScreenShot and read by requestPostScreenShotWithSession; the file name is
	 * relative to the app's data directory and is set back to null once the photo upload returns.
	 */
	public String screenShotFileName;
	public String screenShotPostName;
	
	/**
	 * True only between requestPostScreenShot and the next session callback. It tells
	 * SessionStatusCallback.call whether an opened session should upload the screenshot or fetch
	 * the profile, and whether a cancel should return to the last scene.
	 */
	private boolean isPublishPermission;

	public LifoFacebookConnect(Context context) {
		mContext = context;
		sharedSessionCallback = new SessionStatusCallback();
		setPublishPermission(false);
		screenShotFileName = null;
		screenShotPostName = null;
		Log.e("fb", "LifoFacebookConnect");
	}

	public void login() {
		// Clears any pending publish request, so the callback that follows this read login fetches
		// the profile rather than posting a screenshot.
		setPublishPermission(false);
		Session session = Session.getActiveSession();
		Log.e("fb", "getActiveSession()");
		// A session that is neither opened nor closed has not been opened yet, so it is opened in
		// place asking only for the email read permission; otherwise a new active session is
		// opened with the login UI allowed.
		if (session.isOpened() == false && session.isClosed() == false) {
			Log.e("fb", "!session.isOpened() && !session.isClosed()");
			Session.OpenRequest openRequest = new Session.OpenRequest(
					(Activity) mContext);
			openRequest.setPermissions(Arrays.asList("email"));
			openRequest.setCallback(sharedSessionCallback);
			session.openForRead(openRequest);
		} else {
			Log.e("fb", "else");
			Session.openActiveSession((Activity) mContext, true,
					sharedSessionCallback);
		}
	}
	
	public void loginGuest() {
		SharedPreferences pref = mContext.getSharedPreferences("FBGuest", Context.MODE_PRIVATE);
		long guest_id = pref.getLong("guest_id", -1);
		
		// No stored guest id yet: build a random 19-digit one
		if(guest_id == -1) {
			Random rand = new Random(System.currentTimeMillis());
			byte[] bytes = new byte[8];
			for(int i = 1; i < 8; i++)
				rand.nextBytes(bytes);
			
			// Forcing the top byte to 0x04 makes the long positive and keeps it between
			// 0x0400000000000000 and 0x04FFFFFFFFFFFFFF, which is below 10^18. The modulo then
			// leaves it unchanged and adding 10^18 gives 19 digits: bytes 04 00 00 00 00 00 00 00
			// give 288230376151711744, stored as 1288230376151711744.
			bytes[0] = 0x04;
			
			long value = 0;
			for(int i = 0; i < bytes.length; i++)
				value = (value << 8) + (bytes[i] & 0xff);
			
			value = value % Long.valueOf("1000000000000000000");
			value = value + Long.valueOf("1000000000000000000");
			
			// Stored under guest_id in the private FBGuest preferences, so later calls reuse the
			// same id; -1 marks that none is stored.
			pref.edit().putLong("guest_id", value).apply();
			guest_id = value;
		}
		
		// Reports the guest login with the id as text, the name guest, an empty picture URL and 0,
		// without touching any Facebook session.
		Cocos2dxNativeWrapperActivity.loginCompleteFacebook(String.valueOf(guest_id), "guest", "", 0);
		
	}

	public void logout() {
		// The cached token is cleared before native code is told of the logout.
		Session.getActiveSession().closeAndClearTokenInformation();

		Cocos2dxNativeWrapperActivity.logoutCompleteFacebook();
	}

	public boolean isLoggedInFb() {
		boolean ret = false;
		// Only CREATED_TOKEN_LOADED, a cached token not yet opened, counts as logged in. In that
		// case login() is also started, so a true result leads on to the session callback and the
		// profile fetch.
		if (Session.getActiveSession().getState() == SessionState.CREATED_TOKEN_LOADED) {
			Log.e("fb", "Date : "
					+ Session.getActiveSession().getExpirationDate().toString());
			login();
			ret = true;
		}

		return ret;
	}

	public void getUserInfo(final Session session, SessionState state,
			Exception exception) {

		// Each call starts a new HandlerThread and posts the request to it with no delay;
		// executeAsync then runs the Graph call, and onCompleted reports to native code.
		HandlerThread t = new HandlerThread("My Handler Thread");
		t.start();
		Handler h = new Handler(t.getLooper());
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				Bundle bundle = new Bundle();
				bundle.putString("fields",
						"name, picture.width(128).height(128), id");
				// Uses the current active session rather than the session argument, and asks for
				// name, id and a 128 by 128 picture.
				Request req = new Request(Session.getActiveSession(), "me",
						bundle, HttpMethod.GET, new Request.Callback() {
							public void onCompleted(Response response) {
								// On a Graph error no loginCompleteFacebook call is made.
								if (response.getError() == null) {
									JSONObject profJson = (JSONObject) response.getGraphObject().getProperty("picture");
									try {
										// replaceFirst changes only the first occurrence of https
										// in the picture URL to http.
										String urlString = profJson.getJSONObject("data").getString("url").replaceFirst("https", "http");
										Log.e("FBUSER PROFILE : ", urlString);
										
										// Default silhouette pictures are not passed on
										if(profJson.getJSONObject("data").getBoolean("is_silhouette") != true) {										
											Cocos2dxNativeWrapperActivity.loginCompleteFacebook(
													response.getGraphObject().getProperty("id").toString(),
													response.getGraphObject().getProperty("name").toString(),
													urlString, 0);
										}else {											
											Cocos2dxNativeWrapperActivity.loginCompleteFacebook(
													response.getGraphObject().getProperty("id").toString(),
													response.getGraphObject().getProperty("name").toString(),
													"", 0);
										}
										
									} catch (JSONException e) {
										// A missing data, url or is_silhouette key lands here and
										// is only printed, so no login is reported.
										e.printStackTrace();
									}
								}
							}
						});
				req.executeAsync();
			}
		}, 0);
	}

	public void getFriendInfo() {

		HandlerThread t = new HandlerThread("My Handler Thread");
		t.start();
		Handler h = new Handler(t.getLooper());
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				Bundle bundle = new Bundle();
				// Adds the installed field for each friend alongside the name, id and 128 by 128
				// picture.
				bundle.putString("fields", "name,picture.width(128).height(128),id,installed");
				Request req = new Request(Session.getActiveSession(),
						"me/friends", bundle, HttpMethod.GET,
						new Request.Callback() {
							public void onCompleted(Response response) {
								if (response.getError() == null) {
									// The whole response JSON goes to native code as one unparsed
									// string; on an error nothing is sent.
									Cocos2dxNativeWrapperActivity.getFacebookFriendListComplete(
											response.getGraphObject().getInnerJSONObject().toString());
								}
							}
						});
				req.executeAsync();
			}
		}, 0);
	}
	
	public void wallPost(String name, String caption, String description, String picture) {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", caption);
		params.putString("description", description);
		params.putString("picture", picture);

		WebDialog dialog = (new WebDialog.FeedDialogBuilder(mContext, Session.getActiveSession(), params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {
					@Override
					public void onComplete(Bundle values, FacebookException error) {
						// A cancel is not logged as a failure. A completed post only logs its
						// values, and nothing is reported to native code.
						if (error != null && !(error instanceof FacebookOperationCanceledException)) {
							Log.e("FB", "requestFailed : " + values);
							Log.e("FB", "requestError : " + error.toString());
						} else if (values != null) {
							Log.e("FB", "requestSuccess: " + values.toString());
						}
					}
				}).build();
		dialog.show();
	}
	
	public void checkFBTCLike() {
		String fqlQuery = "SELECT page_id FROM page_fan WHERE uid = me() AND page_id = '108106579257002'";
		Bundle params = new Bundle();
		params.putString("q", fqlQuery);
		Session session = Session.getActiveSession();
		Request request = new Request(session, "/fql", params, HttpMethod.GET,
				new Request.Callback() {
					public void onCompleted(Response response) {
						Log.e("FB", "Result: " + response.toString());
						if (response.getError() == null) {
							JSONArray profJsonArr = (JSONArray) response
									.getGraphObject().getProperty("data");
							try {
								if (profJsonArr.length() < 1)
									Cocos2dxNativeWrapperActivity.setFacebookTCLike(false);

								if (profJsonArr.getJSONObject(0)
										.getString("page_id")
										.compareTo("108106579257002") == 0)
									Cocos2dxNativeWrapperActivity
											.setFacebookTCLike(true);
								else
									Cocos2dxNativeWrapperActivity
											.setFacebookTCLike(false);
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
					}
				});
		Request.executeBatchAsync(request);
	}
	
	public void apiDialogRequestsSendTarget(long id, String message) {
				final Bundle params = new Bundle();

				params.putString("message", message);
				// frictionless set to 1, with a single id in to, targets one friend directly.
				params.putString("frictionless", "1");
				params.putString("to", Long.toString(id));

				WebDialog dialog = (new WebDialog.RequestsDialogBuilder(
						mContext, Session.getActiveSession(), params))
						.setOnCompleteListener(new WebDialog.OnCompleteListener() {
							@Override
							public void onComplete(Bundle values,
									FacebookException error) {
								// sendFacebookRequest is called only when there is no real error
								// and the dialog returned values; a cancel with null values
								// reports nothing.
								if (error != null && !(error instanceof FacebookOperationCanceledException)) {
									Log.e("FB", "requestFailed : " + values);
									Log.e("FB", "requestError : " + error.toString());
								} else if (values != null) {
									Log.e("FB", "requestSuccess: " + values.toString());
									Cocos2dxNativeWrapperActivity.sendFacebookRequest();
								}

							}
						}).build();

				dialog.show();
	}
	
	public void apiDialogRequestsSendTargets(long[] ids, int size, String message) {
		// Only 15-digit ids are suggested
		int num = 0;
		// tempIdStr is sized for all size entries and filled from the front, and size must not
		// exceed ids.length. Example: ids 100000000000001 and 1234 with size 2 keep only the
		// first, so suggestions becomes 100000000000001.
		String[] tempIdStr = new String[size];
		for(int i = 0; i < size; i++) {
			String tempId = Long.toString(ids[i]);
			if(tempId.length() == 15){
				tempIdStr[num] = tempId;
				num++;
			}
		}
		
		String[] selectIdsStr = new String[num];
		for(int i = 0; i < num; i++) {
			selectIdsStr[i] = tempIdStr[i];
		}

				final Bundle params = new Bundle();

				params.putString("message", message);
				params.putString("suggestions", TextUtils.join(",", selectIdsStr));

				WebDialog dialog = (new WebDialog.RequestsDialogBuilder(
						mContext, Session.getActiveSession(), params))
						.setOnCompleteListener(new WebDialog.OnCompleteListener() {
							@Override
							public void onComplete(Bundle values,
									FacebookException error) {
								if (error != null && !(error instanceof FacebookOperationCanceledException)) {
									Log.e("FB", "requestFailed : " + values);
									Log.e("FB", "requestError : " + error.toString());
								} else if (values != null) {
									Log.e("FB", "requestSuccess: " + values.toString());
									// The count sent is one less than the number of entries in the
									// returned bundle, never below zero: a bundle of 4 entries
									// reports 3, and an empty bundle reports 0.
									int cnt = values.size() - 1;
									if(cnt < 0)
										cnt = 0;
									Cocos2dxNativeWrapperActivity.sendFacebookInviteCount(cnt);
								}

							}
						}).build();

				dialog.show();
	}

	public void apiDialogRequestsSend(String message) {
		final Bundle params = new Bundle();

		params.putString("message", message);
		params.putString("frictionless", "1");

		WebDialog dialog = (new WebDialog.Builder(
				mContext, Session.getActiveSession(),
				"apprequests", params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {
					@Override
					public void onComplete(Bundle values, FacebookException error) {
						if (error != null) {
							if (error instanceof FacebookOperationCanceledException) {
								
							} else {
							}
						} else {
						}
					}
				}).build();
		
		// The full-screen flag is set on the dialog's window after build and before show.
		Window dialog_window = dialog.getWindow(); 
		dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.show();
	}

	public void unRegister() {
		HandlerThread t = new HandlerThread("My Handler Thread");
		t.start();
		Handler h = new Handler(t.getLooper());
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Deleting me/permissions revokes the app's permissions. Only on success is the
				// local token cleared and native code told.
				Request req = new Request(Session.getActiveSession(),
						"me/permissions", null, HttpMethod.DELETE,
						new Request.Callback() {
							public void onCompleted(Response response) {
								if (response.getError() == null) {
									Session.getActiveSession()
											.closeAndClearTokenInformation();

									Cocos2dxNativeWrapperActivity.unregisterCompleteFacebook();
								}
							}
						});
				req.executeAsync();
			}
		}, 0);
	}

	/**
	 * Single status callback for every session opened by this class; it chooses among four
	 * outcomes by exception type, session state and the publish flag.
	 */
	class SessionStatusCallback implements Session.StatusCallback {

		private SessionStatusCallback() {
		}

		@Override
		public void call(Session session, SessionState state, Exception exception) {
			Log.e("fb", "exception = " + exception);
			Log.e("FB", "session State : " + state);
			// A user cancel returns to the last scene only if it ended a publish-permission
			// request; a cancelled read login reports nothing.
			if (exception != null
					&& exception instanceof FacebookOperationCanceledException) {
				Log.e("FB", "session State : " + state);
				// getInstance(null) relies on the shared instance having been created with a real
				// context before any callback arrives.
				if(getInstance(null).isPublishPermission()) {
					Log.e("FB", "POST PERMISSINO DENIED");
					getInstance(null).setPublishPermission(false);
					Cocos2dxNativeWrapperActivity.showLastScene();
				}
			} else if (exception != null) {
				// Any other exception is reported as a failed login, whatever the publish flag.
				Cocos2dxNativeWrapperActivity.loginFacebookUserNotFounded();
			} else if (session.isOpened()) {
				// An open session with a pending publish request continues the screenshot post
				if(getInstance(null).isPublishPermission()) {
					// The flag is cleared before the upload, so a later open of the session goes
					// back to the profile fetch.
					getInstance(null).setPublishPermission(false);
					getInstance(null).requestPostScreenShotWithSession();
				}else {
					getUserInfo(session, state, exception);					
				}
			}
		}

	}
	
	/**
	 * The flag and names are stored before asking for publish_actions and photo_upload, because
	 * the upload starts from SessionStatusCallback.call once the session reports open, not from
	 * here.
	 */
	public void requestPostScreenShot(String fileName, String postName) {
		setPublishPermission(true);
		screenShotFileName = fileName;
		screenShotPostName = postName;
		
		Session.getActiveSession().requestNewPublishPermissions(new Session.NewPermissionsRequest((Activity)mContext, Arrays.asList("publish_actions", "photo_upload")));
	}
	
	public void requestPostScreenShotWithSession() {
		HandlerThread t = new HandlerThread("My Handler Thread");
		t.start();
		Handler h = new Handler(t.getLooper());
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The path is the app's data directory, a slash and screenShotFileName, e.g.
				// dataDir/shot.png. If decoding fails, the runnable ends with no upload, no
				// showLastScene call and the name still set.
				Bitmap	tempBitmap = BitmapFactory.decodeFile(mContext.getApplicationInfo().dataDir + "/" + LifoFacebookConnect.getInstance(null).screenShotFileName);
				if(tempBitmap != null) {
					
					Log.d("send message", "try");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Encoded as JPEG at quality 100 and sent as the source bytes of a me/photos
					// POST, with screenShotPostName as the photo name.
					tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					Bundle bundle = new Bundle();
					bundle.putString("name", LifoFacebookConnect.getInstance(null).screenShotPostName);
					bundle.putByteArray("source", baos.toByteArray());
					Request req = new Request(Session.getActiveSession(),
							"me/photos", bundle, HttpMethod.POST,
							new Request.Callback() {
						public void onCompleted(Response response) {
							Log.e("FBPOST", "RESPONSE : " + response);
							// Success and error both clear the file name and return to the last
							// scene; the error is only logged.
							if(response.getError() == null) {
								Cocos2dxNativeWrapperActivity.showLastScene();
								LifoFacebookConnect.getInstance(null).screenShotFileName = null;
							}else {
								Log.e("FBPOST", "POST ERROR : " + response.getError());
								LifoFacebookConnect.getInstance(null).screenShotFileName = null;
								Cocos2dxNativeWrapperActivity.showLastScene();
							}
						}
					});
					req.executeAsync();			
				}
			}
		}, 0);
	}

	public boolean isPublishPermission() {
		return isPublishPermission;
	}

	public void setPublishPermission(boolean isPublishPermission) {
		this.isPublishPermission = isPublishPermission;
	}
}
