package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK 3.x web feed dialog (a sign-in service that can't be had here): it
 * shows the post's name, description and link; Share completes with a new post_id, Cancel with none.
 */
public class WebDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values,FacebookException error);
	}

	private final AlertDialog dialog;

	private WebDialog(AlertDialog dialog){
		this.dialog=dialog;
	}
	public void show(){
		dialog.show();
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle parameters;
		private OnCompleteListener listener=null;

		public FeedDialogBuilder(Context context,Session session,Bundle parameters){
			this.context=context;
			this.parameters=parameters;
		}
		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener onCompleteListener){
			listener=onCompleteListener;
			return this;
		}
		/**
		 * Builds a local AlertDialog and ignores the session; the real dialog loads the feed page
		 * in a web view.
		 */
		public WebDialog build(){
			Bundle posted=new Bundle();
			posted.putString("post_id",UUID.randomUUID().toString());
			return new WebDialog(new AlertDialog.Builder(context)
					.setTitle(parameters.getString("name"))
					.setMessage(parameters.getString("description")+"\n"+parameters.getString("link"))
					.setPositiveButton("Share",(dialog,which)->listener.onComplete(posted,null))
					.setNegativeButton("Cancel",(dialog,which)->listener.onComplete(new Bundle(),null))
					.create());
		}
	}
}
