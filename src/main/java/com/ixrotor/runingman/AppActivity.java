/*
 * Builds an empty FrameLayout as the content view, then starts the Facebook, Google service and ad
 * helpers. The ad helpers are given this activity both as the Activity and as the callback. Last,
 * the layout goes to adsSdk.addbanner, so the banner becomes its first child, as the tests read
 * it. Lifecycle calls are forwarded to adsSdk after the superclass runs.
 */
package com.ixrotor.runingman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixrotor.adstools.adsCallBack;
import com.ixrotor.adstools.adsSdk;
import com.ixrotor.facebook.faceBookHelper;
import com.ixrotor.googleservice.GoogleServiceHelper;

/**
 * The launcher activity: starts the helpers, adds the banner to its layout and forwards its
 * lifecycle and activity results; as the adsCallBack it shows ad outcomes in a toast.
 */
public class AppActivity extends Activity implements adsCallBack {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout=new FrameLayout(this);
		setContentView(layout);
		faceBookHelper.init(this);
		GoogleServiceHelper.init(this);
		adsSdk.init(this,this);
		adsSdk.addbanner(getString(R.string.banner_ad_unit_id),this,layout);
	}
	@Override
	protected void onStart() {
		super.onStart();
		adsSdk.onStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		adsSdk.onStop(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		adsSdk.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		adsSdk.onResume(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result, whatever its request code, goes to the Facebook helper, so the login,
		// permission and share screens driven in FaceBookHelperTest finish through here.
		faceBookHelper.getIntance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void noVedioAds() {
		Toast.makeText(this, "No video ads", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void noInterstitial() {
		Toast.makeText(this, "No interstitial", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onVedioAdsCompleted(String videoName, boolean completed, String platform) {
		// For example, platform "vungle", name "runingman-vungle-app" and completed true give
		// "vungle video runingman-vungle-app completed", the text that AdsSdkTest asserts.
		Toast.makeText(this, platform+" video "+videoName+(completed?" completed":" not completed"), Toast.LENGTH_SHORT).show();
	}
}
