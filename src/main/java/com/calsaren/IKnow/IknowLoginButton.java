package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;

/**
 * Facebook login button. It signs in when there is no valid session and signs out when there is
 * one, tells SessionEvents each outcome, keeps the session with SessionStore and shows "Log in" or
 * "Log out" to match the session.
 */
public class IknowLoginButton extends ImageButton implements View.OnClickListener {

	// Uploading photos needs the right to publish.
	private static final String[] PERMISSIONS = new String[] { "publish_stream" };

	private Activity mActivity;
	private Facebook mFb;

	public IknowLoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, Facebook fb) {
		mActivity = activity;
		mFb = fb;
		showSession();
		setOnClickListener(this);
	}

	private void showSession() {
		setImageResource(mFb.isSessionValid() ? R.drawable.logout : R.drawable.login);
	}

	public void onClick(View v) {
		if (mFb.isSessionValid()) {
			SessionEvents.onLogoutBegin();
			new AsyncFacebookRunner(mFb).logout(getContext(), new LogoutRequestListener());
		} else {
			mFb.authorize(mActivity, PERMISSIONS, new LoginDialogListener());
		}
	}

	private class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionStore.save(mFb, getContext());
			showSession();
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	/** Runs on the runner's thread, so the button and the listeners are told on the UI thread. */
	private class LogoutRequestListener extends BaseRequestListener {
		public void onComplete(String response) {
			SessionStore.clear(getContext());
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					showSession();
					SessionEvents.onLogoutFinish();
				}
			});
		}
	}
}
