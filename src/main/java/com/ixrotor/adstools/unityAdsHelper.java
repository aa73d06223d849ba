/*
 * Wraps the static UnityAds API: init registers one shared listener instance, and canShow and
 * showVedio pass straight through to UnityAds. The listener only logs fetch, show and hide events,
 * forwards finished videos to adsSdk tagged "unity", and onResume points UnityAds at the resumed
 * activity.
 */
package com.ixrotor.adstools;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class unityAdsHelper implements IUnityAdsListener {
	
	private static unityAdsHelper mInstance=null;

	private static Activity mContext=null;

	public static void init(Activity context,String appkey){
		if(mInstance==null){
			mInstance=new unityAdsHelper();
		}
		mContext=context;
		UnityAds.init(mContext,appkey,mInstance);
	}
	public static boolean canShow() {
		Log.i("tag","unity canShow");
		return UnityAds.canShow();
	}
	public static void showVedio() {
		Log.i("tag","unity showVedio");
		UnityAds.show();
	}
	
	@Override
	public void onFetchCompleted() {
		Log.i("tag","unity onFetchCompleted");

	}

	@Override
	public void onFetchFailed() {
		Log.i("tag","unity onFetchFailed");

	}

	@Override
	public void onHide() {
		Log.i("tag","unity onHide");

	}

	@Override
	public void onShow() {
		Log.i("tag","unity onShow");

	}

	@Override
	public void onVideoCompleted(String videoName, boolean completed) {
		adsSdk.onVedioCompleted(videoName, completed,"unity");
	}

	@Override
	public void onVideoStarted() {
		Log.i("tag","unity onVideoStarted");

	}

	public static void onResume(Activity context){
		UnityAds.changeActivity(context);
	}

}
