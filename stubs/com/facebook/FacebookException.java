package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x error (a sign-in service that can't be had here).
 */
public class FacebookException extends RuntimeException {
}
