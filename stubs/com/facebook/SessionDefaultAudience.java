package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x audiences (a sign-in service that can't be had here).
 */
public enum SessionDefaultAudience {
	/**
	 * Only FRIENDS here; the real enum also has NONE, ONLY_ME and EVERYONE.
	 */
	FRIENDS
}
