package com.facebook.model;

/**
 * Stand-in for the Facebook SDK 3.x graph user (a sign-in service that can't be had here): the user
 * whom a login result returned.
 */
public class GraphUser {
}
