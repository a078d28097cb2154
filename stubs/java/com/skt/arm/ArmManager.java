// Stand-in for SKT's ARM licence library (a licence server, not rebuilt). There is no licence
// server here, so every check is refused: nNetState is 3, not genuine.
package com.skt.arm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ArmManager {
	public int nNetState = 0;
	private ArmListener listener;

	public ArmManager(Context context) {
	}

	public void setArmListener(ArmListener listener) {
		this.listener = listener;
	}

	public void ARM_Plugin_ExecuteARM(String appId) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				nNetState = 3;
				if (listener != null)
					listener.onArmResult();
			}
		});
	}
}
