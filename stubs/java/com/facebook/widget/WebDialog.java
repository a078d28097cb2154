// Stand-in for the Facebook SDK 3.x WebDialog (a sign-in service, not rebuilt). No page is shown:
// once shown, the dialog completes as FacebookAccount.current's user answers. Sent requests get an
// id and go to "to", to the suggested ids, or else to the account's friends; a feed post gets a
// post id.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookAccount;
import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private final Session session;
	private final String action;
	private final Bundle parameters;
	private OnCompleteListener listener;

	WebDialog(Context context, Session session, String action, Bundle parameters) {
		super(context);
		this.session = session;
		this.action = action;
		this.parameters = parameters;
	}

	@Override
	public void show() {
		super.show();
		getWindow().getDecorView().post(new Runnable() {
			public void run() {
				Bundle values = null;
				FacebookException error = null;
				try {
					values = FacebookAccount.answerDialog(session, action, parameters);
				} catch (FacebookException e) {
					error = e;
				}
				dismiss();
				if (listener != null)
					listener.onComplete(values, error);
			}
		});
	}

	public static class Builder {
		private final WebDialog dialog;

		public Builder(Context context, Session session, String action, Bundle parameters) {
			dialog = new WebDialog(context, session, action, parameters);
		}

		public Builder setOnCompleteListener(OnCompleteListener listener) {
			dialog.listener = listener;
			return this;
		}

		public WebDialog build() {
			return dialog;
		}
	}

	public static class FeedDialogBuilder extends Builder {
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, session, "feed", parameters);
		}
	}

	public static class RequestsDialogBuilder extends Builder {
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, session, "apprequests", parameters);
		}
	}
}
