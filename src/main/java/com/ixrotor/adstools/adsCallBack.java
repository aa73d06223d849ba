package com.ixrotor.adstools;

/**
 * What adsSdk tells the game: no video or interstitial to show, or a video that ended.
 */
public interface adsCallBack {
	void noVedioAds();
	void noInterstitial();
	/**
	 * videoName is the Chartboost location, Vungle app id or AdMob unit id.
	 */
	void onVedioAdsCompleted(String videoName,boolean completed,String platform);
}
