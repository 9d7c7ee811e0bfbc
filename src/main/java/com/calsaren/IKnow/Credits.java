package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

/**
 * Credits screen. It starts a frame animation after a delay, then closes itself after a longer
 * delay.
 */
public class Credits extends Activity {

	protected boolean _active=true;
	protected int _splashTime = 2100;
	ImageView rocketImage;
	AnimationDrawable rocketAnimation;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.btn);
		
		rocketImage = (ImageView) findViewById(R.id.rocket_image);
		rocketImage.setBackgroundResource(R.layout.anim);
		// The cast holds only if the background resource is an animation list.
		rocketAnimation = (AnimationDrawable)rocketImage.getBackground();
		
		Thread breakthread=new Thread(){
			public void run() {

				try{
					int breakTime = 0;
					// Each pass sleeps 600 ms and adds 40, so 15 passes take about 9,000 ms.
					while (_active && (breakTime < 600)){
						sleep(600);
						if(_active){
							breakTime+=40;
						}
					}
				} catch (InterruptedException e){
				} finally{
					// The animation touches the view, so it is started on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							rocketAnimation.start();
						}
					});
				}
			}

		};
		
		Thread finishThread = new Thread(){
			public void run(){
				try{
					int waited = 0;
					// Each pass sleeps 1,800 ms and adds 100, so 9 passes take about 16,200 ms
					// before finish().
					while (_active && (waited < 900)){
						sleep(1800);
						if(_active){
							waited +=100;
						}
					}
				} catch (InterruptedException e){
				} finally{
					finish();
				}
			}
		};
		breakthread.start();

		finishThread.start();

	}
	
	/**
	 * Back returns to the menu. Every key returns true, so all other keys are consumed.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event)
	//Event for Key Down pressed.. 
	{
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			Intent startingIntent=new Intent(this,IKnow2.class);
			// The menu that opened Credits is still beneath it; this takes its place rather than stacking a second one.
			startingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(startingIntent);
		}
		return true;
	}



}
