/*
 * Exercises the capture path: the menu opens tap, the preview surface is announced through the
 * SurfaceView's fake holder, a shot is written as a JPEG in external storage, and cameraImage gets
 * its path. Further tests cover a failed save, the older Camerap screen, the back key,
 * cameraImage's drag and share buttons, and Imagemove's offset rules. No real window exists, so
 * showSurface invokes the holder's callbacks by hand before any camera is inspected or shot taken.
 * drawnOffset reads Imagemove's offset by catching the first canvas translate.
 */
package com.calsaren.IKnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/** Taking a picture, the captured photo, and the view that moves it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void takePictureWritesJpegAndHandsItOn() {
		IKnow2 menu = Robolectric.buildActivity(IKnow2.class).setup().get();
		menu.findViewById(R.id.takeapic).performClick();
		tap screen = Robolectric.buildActivity(tap.class, shadowOf(menu).getNextStartedActivity()).setup().get();

		ShadowSurfaceView.FakeSurfaceHolder holder = showSurface(screen);
		Camera camera = screen.camera;
		assertNotNull(camera);
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals("landscape", camera.getParameters().get("orientation"));
		assertEquals(ImageFormat.JPEG, camera.getParameters().getPictureFormat());

		long before = System.currentTimeMillis();
		screen.findViewById(R.id.buttonClick).performClick();
		Intent shown = shadowOf(screen).getNextStartedActivity();
		assertEquals(cameraImage.class.getName(), shown.getComponent().getClassName());
		File photo = new File(shown.getStringExtra("file"));
		assertTrue(photo.isFile());
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), photo.getParent());
		// The name carries the time it was taken.
		long taken = Long.parseLong(photo.getName().replaceAll("^Cameraimage|\\.jpg$", ""));
		// The regex strips the Cameraimage prefix and the .jpg suffix, leaving the digits; they
		// must lie between the clock read before the click and the clock read now.
		assertTrue(taken >= before && taken <= System.currentTimeMillis());
		assertTrue(screen.isFinishing());

		// Ending the surface by hand is expected to release the camera.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertTrue(shadowOf(camera).isReleased());
	}

	/** The phone tells the surface's callbacks that the screen's surface is there, and its size. */
	private static ShadowSurfaceView.FakeSurfaceHolder showSurface(Activity screen) {
		ShadowSurfaceView.FakeSurfaceHolder holder =
				shadowOf((SurfaceView) screen.findViewById(R.id.preview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// surfaceChanged reaches every registered callback with a 640x480 RGBA_8888 size; after
		// it, the preview is expected running with landscape orientation and JPEG format.
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
		return holder;
	}

	@Test
	public void failedSaveKeepsTheCameraReadyForAnotherShot() throws Exception {
		// Storage that can't be written: its folder would lie inside a plain file.
		ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("card", "").toPath().resolve("sd"));
		// tap is built without the menu's intent here, since only its surface and camera matter.
		tap screen = Robolectric.buildActivity(tap.class).setup().get();
		showSurface(screen);
		// The phone stops the preview for each shot; the stand-in camera leaves that to the caller.
		screen.camera.stopPreview();
		screen.findViewById(R.id.buttonClick).performClick();
		// A failed write must keep the screen open, start nothing, and leave the preview running
		// again for another shot.
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(shadowOf(screen.camera).isPreviewing());
	}

	@Test
	public void olderCaptureScreenShootsThroughTapsPreview() {
		// Camerap holds its camera inside its preview field, which the test reaches through to
		// check the preview after the same surface announcement.
		Camerap screen = Robolectric.buildActivity(Camerap.class).setup().get();
		showSurface(screen);
		assertTrue(shadowOf(screen.preview.camera).isPreviewing());
		screen.findViewById(R.id.buttonClick).performClick();
		assertEquals(cameraImage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backFromCameraReturnsToMenu() {
		tap screen = Robolectric.buildActivity(tap.class).setup().get();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		assertEquals(IKnow2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void capturedPhotoShowsMovesAndShares() throws Exception {
		File photo = File.createTempFile("Cameraimage", ".jpg");
		Intent intent = new Intent().putExtra("file", photo.getAbsolutePath());
		cameraImage screen = Robolectric.buildActivity(cameraImage.class, intent).setup().get();
		Imagemove image = (Imagemove) screen.findViewById(R.id.image1);
		assertNotNull(image.getDrawable());

		// DOWN at (10,10) only records the point; MOVE to (40,30) shifts by (30,20); MOVE to
		// (45,25) adds (5,-5); the total (35,15) is what onDraw translates by.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 45, 25, 0));
		assertEquals("35.0,15.0", drawnOffset(image));

		screen.findViewById(R.id.fb).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(photo.getAbsolutePath(), share.getStringExtra("file"));
		// Sharing leaves the photo screen open beneath Facebook, whereas button3 finishes it.
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.button3).performClick();
		assertEquals(IKnow.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void setPosReplacesOffsetAndChangePosAddsToIt() {
		// The (3,4) shift is discarded by setPos(10,0), and changePos(5,5) then adds to it, giving
		// (15,5).
		Imagemove image = new Imagemove(RuntimeEnvironment.getApplication());
		image.changePos(3, 4);
		image.setPos(10, 0);
		image.changePos(5, 5);
		assertEquals("15.0,5.0", drawnOffset(image));
	}

	/** The offset by which the view shifts its canvas first, before ImageView draws the image. */
	private static String drawnOffset(Imagemove image) {
		final StringBuilder offset = new StringBuilder();
		// Only the first translate is recorded, so later ones, such as any ImageView makes while
		// drawing the image, cannot overwrite it.
		image.onDraw(new Canvas() {
			@Override
			public void translate(float dx, float dy) {
				if (offset.length() == 0) {
					offset.append(dx).append(',').append(dy);
				}
			}
		});
		return offset.toString();
	}
}
