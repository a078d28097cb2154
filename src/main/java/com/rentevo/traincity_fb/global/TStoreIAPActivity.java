/*
 * Runs one in-app purchase each time the activity is launched. onCreate sets up the purchase
 * library with the listener below, reads the item number from the launching intent, and posts a
 * request to the handler, which then opens the purchase dialog for that item's code and name.
 * Listener callbacks turn completion, cancellation or selected errors into a result intent through
 * setIAPResult, which finishes the activity. The handler and the item number are static, so all
 * instances share them.
 */
package com.rentevo.traincity_fb.global;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class TStoreIAPActivity extends IAPActivity {
	/**
	 * Created in onCreate, and purchaseProduct and showMessageBox post to it, so an onCreate must
	 * run before either is called; the messages are handled on the thread that ran onCreate.
	 */
	private static Handler handler;
	/**
	 * Set by purchaseProduct and sent back by each setIAPResult call from the listener, so it must
	 * hold the item being bought while the dialog is open.
	 */
	private static int purchaseItemNo;
	private static final int HANDLER_SHOW_DIALOG = 1;
	private static final int HANDLER_SHOW_IAP = 2;

	/* 에러코드 */
	int m_errCode;
	/**
	 * Saved by onError and read later in onDlgError, which picks the result once the error dialog
	 * closes.
	 */
	int sub_errCode;
	
	private String result_msg = null;
	boolean isInit = false;

	public String BP_IP = "";
	public int BP_Port = 0;

	public static final int IAPRESULT_SUCCESS = 0;
	public static final int IAPRESULT_USERCANCEL = 1;
	public static final int IAPRESULT_ERROR = 2;
	
	public static int canMakePurchase()
	{
		// Always returns 1; nothing is checked.
		return 1;
	}
	
	public static void purchaseProduct(int itemNo) {
		purchaseItemNo = itemNo;
		String itemCode = GameConfig.itemCodes[purchaseItemNo];
		String itemName = GameConfig.itemNames[purchaseItemNo];

		// The title and message fields of DialogMessage carry the item code and the item name
		// here, and the handler passes them to showIAPDialog in that order.
		Message msg = new Message();
		msg.what = HANDLER_SHOW_IAP;
		msg.obj = new DialogMessage(itemCode, itemName);
		handler.sendMessage(msg);
	}

	public void showIAPDialog(String itemCode, String itemName) {
		try {			
			// The current time in milliseconds, as decimal text, serves as the transaction ID.
			String TID = "" + System.currentTimeMillis();
			popPurchaseDlg(itemCode,itemName, TID, "FREE");
		} catch (Exception e) {
			// If opening the dialog fails in any way, the activity ends with an error result.
			setIAPResult(purchaseItemNo, IAPRESULT_ERROR);
		}

	}

	public static void showMessageBox(String title, String message) {
		Message msg = new Message();
		msg.what = HANDLER_SHOW_DIALOG;
		msg.obj = new DialogMessage(title, message);
		handler.sendMessage(msg);
	}

	public void showDialog(String title, String message) {
		Dialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
					}

				}).create();
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be assigned before the purchaseProduct call below, which posts to it; the dialog
		// opens when that message is handled, after onCreate returns.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_DIALOG:
					showDialog(((DialogMessage) msg.obj).title,
							((DialogMessage) msg.obj).message);
					break;
				case HANDLER_SHOW_IAP:
					showIAPDialog(((DialogMessage) msg.obj).title,
							((DialogMessage) msg.obj).message);
					break;
				default:
					break;
				}
			}
		};

		IAPLibSetting setting = new IAPLibSetting();
		setting.AppID = GameConfig.AppID;
		setting.BP_IP = BP_IP;
		setting.BP_Port = BP_Port;
		setting.ClientListener = mClientListener;
		this.IAPLibInit(setting); // IAP 라이브러리 초기화 및 콜백 등록

		// 구매 창 띄우기 요청
		int itemNo = getIntent().getIntExtra("itemNo", -1);
		// The itemNo extra picks the entry in the code and name arrays of GameConfig.
		purchaseProduct(itemNo);
	}

	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() {

		/* 전체항목 조회 */
		@Override
		public void onWholeQuery(ItemAuth[] pItems) {

		}

		/* 구매 창이 사라졌을 때 */
		public void onPurchaseDismiss() {

		}

		/* 사용가능 여부 조회 */
		@Override
		public void onItemUseQuery(ItemUse pItem) {

		}

		/* 항목 인증정보 조회 */
		@Override
		public void onItemAuthInfo(ItemAuthInfo pItem) {

		}

		/* 항목 조회 완료: 항상 구매 진행 */
		public Boolean onItemQueryComplete() {
			return true;
		}

		/* 구매 완료 */
		@Override
		public void onItemPurchaseComplete() {
			setIAPResult(purchaseItemNo, IAPRESULT_SUCCESS);
		}

		/* 에러 발생 */
		public void onError(int MainCode, int SubErrorCode) {

			/* 에러 코드 저장 */
			m_errCode = MainCode;
			// Only stores the codes; no result is set until the error dialog is dismissed.
			sub_errCode = SubErrorCode;
		}

		/* UI 관련 */

		@Override
		public void onJoinDialogCancel() {
			// 구매 취소로 처리합니다.
			onDlgPurchaseCancel();
		}

		public void onDlgAutoPurchaseInfoCancel() {

		}

		/* 구매 취소 */
		public void onDlgPurchaseCancel() {
			setIAPResult(purchaseItemNo, IAPRESULT_USERCANCEL);
		}

		/* 에러 다이얼로그가 닫혔을 때 */
		public void onDlgError() {

			/* 에러 다이얼로그는 에러 종류에 따라 처리 상태가 달라 질 수 있습니다. */
			switch (m_errCode) {

			// Sub-code 15 breaks out with a success result; any other 2002 falls through into the
			// error cases below.
			case 2002:
				if (sub_errCode == 15) {
					// 이미 구매된 항목은 성공으로 처리
					setIAPResult(purchaseItemNo, IAPRESULT_SUCCESS);
					break;
				}
				// 그 외에는 에러로 처리
			case 0:
			case 1999:
			case 2000:
			case 2001:
			case 2003:
			case 2005:
			case 2008:
			case 2009:
				setIAPResult(purchaseItemNo, IAPRESULT_ERROR);
				break;

			// Other main codes set no result, so the activity stays open.
			default:
				break;
			}

		}

		/* 주민번호 입력 창 취소 */
		public void onJuminNumberDlgCancel() {
			setIAPResult(purchaseItemNo, IAPRESULT_USERCANCEL);
		}

	};

	/**
	 * Uses RESULT_OK for every outcome, so the caller must read the "result" extra (0, 1 or 2)
	 * together with "itemNo"; finish() then closes the purchase screen.
	 */
	public void setIAPResult(int itemNo, int result) {

		Intent intent = new Intent();

		intent.putExtra("itemNo", itemNo);
		intent.putExtra("result", result);

		setResult(RESULT_OK, intent);

		finish();
	}
}
