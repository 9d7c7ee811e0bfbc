package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Asks the system's image picker for one image and hands its URI string to Pfa2 under the extra
 * "uri1". A cancelled pick returns to the menu, which finished itself before opening this screen.
 */
public class pfa1 extends Activity {

	private static final int SELECT_PICTURE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
		pickIntent.setType("image/*");
		startActivityForResult(pickIntent, SELECT_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		finish();
		if (resultCode == RESULT_OK) {
			Intent startPfa2Intent = new Intent(this, Pfa2.class);
			startPfa2Intent.putExtra("uri1", data.getData().toString());
			startActivity(startPfa2Intent);
		} else {
			Intent startMenuIntent = new Intent(this, IKnow2.class);
			startActivity(startMenuIntent);
		}
	}
}
