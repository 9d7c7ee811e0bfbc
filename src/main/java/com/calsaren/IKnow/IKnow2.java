/*
 * Main menu that starts the camera, album, tips and credits screens and shows an ad banner; the
 * exit button and the back key end the whole process with System.exit.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

public class IKnow2 extends Activity  implements View.OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iknow2);
		
		View pfa1Button = findViewById(R.id.picfromalbum);
		pfa1Button.setOnClickListener(this);

		ImageButton tapButton = (ImageButton) findViewById(R.id.takeapic);
		tapButton.setOnClickListener(this);

		ImageButton tipsButton = (ImageButton) findViewById(R.id.tips);
		tipsButton.setOnClickListener(this);
		
		ImageButton creditsButton = (ImageButton) findViewById(R.id.credit);
		creditsButton.setOnClickListener(this);
		
		ImageButton exitbutton = (ImageButton) findViewById(R.id.exit11);
		exitbutton.setOnClickListener(this);

		
		// The emulator is listed as a test device, so ads requested there are test ads.
		AdManager.setTestDevices(new String[]{
				"emulator",           
		      });
		AdView ads=(AdView)findViewById(R.id.ad);
		ads.requestFreshAd();
		
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.takeapic:
			finish();
			// Finishing before starting takes the menu off the back stack.
			Intent startTapIntent = new Intent(this,tap.class);
			startActivity(startTapIntent);
			break;
		case R.id.picfromalbum:
			finish();
			Intent startPfa1Intent = new Intent(this, pfa1.class);
			startActivity(startPfa1Intent);
			break;
		case R.id.tips:
			finish();
			Intent startTipIntent= new Intent(this, Tips.class);
			startActivity(startTipIntent);
			break;
		case R.id.credit:
			
			// The menu is kept open here; Credits brings it back with CLEAR_TOP when back is
			// pressed.
			Intent creditsIntent = new Intent(this, Credits.class);
			startActivity(creditsIntent);
			break;
		case R.id.exit11:
			System.exit(0);
			break;
		}
	}

	/**
	 * Returns true for every key, so any key other than back is swallowed too.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event)
	//Event for Key Down pressed.. 
	{
		if(keyCode==KeyEvent.KEYCODE_BACK){
			System.exit(0);
		}
		return true;
	}

	
	
}
