package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial (an ad service that can't be had here). An ad is
 * ready once loaded and spent when shown; a shown ad is closed at once.
 */
public class InterstitialAd {

	private String adUnitId=null;
	private AdListener adListener=new AdListener();
	private boolean loaded=false;

	public InterstitialAd(Context context){
	}
	public void setAdUnitId(String unitId){
		adUnitId=unitId;
	}
	public String getAdUnitId(){
		return adUnitId;
	}
	public void setAdListener(AdListener listener){
		adListener=listener;
	}
	public void loadAd(AdRequest request){
		// Ready at once; the real ad loads asynchronously.
		loaded=true;
	}
	public boolean isLoaded(){
		return loaded;
	}
	public void show(){
		if(!loaded)
			return;
		loaded=false;
		Log.i("Ads","interstitial shown for unit "+adUnitId);
		adListener.onAdClosed();
	}
}
