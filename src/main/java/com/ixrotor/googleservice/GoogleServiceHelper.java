/*
 * Lazily created singleton with a context field, but init ignores its argument, so mContext is
 * never set.
 */
package com.ixrotor.googleservice;

import android.content.Context;

public class GoogleServiceHelper {
	
	
	private static GoogleServiceHelper mInstance;
	
	/**
	 * 获得GoogleServiceHelper 单例
	 * 
	 * @return GoogleServiceHelper
	 * 
	 */
	public static GoogleServiceHelper getInstance() {
		if (mInstance == null) {
			mInstance = new GoogleServiceHelper();
		}
		return mInstance;
	}
	
	private Context mContext = null;
	
	private GoogleServiceHelper(){
	}
	
	public static void init(Context context){
	}
}
