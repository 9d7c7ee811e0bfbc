package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the captured photo whose absolute path arrives under the extra "file". Dragging a finger
 * moves the photo by the drag's distance; fb shares it on Facebook, and button3 goes home.
 */
public class cameraImage extends Activity implements View.OnClickListener, View.OnTouchListener {

	String file;
	Imagemove image;
	private float lastX, lastY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		file = getIntent().getExtras().getString("file");
		setContentView(R.layout.cameraimage);

		image = (Imagemove) findViewById(R.id.image1);
		image.setImageURI(Uri.parse(file));
		image.setOnTouchListener(this);

		findViewById(R.id.fb).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Each move shifts the photo by the distance from the finger's last position.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			image.changePos(event.getX() - lastX, event.getY() - lastY);
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fb:
			Intent facebookIntent = new Intent(this, FacebookActivity.class);
			facebookIntent.putExtra("file", file);
			startActivity(facebookIntent);
			break;

		case R.id.button3:
			finish();
			Intent startHomeIntent = new Intent(this, IKnow.class);
			startActivity(startHomeIntent);
			break;
		}
	}
}
