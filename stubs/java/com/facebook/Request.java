// Stand-in for the Facebook SDK 3.x Request (a sign-in service, not rebuilt). Graph requests are
// answered from FacebookAccount.current: the profile, friends, liked pages (the page_fan query),
// posted photos and the permissions. The answer comes on the calling thread's looper.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
	private static final Pattern PAGE_ID = Pattern.compile("page_id\\s*=\\s*'(\\d+)'");

	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters != null ? parameters : new Bundle();
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static void executeBatchAsync(Request... requests) {
		for (Request request : requests)
			request.executeAsync();
	}

	public final void executeAsync() {
		Session.post(new Runnable() {
			public void run() {
				Response response;
				try {
					response = new Response(new GraphObject(answer()), null);
				} catch (FacebookException e) {
					response = new Response(null, e);
				} catch (Exception e) {
					response = new Response(null, new FacebookException(e.toString()));
				}
				if (callback != null)
					callback.onCompleted(response);
			}
		});
	}

	private JSONObject answer() throws Exception {
		FacebookAccount account = FacebookAccount.current;
		if (account == null || session == null || session.getToken() == null)
			throw new FacebookException("An active access token must be used");
		if (account.answer == FacebookAccount.Answer.FAIL)
			throw new FacebookException("request failed");
		String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
		if (path.equals("me") && httpMethod == HttpMethod.GET) {
			return new JSONObject().put("id", account.id).put("name", account.name)
					.put("picture", FacebookAccount.picture(account.pictureUrl, account.silhouette));
		} else if (path.equals("me/friends") && httpMethod == HttpMethod.GET) {
			return new JSONObject().put("data", account.friends);
		} else if (path.equals("fql") && httpMethod == HttpMethod.GET) {
			JSONArray data = new JSONArray();
			Matcher m = PAGE_ID.matcher(parameters.getString("q", ""));
			if (m.find() && account.likedPageIds.contains(m.group(1)))
				data.put(new JSONObject().put("page_id", m.group(1)));
			return new JSONObject().put("data", data);
		} else if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
			account.permissions.clear();
			return new JSONObject().put("success", true);
		} else if (path.equals("me/photos") && httpMethod == HttpMethod.POST) {
			if (!account.permissions.contains("publish_actions"))
				throw new FacebookException("publish_actions permission is missing");
			String id = account.newId();
			account.photos.add(new JSONObject().put("id", id).put("name", parameters.getString("name"))
					.put("size", parameters.getByteArray("source").length));
			return new JSONObject().put("id", id);
		}
		throw new FacebookException("unknown path " + httpMethod + " " + graphPath);
	}
}
