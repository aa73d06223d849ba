package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x cancel error (a sign-in service that can't be had here).
 */
public class FacebookOperationCanceledException extends FacebookException {
}
