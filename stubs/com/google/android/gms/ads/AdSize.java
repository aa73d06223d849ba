package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' ad size (an ad service that can't be had here): a size in dp.
 */
public class AdSize {

	public static final AdSize BANNER=new AdSize(320,50);

	private final int width;
	private final int height;

	public AdSize(int width,int height){
		this.width=width;
		this.height=height;
	}
	public int getWidthInPixels(Context context){
		return Math.round(width*context.getResources().getDisplayMetrics().density);
	}
	public int getHeightInPixels(Context context){
		return Math.round(height*context.getResources().getDisplayMetrics().density);
	}
}
