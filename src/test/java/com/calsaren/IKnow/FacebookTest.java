/*
 * Walks the whole Facebook flow from the photo screen: share opens FacebookActivity, the login
 * button signs in, the upload button sends the photo, and signing out hides upload again. Sign-in
 * calls its listener at once on the calling thread. Upload and sign-out reply from a thread of
 * their own, so await pumps the main looper until their results appear.
 */
package com.calsaren.IKnow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing the captured photo on Facebook, through the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * The text FacebookActivity shows after an upload starts with this prefix, followed by the
	 * path the upload reply named; the test reads the file back from that path.
	 */
	private static final String UPLOADED = "Hello there, photo has been uploaded at \n";

	/** Runs the main looper until the condition holds, as replies arrive from the runner's thread. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds, before the final assert fails.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			// Idling runs work posted to the UI thread, such as the Runnable the logout listener
			// hands to runOnUiThread.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static int shownImage(FacebookActivity screen) {
		return shadowOf(((ImageView) screen.findViewById(R.id.login)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void signInUploadPhotoAndSignOut() throws Exception {
		File photo = File.createTempFile("Cameraimage", ".jpg");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		byte[] bytes = Files.readAllBytes(photo.toPath());
		cameraImage shown = Robolectric.buildActivity(cameraImage.class,
				new Intent().putExtra("file", photo.getAbsolutePath())).setup().get();
		shown.findViewById(R.id.fb).performClick();
		Intent share = shadowOf(shown).getNextStartedActivity();
		FacebookActivity screen = Robolectric.buildActivity(FacebookActivity.class, share).setup().get();
		View upload = screen.findViewById(R.id.uploadButton);
		final TextView text = (TextView) screen.findViewById(R.id.txt);
		assertEquals(View.INVISIBLE, upload.getVisibility());
		assertEquals(R.drawable.login, shownImage(screen));

		View login = screen.findViewById(R.id.login);
		login.performClick();
		assertEquals("You have logged in! ", text.getText().toString());
		assertEquals(View.VISIBLE, upload.getVisibility());
		assertEquals(R.drawable.logout, shownImage(screen));
		// The session outlives a restart.
		FacebookActivity restarted = Robolectric.buildActivity(FacebookActivity.class, share).setup().get();
		assertEquals(View.VISIBLE, restarted.findViewById(R.id.uploadButton).getVisibility());

		upload.performClick();
		await(() -> text.getText().toString().startsWith(UPLOADED));
		File uploaded = new File(text.getText().toString().substring(UPLOADED.length()));
		// The stored bytes must equal the JPEG written above, so the picture sent is the file's
		// content unchanged.
		assertArrayEquals(bytes, Files.readAllBytes(uploaded.toPath()));

		login.performClick();
		await(() -> upload.getVisibility() == View.INVISIBLE);
		assertEquals("You have logged out! ", text.getText().toString());
		assertEquals(R.drawable.login, shownImage(screen));
		// Sign-out cleared the saved session, so a new screen starts with upload hidden.
		restarted = Robolectric.buildActivity(FacebookActivity.class, share).setup().get();
		assertEquals(View.INVISIBLE, restarted.findViewById(R.id.uploadButton).getVisibility());

		screen.findViewById(R.id.button1).performClick();
		assertTrue(screen.isFinishing());
	}
}
