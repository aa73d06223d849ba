package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view (an ad service that can't be had here): it measures
 * to its ad size and shows a plain solid placeholder once an ad was loaded.
 */
public class AdView extends View {

	private AdSize adSize=null;
	private String adUnitId=null;

	public AdView(Context context){
		super(context);
	}
	public void setAdUnitId(String unitId){
		adUnitId=unitId;
	}
	public void setAdSize(AdSize size){
		adSize=size;
	}
	public AdSize getAdSize(){
		return adSize;
	}
	public void loadAd(AdRequest request){
		// Paints at once; real ads load asynchronously.
		setBackgroundColor(Color.rgb(255,160,0));
		Log.i("Ads","banner loaded for unit "+adUnitId);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		setMeasuredDimension(adSize.getWidthInPixels(getContext()),adSize.getHeightInPixels(getContext()));
	}
}
