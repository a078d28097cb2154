/*
 * The launch activity: it fills GvProfileData from GameConfig, builds the profile bundle, creates
 * a UI handler and a Play licensing checker, then calls startGameActivity. Two license paths
 * exist. doCheck runs LicenseChecker with MyLicenseCheckerCallback, and runArmService runs
 * ArmManager, whose onArmResult reads nNetState. Both call startGameActivity on success or post a
 * "정품확인" dialog on failure. All dialogs go through the static showMessageBox, which hands the
 * message to the handler so showDialog runs on the thread that created it.
 */
package com.rentevo.traincity_fb.global;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;
import com.rentevo.lib.GvDrmActivity;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;
import com.skt.arm.ArmListener;
import com.skt.arm.ArmManager;

public class DRMLicensing extends GvDrmActivity implements ArmListener {
	private LicenseCheckerCallback mLicenseCheckerCallback;

	private LicenseChecker mChecker;

	private static final int HANDLER_SHOW_DIALOG = 1;

	/**
	 * Assigned in onCreate, so showMessageBox must not run before onCreate has finished.
	 */
	private static Handler handler; // 핸들러

	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };

	private ArmManager arm; // skt arm 모듈 선언

	private void doCheck() {
		// allow and dontAllow hide this spinner again once the check answers.
		setProgressBarIndeterminateVisibility(true);
		mChecker.checkAccess(mLicenseCheckerCallback);
	}

	private void runArmService() {
		try {
			// Exceptions thrown while building or running the manager are only printed, never
			// rethrown.
			arm = new ArmManager(this);
			arm.setArmListener(this);
			arm.ARM_Plugin_ExecuteARM(GameConfig.AppID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onArmResult() {
		
		// Any state other than 1, 3 or 20 leaves the activity as it is.
		switch (arm.nNetState) {
		case 1: // 정품일때
			startGameActivity();
			break;
		case 3: // 비정품일때
		case 20:
			showMessageBox("정품확인", "정품확인에 실패했습니다.");
			break;
		default:
			break;  
	}
		  
	}

	public static void showMessageBox(String title, String message) {
		// Passes title and message as a DialogMessage, which handleMessage casts back.
		Message msg = new Message(); // 새로운 메시지 객채를 생성
		msg.what = DRMLicensing.HANDLER_SHOW_DIALOG; // 메시지 아이디 설정
		msg.obj = new DialogMessage(title, message); // 메시지와 함께 표시한 객체를 전달
		handler.sendMessage(msg);
	}

	private void showDialog(String title, String message) {
		AlertDialog dialog = null;
		// 비정품일때
		if (title.equals("정품확인")) {
			dialog = new AlertDialog.Builder(this)
					.setTitle(title)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("확인",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									System.exit(0); // 종료
								}
							}).create();
		} else {

			// Any other title gets a cancelable dialog whose button only dismisses it.
			dialog = new AlertDialog.Builder(this).setTitle(title)
					.setMessage(message)
					.setPositiveButton("확인",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							}).create();
		}

		dialog.show();
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		System.out.println("=========================");
		System.out.println("= DRMLicensing onCreate =");
		System.out.println("=========================");
		
		// set GvData
		GvProfileData.setComponentName("com.rentevo.traincity_fb.global.TrainCityActivity");
		GvProfileData.setGid(GameConfig.GID);
		GvProfileData.setCompany(GameConfig.COMPANY);
		GvProfileData.setSale_cd(GameConfig.SALE_CD);
		GvProfileData.setServerType((byte) 0);
		GvProfileData.setUsingNetworkEncryption(false);
		GvProfileData.setNeedToCheckSIM(false);
		GvProfileData.setUseTestServer(false);
		GvProfileData.setCihEmbers(GameConfig.CIHKey);
		GvProfileData.setCircleMode((byte) 0);
		
		// Called after every setter above.
		GvProfileData.makeProfileBundleData();
		
		GvUtils.getPhoneModel();

		// Created on onCreate's thread, the main thread, so handleMessage can build and show
		// dialogs.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_DIALOG: // 메시지 아이디가 HANDLER_SHOW_DIALOG일 경우
					showDialog(((DialogMessage) msg.obj).title,
							((DialogMessage) msg.obj).message);
					break;
				}
			}
		};

		// Try to use more data here. ANDROID_ID is a single point of attack.
		String deviceId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Library calls this when it's done.
		mLicenseCheckerCallback = new MyLicenseCheckerCallback();
		// Construct the LicenseChecker with a policy.
		mChecker = new LicenseChecker(this, new ServerManagedPolicy(this,
				new AESObfuscator(SALT, getPackageName(), deviceId)),
				GameConfig.base64EncodedPublicKey);

		// Logs the hashCode of the first signing signature. Any failure, including an empty
		// signature array, is caught and logged.
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] sigs = info.signatures;
			Log.i("signature", "signature " + sigs[0].hashCode());
		} catch (Exception e) {
			Log.e("signature", "signature error", e);
		}
		
		// Runs regardless of any license result, since neither check is started in onCreate.
		startGameActivity();
	}

	/**
	 * Each method returns early while the activity is finishing, so no dialog is posted on a
	 * closing window.
	 */
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
		public void allow() {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}

			setProgressBarIndeterminateVisibility(false);

			startGameActivity();
		}

		public void dontAllow() {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			setProgressBarIndeterminateVisibility(false);

			DRMLicensing
					.showMessageBox(
							"정품확인",
							"상품 구매내역 확인에 실패하였습니다.\n자세한 사항은 고객센터로 문의 바랍니다.");
		}

		public void applicationError(ApplicationErrorCode errorCode) {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}

			// Appends the error code after "LVL=" so the message shows which licensing error
			// occurred.
			DRMLicensing
					.showMessageBox(
							"정품확인",
							"상품 구매내역 확인에 실패하였습니다.\n자세한 사항은 고객센터로 문의 바랍니다.(LVL="
									+ errorCode + ")");
		}
	}
}
