package com.unity3d.ads.android;

/**
 * Stand-in for the Unity Ads 1.x listener (an ad service that can't be had here).
 */
public interface IUnityAdsListener {
	void onHide();
	void onShow();
	void onVideoStarted();
	void onVideoCompleted(String itemKey,boolean completed);
	void onFetchCompleted();
	void onFetchFailed();
}
