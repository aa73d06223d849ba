package com.ixrotor.adstools;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixrotor.adssdk.R;

/**
 * AdMob video ad; a closed video is reported back to adsSdk and the next one is loaded.
 */
public class admobVedio extends AdListener {

	private static InterstitialAd mVedio=null;

	public static void init(Activity context){
		// The unit id comes from the string resource admob_vedio_unit_id, not from the caller.
		mVedio=admobInterstitialAd.load(context,context.getResources().getString(R.string.admob_vedio_unit_id),new admobVedio());
	}
	public static boolean canShow(){
		return mVedio!=null&&mVedio.isLoaded();
	}
	public static void showVedio(){
		mVedio.show();
	}

	@Override
	public void onAdClosed(){
		// Every close reports completed=true, even for a video closed early; the next load starts
		// afterwards.
		adsSdk.onVedioCompleted(mVedio.getAdUnitId(),true,"admob");
		mVedio.loadAd(new AdRequest.Builder().build());
	}
}
