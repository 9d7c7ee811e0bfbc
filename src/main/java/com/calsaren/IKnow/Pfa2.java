/*
 * Shows the image whose URI string arrives in the "uri1" extra, with one button back to the album
 * picker and one to the splash screen.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Pfa2 extends Activity implements View.OnClickListener {

	private Uri selectedImageUri,uri_image;
	private ImageView selectImage;
	String select_Image;
	Bundle extras=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("Welcome to Pfa2");
		
			extras = getIntent().getExtras();
			// The launching intent must supply extras with "uri1"; the string is parsed as it is
			// and given to the ImageView after the layout is set.
			select_Image=extras.getString("uri1");
			uri_image=Uri.parse(select_Image);
			System.out.println("String to URI" + uri_image);

		setContentView(R.layout.pfa2);

		selectImage = (ImageView) findViewById(R.id.ImageView01);

		View pfa1Button = findViewById(R.id.button2);
		pfa1Button.setOnClickListener(this);

		View homeButton = findViewById(R.id.button3);
		homeButton.setOnClickListener(this);

		System.out.println("URI of PFA2 "+ select_Image);

		selectImage.setImageURI(uri_image);

	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button2:
			finish();
			Intent startPfa1Intent = new Intent(this, pfa1.class);
			startActivity(startPfa1Intent);
			break;

		case R.id.button3:
			finish();
			// Going home passes through IKnow, which plays the tone again before opening the menu.
			Intent startHomeIntent = new Intent(this, IKnow.class);
			startActivity(startHomeIntent);
			break;
		}
	}
}
