package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

/**
 * Shows five tip images one at a time, with next and previous buttons that step through them.
 */
public class Tips extends Activity implements View.OnClickListener {

	ImageView im10;
	ImageButton imnext;
	ImageButton imprevious;

	/**
	 * Index 0 is the guide image. The valid positions are 0 to 4.
	 */
	int tipIcons[] = new int[] { R.drawable.tipsiconguide, R.drawable.tips1,
			R.drawable.tips2, R.drawable.tips3, R.drawable.tips4 };

	/**
	 * Index of the tip on screen. Both buttons keep it within 0 to 4.
	 */
	int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips);

		RelativeLayout bg = (RelativeLayout) findViewById(R.id.rl31);

		im10 = (ImageView) findViewById(R.id.im1);
		im10.setBackgroundResource(R.drawable.tipsiconguide);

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

			// Stepping past the last tip pushes count to 5. The else branch clamps it back to 4
			// without changing the image.
			count++;

			if (count < 5) {

				if (count == 0) {
					Counttips(0);
				} 
				else if (count == 1){
					Pvisible();
					Counttips(1);
				} 
				else if (count == 2) {
					Counttips(2);
				} 
				else if (count == 3) {
					Counttips(3);
				} 
				else if (count == 4) {
					Counttips(4);
					// At the last tip the next button is hidden, so count normally stops at 4.
					nivisible();
				}

			} else
				count = 4;

			break;

		case R.id.imprevious:

			// Stepping back from the first tip drops count to -1. The else branch clamps it back
			// to 0.
			count--;

			if (count >= 0) {

				if (count == 0) {
					pivisible();
					Counttips(0);
				} 
				else if (count == 1) {
					Pvisible();
					Counttips(1);
				} 
				else if (count == 2) {
					Counttips(2);
				}
				else if (count == 3) {
					// Coming back from the last tip shows the next button again.
					nvisible();
					Counttips(3);
				} 
				else if (count == 4) {
					Counttips(4);
					nivisible();
				}
			} 
			else
				count = 0;
			break;

		case R.id.imhome:

			finish();
			Intent myintent_1 = new Intent(Tips.this, IKnow2.class);
			startActivity(myintent_1);

			break;

		}
	}

	/**
	 * length must be 0 to 4, or the array lookup throws.
	 */
	public void Counttips(int length) {

		im10.setBackgroundResource(tipIcons[length]);
	}

	// visible and invisible

	public void Pvisible() {
		imprevious.setVisibility(View.VISIBLE);
	}

	public void nivisible() {
		imnext.setVisibility(View.INVISIBLE);
	}
	
	public void nvisible(){
		imnext.setVisibility(View.VISIBLE);
	}
	
	public void pivisible(){
		imprevious.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent myintent_1 = new Intent(this, com.calsaren.IKnow.IKnow2.class);
			startActivity(myintent_1);
		}
		// Returns true for every key, so all key presses are consumed here, not only back.
		return true;

	}
}
