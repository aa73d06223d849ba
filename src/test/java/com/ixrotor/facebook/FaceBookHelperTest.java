package com.ixrotor.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.facebook.Session;
import com.ixrotor.adstools.AdsSdkTest;
import com.ixrotor.runingman.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaceBookHelperTest {

	/** Answers the next screen that the activity started for a result, and returns its request code. */
	private static int answer(Activity activity,int resultCode,Intent data){
		// Takes the oldest pending start, so answers must follow launch order; with none pending,
		// started is null.
		ShadowActivity.IntentForResult started=shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(started.intent,resultCode,data);
		// Lets main-thread posts, such as the stub's /me request, run before the next answer.
		shadowOf(Looper.getMainLooper()).idle();
		return started.requestCode;
	}

	private static void logIn(AppActivity activity){
		faceBookHelper.shareFaceBookMessage("Scored 120");
		// Login comes first. A non-null data Intent makes the Session stub open with a user, where
		// null would leave the user null.
		assertEquals(Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE,answer(activity,Activity.RESULT_OK,new Intent()));
		// The second screen is the publish-permission request, which uses code 20000.
		assertEquals(20000,answer(activity,Activity.RESULT_OK,null));
	}

	@Test
	public void shareGoesThroughLoginUserPermissionAndFeedDialog() throws Exception {
		logIn(AdsSdkTest.start(""));
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		String message=shadowOf(dialog).getMessage().toString();
		// The feed dialog stub's message is the description, a newline and the link, so both parts
		// must appear.
		assertTrue(message,message.contains("Scored 120")&&message.contains("http://example.com/runingman"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Success",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareBranches() throws Exception {
		AppActivity activity=AdsSdkTest.start("");
		faceBookHelper.shareFaceBookMessage("Scored 120");
		// A cancelled login must produce no feed dialog.
		answer(activity,Activity.RESULT_CANCELED,null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		logIn(activity);
		// Cancel completes the feed dialog without a post_id, which gives the "Publish cancelled"
		// toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Publish cancelled",ShadowToast.getTextOfLatestToast());

		// Once com.facebook.katana is installed, the FacebookDialog stub can present. Sharing then
		// goes straight to the native dialog with code 20001, and no login is asked again.
		PackageInfo facebookApp=new PackageInfo();
		facebookApp.packageName="com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebookApp);
		faceBookHelper.shareFaceBookMessage("Scored 130");
		Intent nativeDialog=shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals("com.facebook.katana",nativeDialog.getPackage());
		assertEquals("Scored 130",nativeDialog.getStringExtra("description"));
		assertEquals(20001,answer(activity,Activity.RESULT_OK,null));
		assertEquals("Success",ShadowToast.getTextOfLatestToast());
	}
}
