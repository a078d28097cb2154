/*
 * Robolectric tests of the store purchase screen and the licence screen. buy queues the store
 * stub's next answer, opens the purchase screen for item 1, drains the main looper and reads the
 * result the screen finished with. The tests map each answer and code pair to a result constant,
 * check the message box, and check that the licence-failure dialog exits the process.
 */
package com.rentevo.traincity_fb.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.feelingk.iap.IAPLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/** Buys item 1 with the store's answer; gives the screen's result, or -1 while it stays open. */
	private static int buy(int answer, int mainCode, int subCode) {
		IAPLib.answerNext(answer, mainCode, subCode);
		return buy();
	}

	private static int buy() {
		TStoreIAPActivity screen = Robolectric.buildActivity(TStoreIAPActivity.class,
				new Intent().putExtra("itemNo", 1)).setup().get();
		// The store's answer comes through the main looper, so the looper must be drained before
		// the screen can have finished.
		ShadowLooper.idleMainLooper();
		// A screen still open after the drain is reported as -1 instead of failing, so the error
		// code that keeps the dialog up can be tested.
		if (!screen.isFinishing())
			return -1;
		// Every finished purchase reports RESULT_OK and echoes itemNo; the outcome is only in the
		// result extra.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("itemNo", -1));
		return shadowOf(screen).getResultIntent().getIntExtra("result", -1);
	}

	@Test
	public void unpaidPurchaseEndsInError() {
		// With no answer queued, the first IAPLib log line must be a purchase prompt ending in a
		// numeric price and FREE, and the screen ends in error.
		assertEquals(TStoreIAPActivity.IAPRESULT_ERROR, buy());
		String asked = ShadowLog.getLogsForTag("IAPLib").get(0).msg;
		assertTrue(asked, asked.matches("popPurchaseDlg TS_APPID 0900319038 " + GameConfig.itemNames[1] + " \\d+ FREE"));
		assertEquals(1, TStoreIAPActivity.canMakePurchase());
	}

	@Test
	public void resultCodesFollowTheStoresAnswer() {
		assertEquals(TStoreIAPActivity.IAPRESULT_SUCCESS, buy(IAPLib.ANSWER_PAID, 0, 0));
		// Error 2002 succeeds only with sub code 15. Sub code 3 and each main code in the loop end
		// in error, 2004 keeps the screen open, and all three cancel answers map to user cancel.
		assertEquals(TStoreIAPActivity.IAPRESULT_SUCCESS, buy(IAPLib.ANSWER_ERROR, 2002, 15));
		assertEquals(TStoreIAPActivity.IAPRESULT_ERROR, buy(IAPLib.ANSWER_ERROR, 2002, 3));
		for (int code : new int[] { 1999, 2000, 2001, 2003, 2005, 2008, 2009 })
			assertEquals(TStoreIAPActivity.IAPRESULT_ERROR, buy(IAPLib.ANSWER_ERROR, code, 0));
		assertEquals(-1, buy(IAPLib.ANSWER_ERROR, 2004, 0));
		assertEquals(TStoreIAPActivity.IAPRESULT_USERCANCEL, buy(IAPLib.ANSWER_CANCEL, 0, 0));
		assertEquals(TStoreIAPActivity.IAPRESULT_USERCANCEL, buy(IAPLib.ANSWER_JOIN_CANCEL, 0, 0));
		assertEquals(TStoreIAPActivity.IAPRESULT_USERCANCEL, buy(IAPLib.ANSWER_ID_NUMBER_CANCEL, 0, 0));
	}

	@Test
	public void purchaseScreenShowsAMessageBox() {
		// Code 2004 leaves the purchase screen open before the static showMessageBox is called,
		// and the dialog appears only after the looper drains.
		IAPLib.answerNext(IAPLib.ANSWER_ERROR, 2004, 0);
		buy();
		TStoreIAPActivity.showMessageBox("Store", "Try later");
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Store", shadowOf(dialog).getTitle().toString());
		assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	@SuppressWarnings("removal")
	public void licenceFailureDialogEndsTheApp() {
		Robolectric.buildActivity(DRMLicensing.class).setup();
		DRMLicensing.showMessageBox("Notice", "Hello");
		ShadowLooper.idleMainLooper();
		// A box with any other title can be cancelled. The second title and message make it
		// non-cancellable, and its positive button must exit with status 0.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());

		DRMLicensing.showMessageBox("정품확인", "정품확인에 실패했습니다.");
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// This manager turns System.exit into an exception carrying the status, so the test
		// survives the exit and can assert that it was 0. checkPermission is left empty so nothing
		// else is blocked, and the previous manager is put back in finally.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			fail("확인 did not end the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}
