/*
 * Shares a text message to Facebook through the Session-based SDK, logging in and asking for
 * publish permission on the way if needed. shareFaceBookMessage stores the message, then posts at
 * once over an open session or opens a new one. The session callback fetches the user, then either
 * posts or requests publish_actions. The Activity must forward onActivityResult so the permission
 * and share-dialog results can continue the flow. init must be given an Activity before sharing,
 * because the stored context is cast to Activity.
 */
package com.ixrotor.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.ixrotor.runingman.R;

import java.util.List;

public class faceBookHelper {

	/**
	 * The two request codes let onActivityResult tell a permission result apart from a share
	 * dialog result.
	 */
	private static final int AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE = 20000;
	private static final int FACEBOOK_PUBLISHDIALOG_REQUEST = 20001;
	private static faceBookHelper mInstance;
	/**
	 * True while a share is in progress; onActivityResult ignores every result while it is false.
	 */
	private boolean  mRequestFacebook = false;
	private String  mFacebookMsg;
	/**
	 * Static, so it outlives the session callbacks; it is set once a user is fetched and cleared
	 * when a result finds the session closed.
	 */
	private static boolean mIsLoginFacebook = false;

	/**
	 * 获得faceBookHelper 单例
	 * 
	 * @return faceBookHelper
	 * 
	 */
	public static faceBookHelper getIntance() {
		if (mInstance == null) {
			mInstance = new faceBookHelper();
		}
		return mInstance;
	}

	private Context mContext = null;

	private faceBookHelper() {
	}

	public static void init(Context context) {
		faceBookHelper helper = faceBookHelper.getIntance();
		// The share and login paths cast this context to Activity.
		helper.mContext = context;
	}

	/**
	 * 发送到facebook上
	 */
	public static void shareFaceBookMessage(String  msg) {
		faceBookHelper helper = faceBookHelper.getIntance();
		helper.mRequestFacebook = true;
		helper.mFacebookMsg = msg;

		Session session = Session.getActiveSession();
		// With an open session the post goes out directly; otherwise openActiveSession with the
		// login UI allowed reports back through callback.
		if (session != null && session.isOpened()) {
			helper.postStatusUpdate();
		} else {
			Session.openActiveSession((Activity)helper.mContext, true,
					helper.callback);
		}	
	}

	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	private void onSessionStateChange(final Session session,
			final SessionState state, final Exception exception) {
		Log.i("TAG", "mIsLoginFacebook:" + mIsLoginFacebook);
		// Only opened sessions not yet marked logged in trigger the user fetch, so repeated state
		// callbacks don't repeat the request.
		if (session.isOpened() && !mIsLoginFacebook) {
			Request.newMeRequest(session, new Request.GraphUserCallback() {
				@Override
				public void onCompleted(GraphUser user, Response response) {
					if (user != null) {
						mIsLoginFacebook = true;

						List<String> permissions = Session.getActiveSession().getPermissions();
						// Posting waits for publish_actions; without it, a permission request goes
						// out with the code that onActivityResult watches for.
						if (permissions.contains("publish_actions")) {
							postStatusUpdate();
						} else {
							Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
									(Activity) mContext, "publish_actions");
							newPermissionsRequest
									.setDefaultAudience(SessionDefaultAudience.FRIENDS);
							newPermissionsRequest
									.setRequestCode(AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE);
							Session.getActiveSession()
									.requestNewPublishPermissions(
											newPermissionsRequest);
						}
					}
				}
			}).executeAsync();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mRequestFacebook) {
			Session session = Session.getActiveSession();
			// The session gets the result first so its state and permissions reflect the login or
			// permission screen before they are checked.
			session.onActivityResult((Activity) mContext, requestCode,
					resultCode, data);
			if (session != null && session.isOpened()) {
				// If publish_actions was denied, nothing further happens here and mRequestFacebook
				// stays true.
				if (requestCode == AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE) {

					List<String> permissions = session.getPermissions();
					if (permissions.contains("publish_actions")) {
						postStatusUpdate();
					}
				}
				if (requestCode == FACEBOOK_PUBLISHDIALOG_REQUEST) {
					// The share dialog result ends the request; the toast shows only for
					// RESULT_OK.
					mRequestFacebook = false;
					if (resultCode == Activity.RESULT_OK)
					 Toast.makeText(mContext, "Success", Toast.LENGTH_LONG).show();
				}
			} else {
				// A closed session resets both flags, so the next share logs in and fetches the
				// user again.
				mRequestFacebook = false;
				mIsLoginFacebook = false;
			}
		}
	}

	private void postStatusUpdate() {
		FacebookDialog.ShareDialogBuilder shareDialogBuilder = createShareDialogBuilderForLink();
		shareDialogBuilder
				.setRequestCode(FACEBOOK_PUBLISHDIALOG_REQUEST);

		// canPresent chooses the native share dialog when available; otherwise the web feed dialog
		// is used.
		if (shareDialogBuilder.canPresent()) {
			FacebookDialog dialog = shareDialogBuilder.build();
			dialog.present();
		} else {
			publishFeedDialog();
		}
	}

	private FacebookDialog.ShareDialogBuilder createShareDialogBuilderForLink() {
		String link = mContext.getResources().getString(
				R.string.plus_example_deep_link_url);
		String share =  "HelloFriends";

		FacebookDialog.ShareDialogBuilder shareBuilder = new FacebookDialog.ShareDialogBuilder(
				(Activity) mContext);
		shareBuilder.setName(share);
		// Only the description comes from the caller; the name is fixed and the link comes from a
		// string resource.
		shareBuilder.setDescription(mFacebookMsg);// 设置分享的内容
		 shareBuilder.setPicture("https://fbcdn-photos-a-a.akamaihd.net/hphotos-ak-xaf1/t39.2081-0/p128x128/11057178_478927485617139_1169952133_n.png");
		shareBuilder.setLink(link);// 设置链接

		return shareBuilder;
	}

	private void publishFeedDialog() {
		String link = mContext.getResources().getString(
				R.string.plus_example_deep_link_url);
		String share = "HelloFriends";
		Bundle params = new Bundle();
		params.putString("name", share);
		// Same name, description, link and picture as the native dialog, passed as feed
		// parameters.
		params.putString("description", mFacebookMsg);
		params.putString("link", link);
		 params.putString("picture", "https://fbcdn-photos-a-a.akamaihd.net/hphotos-ak-xaf1/t39.2081-0/p128x128/11057178_478927485617139_1169952133_n.png");
		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(
				(Activity) mContext, Session.getActiveSession(), params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values,
							FacebookException error) {
						// Any completion ends the request. A post_id means posted; a missing
						// post_id or a cancel exception means cancelled.
						mRequestFacebook = false;
						if (error == null) {
							final String postId = values.getString("post_id");
							if (postId != null) {
								 Toast.makeText(mContext, "Success",
										 Toast.LENGTH_LONG).show();
							} else {
								// user clicked "Cancel"
								 Toast.makeText(
								 mContext.getApplicationContext(),
								 "Publish cancelled", Toast.LENGTH_SHORT)
								 .show();
							}
						} else if (error instanceof FacebookOperationCanceledException) {
							// user clicked "Cancel"
							 Toast.makeText(
							 mContext.getApplicationContext(),
							 "Publish cancelled", Toast.LENGTH_SHORT).show();
						} else {
							// generic Error or other Exception
							 Toast.makeText(mContext.getApplicationContext(),
							 "Error posting", Toast.LENGTH_SHORT).show();
						}
					}
				}).build();
		feedDialog.show();
	}
}
