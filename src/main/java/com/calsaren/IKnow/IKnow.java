/*
 * Splash screen that plays a tone, waits about 2.5 seconds, then closes itself and opens the main
 * menu by its action name.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class IKnow extends Activity {

	protected boolean _active=true;
	protected int _splashTime = 2500;
	MediaPlayer mp;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Runs nine 100 ms sleeps and then ends; nothing waits on it.
		Thread breakthread=new Thread(){
			public void run(){
				try{
					int breakTime=0;
					while(_active && (breakTime < 900)){
						sleep(100);
						if(_active){
							breakTime+=100;
						}
					}
				} catch(InterruptedException e){
				}
			}
		};

		Thread splashTread = new Thread(){
			public void run(){
				try {
					int waited = 0;
					mp = MediaPlayer.create(getBaseContext(), R.raw.tone);
					mp.start();
					// With _splashTime at 2500 this loops 25 times at 100 ms each.
					while(_active && (waited < _splashTime)) {
						sleep(100);
						if(_active){
							waited +=100;
						}		
					}
				}
				catch(InterruptedException e) {
					e.printStackTrace();
				} finally {
					// The finally block means an interrupted wait still moves on to the menu.
					finish();
					startActivity(new Intent("com.calsaren.IKnow.IKnow2"));
					System.out.println("Welcone to Front");
				}
			}
		};
		breakthread.start();
		splashTread.start();
		
	}
}
