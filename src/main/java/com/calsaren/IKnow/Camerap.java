/*
 * Shows a full-screen camera preview and takes a photo when the button is pressed. The tap object
 * listens to the preview surface and owns the Camera, and the click handler asks it to take a
 * picture with three callbacks. The shutter and raw callbacks only log. The JPEG callback writes
 * the bytes to a file in external storage, closes this screen and opens cameraImage with the
 * file's path in the "file" extra.
 */
package com.calsaren.IKnow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

public class Camerap extends Activity {

	SurfaceView camSurface;
	Camera camera;
	tap preview;
	ImageButton buttonClick;

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback()
	{
		public void onShutter()
		{
			Log.d(TAG, "onShutter'd");
		}
	};

	Camera.PictureCallback rawCallback = new Camera.PictureCallback()
	{
		public void onPictureTaken(byte[] data, Camera camera)
		{
			Log.d(TAG, "onPictureTaken - raw");
		}
	};

	Camera.PictureCallback jpegCallback = new Camera.PictureCallback()
	{
		public void onPictureTaken(byte[] data, Camera camera)
		{


			try
			{

				// Build the file name of the captured photo.
				Long tsLong = System.currentTimeMillis();

				// Keeps the digits after the seventh, so a time of 1234567890123 gives "890123"
				// and the name "image890123.jpg".
				String timeSuffix = tsLong.toString().substring(7);
				String n="image";
				n=n.concat(timeSuffix+".jpg");
				System.out.println("Name of file "+n);


				// The photo goes straight into the external storage root; mkdirs only has an
				// effect if that directory is missing.
				File sd=Environment.getExternalStorageDirectory();
				File dest = new File(sd.getAbsolutePath());
				dest.mkdirs();
				File file = new File(dest,n);

				System.out.println("DATA: "+data);
				FileOutputStream fs = new FileOutputStream(file);

				try {
					fs.write(data);
				} finally {
					fs.close();
				}
				String uri=file.getAbsolutePath();
				file.deleteOnExit();
				System.out.println("Camerap CameraImage");
				// finish comes before startActivity, so this screen is closed and cameraImage
				// takes its place.
				finish();
				Intent intent=new Intent(Camerap.this,cameraImage.class);
				intent.putExtra("file", uri);
				startActivity(intent);



				Log.d(TAG, "onPictureTaken - wrote bytes: " + data.length);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			} catch (ExceptionInInitializerError e) {
				e.printStackTrace();
			}
			// Taking a picture stopped the preview; a screen that stays open needs it for the next one.
			if (!isFinishing()) camera.startPreview();
			Log.d(TAG, "onPictureTaken - jpeg");
		}
	};



	private static final String TAG = "CameraDemo";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// The no-title feature has to be requested before setContentView, which Android enforces
		// by throwing otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.tap);

		// tap's surface callbacks open the camera on this screen's surface and run its preview.
		camSurface = (SurfaceView) findViewById(R.id.preview);
		preview = new tap();
		// The holder is handed to tap before tap is registered as its callback, so surface events
		// find it already set.
		preview.mSurfaceHolder = camSurface.getHolder();
		preview.mSurfaceHolder.addCallback(preview);

		buttonClick = (ImageButton) findViewById(R.id.buttonClick);
		buttonClick.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Relies on tap having opened its camera by now; the three callbacks fire in the
				// order shutter, raw, JPEG.
				preview.camera.takePicture(shutterCallback, rawCallback, jpegCallback);
			}
		});

		Log.d(TAG, "onCreate'd");
	}

	public void viewImage(File imagefile)
	{
		String sourcePath=imagefile.getAbsolutePath();

		Uri imageUri = Uri.parse(sourcePath);
		ImageView contactImage = new ImageView(this);
		contactImage.setImageURI(imageUri);
		contactImage.setScaleType(ImageView.ScaleType.FIT_XY);
		contactImage.setLayoutParams(new Gallery.LayoutParams(260, 210));

	}
}
