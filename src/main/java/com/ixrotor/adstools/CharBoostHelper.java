/*
 * Static wrapper over the Chartboost SDK. startWithAppId must run first: it creates the single
 * delegate and registers it. After that, the lifecycle methods forward Activity callbacks and the
 * ad methods cache, check and show ads at one shared location. Completed rewarded videos come back
 * through didCompleteRewardedVideo, which passes them to adsSdk.onVedioCompleted.
 */
package com.ixrotor.adstools;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Wrapper over Chartboost's rewarded video, interstitial and more apps at the default location;
 * the single instance is the delegate that reports finished rewarded videos back to adsSdk.
 */
public class CharBoostHelper extends ChartboostDelegate {

	/**
	 * Every ad call in this class uses this one location, so caching and showing always hit the
	 * same slot.
	 */
	private static final String LOCATION="Default";

	private static CharBoostHelper mInstance=null;

	public static void startWithAppId(Activity context,String appId,String appSignature){
		// Later calls reuse the existing delegate, but the SDK start and setDelegate still run
		// again each time.
		if(mInstance==null){
			mInstance=new CharBoostHelper();
		}
		Chartboost.startWithAppId(context,appId,appSignature);
		Chartboost.setDelegate(mInstance);
	}
	public static void onStart(Activity context){
		Chartboost.onStart(context);
	}
	public static void onStop(Activity context){
		Chartboost.onStop(context);
	}
	public static void onPause(Activity context){
		Chartboost.onPause(context);
	}
	public static void onResume(Activity context){
		Chartboost.onResume(context);
	}
	public static boolean hasVideoPlay(){
		Log.i("tag","charboost hasVideoPlay");
		return Chartboost.hasRewardedVideo(LOCATION);
	}
	public static void preloadInPlay(){
		Log.i("tag","charboost preloadInPlay");
		// hasVideoPlay checks the same location this caches into.
		Chartboost.cacheRewardedVideo(LOCATION);
	}
	public static void onInPlay(){
		Log.i("tag","charboost onInPlay");
		Chartboost.showRewardedVideo(LOCATION);
	}
	public static boolean hasInterstitial(){
		return Chartboost.hasInterstitial(LOCATION);
	}
	public static void cacheInterstitial(){
		Chartboost.cacheInterstitial(LOCATION);
	}
	public static void showInterstitial(){
		Chartboost.showInterstitial(LOCATION);
	}
	public static void showMoreGame(){
		Chartboost.showMoreApps(LOCATION);
	}
	public static void cacheMoreGame(){
		Chartboost.cacheMoreApps(LOCATION);
	}

	@Override
	public void didCompleteRewardedVideo(String location,int reward){
		// Location and reward amount are not inspected; every completion is reported as success,
		// tagged with the network name.
		adsSdk.onVedioCompleted(location,true,"charboost");
	}
}
