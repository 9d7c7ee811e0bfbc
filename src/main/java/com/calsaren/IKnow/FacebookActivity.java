/*
 * Uploads one image file to Facebook as a photo once the user is logged in. onCreate takes the
 * file path from the "file" extra, restores any saved session and wires the login button. The auth
 * and logout listeners keep the status text and the upload button's visibility in step with the
 * session. Pressing upload reads the whole file into memory and sends it through the async runner,
 * whose reply is parsed by SampleUploadListener to show the photo's address.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends Activity implements View.OnClickListener {

	// Your Facebook Application ID must be set before running this example
	public static final String APP_API_ID = "YOUR_FACEBOOK_APP_ID";

	private IknowLoginButton mLoginButton;
	private TextView mText;
	private Button mUploadButton;
	private Button cancel,facebookButton;


	private Facebook facebookClient;
	private AsyncFacebookRunner mAsyncRunner;
	Bundle params;
	String url;
	byte imageBytes[];
	Bundle extras;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		// The launching intent has to carry extras with a "file" path; url is read again only when
		// upload is pressed.
		url=extras.getString("file");
		setContentView(R.layout.facebookactivity);
		
		System.out.println("Welcome to facebook10");
		mLoginButton = (IknowLoginButton) findViewById(R.id.login);
		mUploadButton = (Button) findViewById(R.id.uploadButton);
		mText = (TextView) findViewById(R.id.txt);
		cancel=(Button)findViewById(R.id.button1);
		cancel.setOnClickListener(this);

		mUploadButton.setOnClickListener(this);

		// Create the Facebook Object using the app id.
		facebookClient = new Facebook(APP_API_ID);

		// Instantiate the asynrunner object for asynchronous api calls.
		mAsyncRunner = new AsyncFacebookRunner(facebookClient);
		System.out.println("Welcome to facebook");
		// restore session if one exist
		SessionStore.restore(facebookClient, this);
		SessionEvents.addAuthListener(new SampleAuthListener());
		SessionEvents.addLogoutListener(new SampleLogoutListener());

		mLoginButton.init(this, facebookClient);
		mUploadButton.setVisibility(facebookClient.isSessionValid() ? View.VISIBLE : View.INVISIBLE);

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the login activity's result back to the Facebook object so its authorization flow
		// can complete.
		facebookClient.authorizeCallback(requestCode, resultCode, data);
	}

	public void onError(DialogError e) {
		System.out.println("Error: " + e.getMessage());
	}

	public void onFacebookError(FacebookError e) {
		System.out.println("Error: " + e.getMessage());
	}

	public void onCancel() {		
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button1:
			finish();
			break;

		case R.id.uploadButton:
			try {
				FileInputStream fin = new FileInputStream(url);



				BufferedInputStream bin = new BufferedInputStream(fin,1070);

				// The array is sized from available() and filled by a single read, and the stream
				// is closed before the request is built.
				imageBytes =  new byte[bin.available()];
				bin.read(imageBytes);
				bin.close();
				params = new Bundle();
				// The call name, picture bytes and caption travel together in this bundle, with a
				// null path given to the runner.
				params.putString("method", "photos.upload");
				params.putByteArray("picture", imageBytes);
				params.putString("caption", "Funny Pic");


				try {
					mAsyncRunner.request(null, params, "POST", new SampleUploadListener());
				} catch (Exception e) {
					Log.e("Facebook", "Error: " + e.getMessage());
				}
			}
			catch (Exception e) {
				// A failure opening or reading the file lands here, before any request is sent.
				System.out.println(e.getMessage());
			}
			break;
		}
	}

	public class SampleAuthListener implements SessionEvents.AuthListener {

		public void onAuthSucceed() {
			mText.setText("You have logged in! ");
			mUploadButton.setVisibility(View.VISIBLE);
		}

		public void onAuthFail(String error) {
			mText.setText("Login Failed: " + error);
		}

	}

	public class SampleLogoutListener implements SessionEvents.LogoutListener {
		public void onLogoutBegin() {
			mText.setText("Logging out...");
		}

		public void onLogoutFinish() {
			mText.setText("You have logged out! ");
			mUploadButton.setVisibility(View.INVISIBLE);
		}

	}

	public class SampleUploadListener extends BaseRequestListener {

		public void onComplete(final String response) {
			try {

				// Parse the JSON response
				Log.d("Facebook-Example", "Response: " + response);

				// The reply must hold a "src" field; if it is missing, getString throws and only a
				// warning is logged.
				JSONObject json = Util.parseJson(response);
				final String src = json.getString("src");
				// onComplete is called from the runner's worker thread, so the text change is
				// posted to the UI thread.
				FacebookActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						mText.setText("Hello there, photo has been uploaded at \n" + src);
					}
				});

			} catch (JSONException e) {
				Log.w("Facebook-Example", "JSON Error in response");
			} catch (FacebookError e) {
				e.printStackTrace();
			}
		}
	}
}
