/*
 * Wraps the Vungle SDK in static calls around one listener instance. Only startWithAppid
 * initialises the SDK and registers that instance, so ended ads reach adsSdk.onVedioCompleted only
 * after it has run. Each report carries the app id from the latest start and the fixed platform
 * "vungle".
 */
package com.ixrotor.adstools;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Adapter that reports finished Vungle ads back to adsSdk.
 */
public class VungleAds implements EventListener {

	private static VungleAds mInstance=null;

	private static String mAppId="";

	public static void startWithAppid(Activity context,String appid){
		if(mInstance==null){
			mInstance=new VungleAds();
		}
		mAppId=appid;
		VunglePub.getInstance().init(context,appid);
		VunglePub.getInstance().setEventListeners(mInstance);
	}
	public static void onPause(){
		VunglePub.getInstance().onPause();
	}
	public static void onResume(){
		VunglePub.getInstance().onResume();
	}
	public static boolean canPlay(){
		Log.i("tag","vungle canPlay");
		return VunglePub.getInstance().isAdPlayable();
	}
	public static void playAds(){
		Log.i("tag","vungle playAds");
		VunglePub.getInstance().playAd();
	}

	@Override
	public void onAdEnd(boolean wasSuccessfulView,boolean wasCallToActionClicked){
		// wasCallToActionClicked is dropped; only whether the view succeeded is passed on.
		adsSdk.onVedioCompleted(mAppId,wasSuccessfulView,"vungle");
	}
}
