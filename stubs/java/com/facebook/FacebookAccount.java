// Stand-in for Facebook's servers and its login screen (a sign-in service, not rebuilt): the one
// account that a run or test signs in with, and what its user answers in login and dialogs.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FacebookAccount {
	/** What the user does when asked: accept, cancel, or the request fails. */
	public enum Answer { ACCEPT, CANCEL, FAIL }

	/** The account signed in on this device; null when there is none. */
	public static FacebookAccount current = null;

	public final String id;
	public final String name;
	public final String pictureUrl;
	public final boolean silhouette;
	public final JSONArray friends = new JSONArray();
	public final List<String> likedPageIds = new ArrayList<String>();
	public final List<String> permissions = new ArrayList<String>();
	public final List<JSONObject> photos = new ArrayList<JSONObject>();
	public Answer answer = Answer.ACCEPT;
	private int nextId = 1;

	public FacebookAccount(String id, String name, String pictureUrl, boolean silhouette) {
		this.id = id;
		this.name = name;
		this.pictureUrl = pictureUrl;
		this.silhouette = silhouette;
	}

	public FacebookAccount addFriend(String id, String name, boolean installed) throws Exception {
		friends.put(new JSONObject().put("id", id).put("name", name).put("installed", installed)
				.put("picture", picture("https://graph.example/" + id + "/picture", false)));
		return this;
	}

	static JSONObject picture(String url, boolean silhouette) throws Exception {
		return new JSONObject().put("data", new JSONObject().put("url", url).put("is_silhouette", silhouette));
	}

	String newId() {
		return id + "_" + (nextId++);
	}

	/** Throws the error that the user's answer stands for. */
	void check() {
		if (answer == Answer.CANCEL)
			throw new FacebookOperationCanceledException("cancelled by the user");
		if (answer == Answer.FAIL)
			throw new FacebookException("request failed");
	}

	/** What the user's dialog gives back: a request id and its recipients, or a post id. */
	public static Bundle answerDialog(Session session, String action, Bundle parameters) {
		FacebookAccount account = current;
		if (account == null || session == null || session.getToken() == null)
			throw new FacebookException("An active access token must be used");
		account.check();
		Bundle values = new Bundle();
		if (action.equals("feed")) {
			values.putString("post_id", account.newId());
			return values;
		}
		String to = parameters.getString("to", parameters.getString("suggestions"));
		values.putString("request", account.newId());
		if (to != null && to.length() > 0) {
			String[] ids = to.split(",");
			for (int i = 0; i < ids.length; i++)
				values.putString("to[" + i + "]", ids[i]);
		} else {
			for (int i = 0; i < account.friends.length(); i++)
				values.putString("to[" + i + "]", account.friends.optJSONObject(i).optString("id"));
		}
		return values;
	}
}
