package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x graph response (a sign-in service that can't be had here).
 */
public class Response {
}
