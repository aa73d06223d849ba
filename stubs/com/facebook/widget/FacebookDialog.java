package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Facebook SDK 3.x native share dialog (a sign-in service that can't be had here):
 * it can present only where the Facebook app is installed, and starts it for a result.
 */
public class FacebookDialog {

	private static final String FACEBOOK_APP="com.facebook.katana";

	private final ShareDialogBuilder builder;

	private FacebookDialog(ShareDialogBuilder builder){
		this.builder=builder;
	}
	public void present(){
		builder.activity.startActivityForResult(builder.intent,builder.requestCode);
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent=new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(FACEBOOK_APP);
		private int requestCode=0;

		public ShareDialogBuilder(Activity activity){
			this.activity=activity;
		}
		public ShareDialogBuilder setName(String name){
			intent.putExtra("name",name);
			return this;
		}
		public ShareDialogBuilder setDescription(String description){
			intent.putExtra("description",description);
			return this;
		}
		public ShareDialogBuilder setPicture(String picture){
			intent.putExtra("picture",picture);
			return this;
		}
		public ShareDialogBuilder setLink(String link){
			intent.putExtra("link",link);
			return this;
		}
		public ShareDialogBuilder setRequestCode(int code){
			requestCode=code;
			return this;
		}
		/**
		 * Checks only that the package is installed; the real check also needs a Facebook app
		 * version that supports the dialog.
		 */
		public boolean canPresent(){
			try{
				activity.getPackageManager().getPackageInfo(FACEBOOK_APP,0);
				return true;
			}catch(PackageManager.NameNotFoundException e){
				return false;
			}
		}
		public FacebookDialog build(){
			return new FacebookDialog(this);
		}
	}
}
