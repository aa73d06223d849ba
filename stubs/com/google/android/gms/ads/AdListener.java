package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener (an ad service that can't be had here).
 */
public class AdListener {
	public void onAdClosed(){
	}
}
