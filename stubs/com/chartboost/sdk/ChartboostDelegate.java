package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's delegate (an ad service that can't be had here).
 */
public class ChartboostDelegate {
	/**
	 * This holds only the rewarded-video callback; the real delegate has many more.
	 */
	public void didCompleteRewardedVideo(String location,int reward){
	}
}
