// Stand-in for the Facebook SDK 3.x (a sign-in service, not rebuilt).
package com.facebook;

public enum HttpMethod {
	GET, POST, DELETE
}
