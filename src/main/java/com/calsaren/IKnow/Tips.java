/*
 * Pages through five tip images with next and previous buttons, and shows an ad view. The count
 * field holds the index of the image on screen; onClick steps it, then calls showTip and the
 * visibility helpers to match. The home button and the Back key both finish this screen and start
 * IKnow2.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

public class Tips extends Activity implements View.OnClickListener {

	ImageView tipImage;
	ImageButton imnext;
	ImageButton imprevious;

	/**
	 * Each index of this array is the image shown when count has that value; onCreate sets index 0
	 * directly.
	 */
	int tipIcons[] = new int[] { R.drawable.tipsiconguide, R.drawable.tips1,
			R.drawable.tips2, R.drawable.tips3, R.drawable.tips4 };

	/**
	 * Index of the tip currently shown; onClick keeps it between 0 and 4.
	 */
	int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips);

		tipImage = (ImageView) findViewById(R.id.im1);
		tipImage.setBackgroundResource(R.drawable.tipsiconguide);

		ImageButton imhome = (ImageButton) findViewById(R.id.imhome);
		imhome.setOnClickListener(this);

		imnext = (ImageButton) findViewById(R.id.imnext);
		imnext.setOnClickListener(this);
		imnext.setVisibility(View.VISIBLE);

		imprevious = (ImageButton) findViewById(R.id.imprevious);
		imprevious.setOnClickListener(this);

		// Create a AdMob ad view. You can define you ad parameters
		// like ad text colors, keywords or refresh interval in the xml layout
		// of your application.
		AdManager.setTestDevices(new String[] { "emulator", // Android
															// emulator
		});

		AdView adView = (AdView) findViewById(R.id.ad);
		adView.requestFreshAd();

	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.imnext:

			// Example: from 3, next gives 4, which shows the last tip and hides the next button. A
			// further press gives 5, fails the length check and is reset to 4, so the image stays.
			count++;

			if (count < tipIcons.length) {

				if (count == 0) {
					showTip(0);
				} 
				else if (count == 1){
					showPrevious();
					showTip(1);
				} 
				else if (count == 2) {
					showTip(2);
				} 
				else if (count == 3) {
					showTip(3);
				} 
				else if (count == 4) {
					showTip(4);
					hideNext();
				}

			} else
				count = 4;

			break;

		case R.id.imprevious:

			// Example: previous from 0 gives -1, which is reset to 0. From 4 it gives 3, which
			// shows the next button again.
			count--;

			if (count >= 0) {

				if (count == 0) {
					hidePrevious();
					showTip(0);
				} 
				else if (count == 1) {
					showPrevious();
					showTip(1);
				} 
				else if (count == 2) {
					showTip(2);
				}
				else if (count == 3) {
					showNext();
					showTip(3);
				} 
				else if (count == 4) {
					showTip(4);
					hideNext();
				}
			} 
			else
				count = 0;
			break;

		case R.id.imhome:

			// Finishing before starting the menu keeps this screen off the back stack.
			finish();
			Intent menuIntent = new Intent(Tips.this, IKnow2.class);
			startActivity(menuIntent);

			break;

		}
	}

	/**
	 * index must be 0 to 4, or the array lookup throws.
	 */
	public void showTip(int index) {

		tipImage.setBackgroundResource(tipIcons[index]);
	}

	// visible and invisible

	public void showPrevious() {
		imprevious.setVisibility(View.VISIBLE);
	}

	public void hideNext() {
		imnext.setVisibility(View.INVISIBLE);
	}
	
	public void showNext(){
		imnext.setVisibility(View.VISIBLE);
	}
	
	public void hidePrevious(){
		imprevious.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent menuIntent = new Intent(this, IKnow2.class);
			startActivity(menuIntent);
		}
		// Returning true for every key code marks each key as handled here.
		return true;

	}
}
