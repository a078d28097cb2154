// Stand-in for the Facebook SDK 3.x (a sign-in service, not rebuilt).
package com.facebook;

public enum SessionState {
	CREATED, CREATED_TOKEN_LOADED, OPENING, OPENED, OPENED_TOKEN_UPDATED, CLOSED_LOGIN_FAILED, CLOSED;

	boolean isOpened() {
		return this == OPENED || this == OPENED_TOKEN_UPDATED;
	}

	boolean isClosed() {
		return this == CLOSED_LOGIN_FAILED || this == CLOSED;
	}
}
