/*
 * Drives the album path end to end: the menu's picfromalbum button starts pfa1, pfa1's image
 * picker request is answered, and the screen pfa1 starts next is checked. Both tests share
 * pickFromMenu and choose only the result code and data. After a successful pick, the test opens
 * Pfa2 with the intent pfa1 built and presses its two buttons.
 */
package com.calsaren.IKnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a photo from the album, and the picked photo. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/** Opens pfa1 from the menu, and answers the image picker that it asks for. */
	private static pfa1 pickFromMenu(int resultCode, Intent result) {
		IKnow2 menu = Robolectric.buildActivity(IKnow2.class).setup().get();
		menu.findViewById(R.id.picfromalbum).performClick();
		// pfa1 is built from the intent the menu started, so it runs with exactly what the menu
		// sent; its onCreate asks for the picker during setup().
		pfa1 pick = Robolectric.buildActivity(pfa1.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		Intent picker = shadowOf(pick).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		// receiveResult delivers the answer to pfa1's onActivityResult, which finishes pfa1 before
		// starting anything, so both outcomes leave it finishing.
		shadowOf(pick).receiveResult(picker, resultCode, result);
		assertTrue(pick.isFinishing());
		return pick;
	}

	@Test
	public void pickedImageIsShownByPfa2() throws Exception {
		// The gallery app that the user picks from serves the image at a content URI.
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		Uri picked = Uri.parse("content://gallery/images/7");
		// With the stream registered, the content resolver can open the picked URI, so Pfa2
		// decodes a real 8x8 PNG and its ImageView gets a drawable.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked,
				() -> new ByteArrayInputStream(png.toByteArray()));

		pfa1 pick = pickFromMenu(Activity.RESULT_OK, new Intent().setData(picked));
		Intent shown = shadowOf(pick).getNextStartedActivity();
		assertEquals(picked.toString(), shown.getStringExtra("uri1"));

		Pfa2 screen = Robolectric.buildActivity(Pfa2.class, shown).setup().get();
		assertNotNull(((ImageView) screen.findViewById(R.id.ImageView01)).getDrawable());
		screen.findViewById(R.id.button2).performClick();
		assertEquals(pfa1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		// A fresh Pfa2 is needed because the first one is already finishing after button2.
		screen = Robolectric.buildActivity(Pfa2.class, shown).setup().get();
		screen.findViewById(R.id.button3).performClick();
		assertEquals(IKnow.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledPickReturnsToMenu() {
		pfa1 pick = pickFromMenu(Activity.RESULT_CANCELED, null);
		assertEquals(IKnow2.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
	}
}
