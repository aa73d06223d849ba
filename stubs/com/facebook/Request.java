package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook SDK 3.x graph request (a sign-in service that can't be had here): the
 * /me request answers, on the main thread, with the user whom the session's login named.
 */
public class Request {

	public interface GraphUserCallback {
		void onCompleted(GraphUser user,Response response);
	}

	private final Session session;
	private final GraphUserCallback callback;

	private Request(Session session,GraphUserCallback callback){
		this.session=session;
		this.callback=callback;
	}
	public static Request newMeRequest(Session session,GraphUserCallback callback){
		return new Request(session,callback);
	}
	public void executeAsync(){
		// Answers without any network call, unlike the real request.
		new Handler(Looper.getMainLooper()).post(()->callback.onCompleted(session.user,new Response()));
	}
}
