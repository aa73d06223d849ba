package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service that can't be had here). An ad is ready only once
 * it was cached, and is spent when shown; a shown rewarded video tells the delegate it completed.
 */
public class Chartboost {

	private static final String TAG="Chartboost";
	private static final Set<String> cached=new HashSet<>();
	private static ChartboostDelegate delegate=new ChartboostDelegate();

	public static void startWithAppId(Activity activity,String appId,String appSignature){
		Log.i(TAG,"started app "+appId);
	}
	public static void setDelegate(ChartboostDelegate chartboostDelegate){
		delegate=chartboostDelegate;
	}
	public static void onStart(Activity activity){
		Log.i(TAG,"onStart "+activity.getLocalClassName());
	}
	public static void onStop(Activity activity){
		Log.i(TAG,"onStop "+activity.getLocalClassName());
	}
	public static void onPause(Activity activity){
		Log.i(TAG,"onPause "+activity.getLocalClassName());
	}
	public static void onResume(Activity activity){
		Log.i(TAG,"onResume "+activity.getLocalClassName());
	}
	public static boolean hasRewardedVideo(String location){
		return cached.contains("rewarded video at "+location);
	}
	public static void cacheRewardedVideo(String location){
		cache("rewarded video at "+location);
	}
	public static void showRewardedVideo(String location){
		// Every shown video completes at once with reward 1; the real SDK first plays the video
		// and reports the reward set up for it.
		if(show("rewarded video at "+location))
			delegate.didCompleteRewardedVideo(location,1);
	}
	public static boolean hasInterstitial(String location){
		return cached.contains("interstitial at "+location);
	}
	public static void cacheInterstitial(String location){
		cache("interstitial at "+location);
	}
	public static void showInterstitial(String location){
		show("interstitial at "+location);
	}
	public static void cacheMoreApps(String location){
		cache("more apps at "+location);
	}
	public static void showMoreApps(String location){
		show("more apps at "+location);
	}

	private static void cache(String ad){
		cached.add(ad);
		Log.i(TAG,"cached "+ad);
	}
	private static boolean show(String ad){
		boolean ready=cached.remove(ad);
		Log.i(TAG,(ready?"shows ":"has no ")+ad);
		return ready;
	}
}
