package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity Ads 1.x (an ad service that can't be had here). init fetches a video, which is
 * spent when shown; a shown video runs the listener's events and plays to its end.
 */
public class UnityAds {

	private static Activity activity=null;
	private static String gameId=null;
	private static IUnityAdsListener listener=null;
	private static boolean ready=false;

	public static void init(Activity currentActivity,String unityGameId,IUnityAdsListener unityAdsListener){
		activity=currentActivity;
		gameId=unityGameId;
		listener=unityAdsListener;
		// Ready at once, unlike the real asynchronous fetch.
		ready=true;
		listener.onFetchCompleted();
	}
	public static boolean canShow(){
		return ready;
	}
	public static boolean show(){
		if(!ready)
			return false;
		ready=false;
		Log.i("UnityAds","shows a video for game "+gameId+" on "+activity.getLocalClassName());
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted(gameId,true);
		listener.onHide();
		return true;
	}
	public static void changeActivity(Activity currentActivity){
		activity=currentActivity;
	}
}
