package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x session states (a sign-in service that can't be had here).
 */
public enum SessionState {
	/**
	 * Only three states here; the real enum also has OPENING, CLOSED and others.
	 */
	CREATED,OPENED,CLOSED_LOGIN_FAILED
}
