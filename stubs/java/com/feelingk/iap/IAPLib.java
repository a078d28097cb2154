// Stand-in for the T-Store in-app billing library (a billing service, not rebuilt). It answers
// unpaid: with no store to reach, a purchase ends in the error dialog with code 0. Only a test's
// own call of answerNext may choose another answer, for the next purchase alone.
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public static final int ANSWER_ERROR = 0;
	public static final int ANSWER_CANCEL = 1;
	public static final int ANSWER_JOIN_CANCEL = 2;
	public static final int ANSWER_ID_NUMBER_CANCEL = 3;
	public static final int ANSWER_PAID = 4;

	public interface OnClientListener {
		void onWholeQuery(ItemAuth[] items);

		void onPurchaseDismiss();

		void onItemUseQuery(ItemUse item);

		void onItemAuthInfo(ItemAuthInfo item);

		Boolean onItemQueryComplete();

		void onItemPurchaseComplete();

		void onError(int mainCode, int subErrorCode);

		void onJoinDialogCancel();

		void onDlgAutoPurchaseInfoCancel();

		void onDlgPurchaseCancel();

		void onDlgError();

		void onJuminNumberDlgCancel();
	}

	private static int nextAnswer = ANSWER_ERROR;
	private static int nextMainCode = 0;
	private static int nextSubCode = 0;

	/** For a test: the answer to the next purchase, with the error codes for ANSWER_ERROR. */
	public static void answerNext(int answer, int mainCode, int subCode) {
		nextAnswer = answer;
		nextMainCode = mainCode;
		nextSubCode = subCode;
	}

	static void answer(OnClientListener listener) {
		int answer = nextAnswer, mainCode = nextMainCode, subCode = nextSubCode;
		answerNext(ANSWER_ERROR, 0, 0);
		if (answer == ANSWER_JOIN_CANCEL) {
			listener.onJoinDialogCancel();
		} else if (answer == ANSWER_ID_NUMBER_CANCEL) {
			listener.onJuminNumberDlgCancel();
		} else if (answer == ANSWER_CANCEL) {
			listener.onDlgPurchaseCancel();
		} else if (answer == ANSWER_PAID && listener.onItemQueryComplete()) {
			listener.onItemPurchaseComplete();
		} else {
			listener.onError(mainCode, subCode);
			listener.onDlgError();
		}
		listener.onPurchaseDismiss();
	}
}
