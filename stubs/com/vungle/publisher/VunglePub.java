package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Vungle publisher SDK (an ad service that can't be had here). init fetches an ad,
 * which is spent when played; a played ad ends as a full view.
 */
public class VunglePub {

	private static final String TAG="Vungle";
	private static VunglePub instance=null;
	private String appId=null;
	private boolean playable=false;
	private EventListener[] listeners={};

	public static VunglePub getInstance(){
		if(instance==null){
			instance=new VunglePub();
		}
		return instance;
	}
	public void init(Context context,String appId){
		this.appId=appId;
		// Playable at once; the real SDK fetches asynchronously.
		playable=true;
		Log.i(TAG,"fetched an ad for app "+appId);
	}
	public void setEventListeners(EventListener... eventListeners){
		listeners=eventListeners;
	}
	public void onPause(){
		Log.i(TAG,"onPause");
	}
	public void onResume(){
		Log.i(TAG,"onResume");
	}
	public boolean isAdPlayable(){
		return playable;
	}
	public void playAd(){
		if(!playable)
			return;
		playable=false;
		Log.i(TAG,"plays an ad for app "+appId);
		for(EventListener listener:listeners)
			listener.onAdEnd(true,false);
	}
}
