// Stand-in for Google's licence checking library (a licence server, not rebuilt).
package com.android.vending.licensing;

public interface LicenseCheckerCallback {
	enum ApplicationErrorCode { NOT_MARKET_MANAGED }

	void allow();

	void dontAllow();

	void applicationError(ApplicationErrorCode errorCode);
}
