package com.ixrotor.adstools;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial; once one is closed the next one is loaded.
 */
public class admobInterstitialAd extends AdListener {

	private static InterstitialAd mInterstitial=null;

	public static void init(Activity context,String unitId){
		mInterstitial=load(context,unitId,new admobInterstitialAd());
	}
	// Also used by admobVedio, whose video ads are AdMob interstitials of a video unit.
	static InterstitialAd load(Activity context,String unitId,AdListener listener){
		InterstitialAd ad=new InterstitialAd(context);
		ad.setAdUnitId(unitId);
		ad.setAdListener(listener);
		// Loading starts here, so isLoaded stays false until the request finishes.
		ad.loadAd(new AdRequest.Builder().build());
		return ad;
	}
	/**
	 * False before init, while mInterstitial is still null.
	 */
	public static boolean isLoaded(){
		return mInterstitial!=null&&mInterstitial.isLoaded();
	}
	/**
	 * Needs init first, because mInterstitial is null until then.
	 */
	public static void displayInterstitial(){
		mInterstitial.show();
	}

	@Override
	public void onAdClosed(){
		mInterstitial.loadAd(new AdRequest.Builder().build());
	}
}
