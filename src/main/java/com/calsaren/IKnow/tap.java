package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen camera preview. A button press takes a JPEG, which is then passed on to cameraImage.
 */
public class tap extends Activity implements SurfaceHolder.Callback {

	private static final String TAG = "Preview";

	public Camera camera;
	boolean isCameraPreview = false;
	ImageButton buttonClick;
	SurfaceView mSurfaceView;
	SurfaceHolder mSurfaceHolder;

	private static final String ORIENTATION = "orientation";
	private static final String ROTATION = "rotation";
	private static final String LANDSCAPE = "landscape";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.tap);

		buttonClick = (ImageButton) findViewById(R.id.buttonClick);

		/**
		 * Capturing Button
		 * */

		buttonClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// get an image from the camera
				camera.takePicture(shutterCallback, rawCallback, jpegCallback);
			}

		});

		mSurfaceView = (SurfaceView)findViewById(R.id.preview);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	}

	/**
	 * Runs after the picture is taken. It saves the JPEG bytes to external storage and hands the
	 * path to cameraImage.
	 */
	PictureCallback jpegCallback = new PictureCallback() {

		public void onPictureTaken(byte[] data, Camera camera) {
			FileOutputStream outStream = null;

			try {
				// Write to SD Card

				Long tsLong = System.currentTimeMillis();
				String ts = tsLong.toString();
				String name = "Cameraimage";
				name = name.concat(ts + ".jpg");

				System.out.println("Name of file " + name);

				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File(sdCard.getAbsolutePath());
				dir.mkdirs();

				File file = new File(dir, name); // give it the name you want...

				System.out.println("DATA: " + data);

				// The stream is closed before the path is passed on, so the next screen reads a
				// complete file.
				outStream = new FileOutputStream(file);
				try {
					outStream.write(data);
				} finally {
					outStream.close();
				}

				String fileString = file.getAbsolutePath();
				file.deleteOnExit();
				System.out.println("Tap CameraImage");
				finish();
				Intent cameraImageIntent = new Intent(tap.this, cameraImage.class);

				// The receiver reads the absolute path from the "file" extra. On any exception
				// this screen stays open, the trace is printed and the preview starts again.
				cameraImageIntent.putExtra("file", fileString);

				startActivity(cameraImageIntent);

				Log.d(TAG, "onPictureTaken - wrote bytes: " + data.length);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			} catch (ExceptionInInitializerError e) {
				e.printStackTrace();

			}
			// Taking a picture stopped the preview; a screen that stays open needs it for the next one.
			if (!isFinishing()) camera.startPreview();

			Log.d(TAG, "onPictureTaken - jpeg");
		}
	};

	ShutterCallback shutterCallback = new ShutterCallback() {

		public void onShutter() {
			Log.d(TAG, "onShutter'd");
		}
	};

	PictureCallback rawCallback = new PictureCallback() {

		public void onPictureTaken(byte[] data, Camera camera) {
			Log.d(TAG, "onPictureTaken - raw");
		}
	};

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// If we already have a surface, stop the preview so we can change the
		// formatting
		if (isCameraPreview)
			camera.stopPreview();

		
		Camera.Parameters parameters = camera.getParameters();
		parameters.set(ORIENTATION, LANDSCAPE);
		// This rotation is recorded for the JPEG, not the preview.
		parameters.set(ROTATION, 270);
		parameters.setPictureFormat(ImageFormat.JPEG);
		parameters.set("flash-mode", "auto");
		
		// Parameters are applied only while the preview is stopped, which is why it is stopped
		// above first.
		camera.setParameters(parameters);

		/*
		 * Connect the Camera object to the Surface
		 */
		try {
			camera.setPreviewDisplay(mSurfaceHolder);
		} catch (Throwable t) {
			Log.e("Hello", "set preview error.", t);
		}
		// The preview starts only after the parameters and display are set.
		camera.startPreview();
		isCameraPreview = true;
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// surfaceCreated runs before surfaceChanged, so the camera is opened here before any
		// parameters are read.
		try {
			// open the camera
			camera = Camera.open();
			// Set the holder to the camera preview
			camera.setPreviewDisplay(holder);
			isCameraPreview = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// stops the camera from running in the background
		camera.stopPreview();
		// Releasing the camera lets other apps open it. camera must not be used again after this
		// call.
		camera.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent menuIntent = new Intent(this, IKnow2.class);

			startActivity(menuIntent);
		}
		return true;

	}

}
