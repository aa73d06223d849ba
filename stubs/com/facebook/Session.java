package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook SDK 3.x session (a sign-in service that can't be had here). Login and
 * new permissions are screens started for a result: an OK login result opens the session for the
 * user it returns, an OK permission result grants the permissions.
 */
public class Session {

	public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE=0xface;

	private static Session activeSession=null;

	private final StatusCallback callback;
	private SessionState state=SessionState.CREATED;
	private final List<String> permissions=new ArrayList<>();
	private NewPermissionsRequest pendingRequest=null;
	GraphUser user=null;

	public interface StatusCallback {
		void call(Session session,SessionState state,Exception exception);
	}

	public static class NewPermissionsRequest {
		private final Activity activity;
		private final List<String> permissions;
		private int requestCode=DEFAULT_AUTHORIZE_ACTIVITY_CODE;

		public NewPermissionsRequest(Activity activity,String... permissions){
			this.activity=activity;
			this.permissions=Arrays.asList(permissions);
		}
		/**
		 * The audience is ignored here, whereas the real SDK's request records it.
		 */
		public NewPermissionsRequest setDefaultAudience(SessionDefaultAudience audience){
			return this;
		}
		public NewPermissionsRequest setRequestCode(int code){
			requestCode=code;
			return this;
		}
	}

	private Session(StatusCallback callback){
		this.callback=callback;
	}
	public static Session getActiveSession(){
		return activeSession;
	}
	public static Session openActiveSession(Activity activity,boolean allowLoginUI,StatusCallback callback){
		activeSession=new Session(callback);
		if(allowLoginUI)
			activity.startActivityForResult(new Intent("com.facebook.LOGIN"),DEFAULT_AUTHORIZE_ACTIVITY_CODE);
		return activeSession;
	}
	public boolean isOpened(){
		return state==SessionState.OPENED;
	}
	public List<String> getPermissions(){
		return new ArrayList<>(permissions);
	}
	public void requestNewPublishPermissions(NewPermissionsRequest request){
		pendingRequest=request;
		request.activity.startActivityForResult(new Intent("com.facebook.PERMISSIONS")
				.putExtra("permissions",request.permissions.toArray(new String[0])),request.requestCode);
	}
	public boolean onActivityResult(Activity activity,int requestCode,int resultCode,Intent data){
		boolean ok=resultCode==Activity.RESULT_OK;
		if(pendingRequest!=null&&requestCode==pendingRequest.requestCode){
			if(ok)
				permissions.addAll(pendingRequest.permissions);
			pendingRequest=null;
		}else if(requestCode==DEFAULT_AUTHORIZE_ACTIVITY_CODE&&state==SessionState.CREATED){
			state=ok?SessionState.OPENED:SessionState.CLOSED_LOGIN_FAILED;
			user=ok&&data!=null?new GraphUser():null;
		}else{
			return false;
		}
		callback.call(this,state,null);
		return true;
	}
}
