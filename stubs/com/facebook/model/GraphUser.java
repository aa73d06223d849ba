package com.facebook.model;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK 3.x graph user (a sign-in service that can't be had here): the user
 * whom a login result named.
 */
public class GraphUser {

	private final Intent loginResult;

	public GraphUser(Intent loginResult){
		this.loginResult=loginResult;
	}
	public String getId(){
		return loginResult.getStringExtra("id");
	}
	public String getUsername(){
		return loginResult.getStringExtra("username");
	}
	public String getName(){
		return loginResult.getStringExtra("name");
	}
}
