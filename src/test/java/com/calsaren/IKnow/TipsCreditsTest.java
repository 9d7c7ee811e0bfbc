/*
 * Checks the tips viewer and the credits screen, each opened with the intent the menu starts. The
 * tips test walks the five images with next and previous. It checks that each end hides the arrow
 * that points past it, and that a press past an end changes nothing. The credits test times the
 * animation and the closing against real sleeps.
 */
package com.calsaren.IKnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips and the credits, reached from the menu. */
@RunWith(RobolectricTestRunner.class)
public class TipsCreditsTest {

	private static <T extends Activity> T openFromMenu(int button, Class<T> screen) {
		IKnow2 menu = Robolectric.buildActivity(IKnow2.class).setup().get();
		menu.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static void assertTip(Tips tips, int image, int previous, int next) {
		// The tip image is im1's background, identified by the resource it was made from.
		assertEquals(image, shadowOf(tips.findViewById(R.id.im1).getBackground()).getCreatedFromResId());
		assertEquals(previous, tips.findViewById(R.id.imprevious).getVisibility());
		assertEquals(next, tips.findViewById(R.id.imnext).getVisibility());
	}

	@Test
	public void tipsStepThroughFiveImagesWithinTheEnds() {
		Tips tips = openFromMenu(R.id.tips, Tips.class);
		View next = tips.findViewById(R.id.imnext);
		View previous = tips.findViewById(R.id.imprevious);
		assertTip(tips, R.drawable.tipsiconguide, View.INVISIBLE, View.VISIBLE);
		next.performClick();
		assertTip(tips, R.drawable.tips1, View.VISIBLE, View.VISIBLE);
		next.performClick();
		// Two presses from tips1 reach tips3, so the image between them goes unchecked.
		next.performClick();
		assertTip(tips, R.drawable.tips3, View.VISIBLE, View.VISIBLE);
		next.performClick();
		assertTip(tips, R.drawable.tips4, View.VISIBLE, View.INVISIBLE);
		// A step past either end stays at that end.
		next.performClick();
		// If the extra next had moved past tips4, this single previous would not land on tips3.
		previous.performClick();
		assertTip(tips, R.drawable.tips3, View.VISIBLE, View.VISIBLE);
		previous.performClick();
		previous.performClick();
		assertTip(tips, R.drawable.tips1, View.VISIBLE, View.VISIBLE);
		previous.performClick();
		assertTip(tips, R.drawable.tipsiconguide, View.INVISIBLE, View.VISIBLE);
		previous.performClick();
		// Likewise, the extra previous at the first image must leave this next press landing on
		// tips1.
		next.performClick();
		assertTip(tips, R.drawable.tips1, View.VISIBLE, View.VISIBLE);
	}

	@Test
	public void tipsHomeAndBackReturnToMenu() {
		Tips tips = openFromMenu(R.id.tips, Tips.class);
		tips.findViewById(R.id.imhome).performClick();
		assertReturnsToMenu(tips);
		tips = openFromMenu(R.id.tips, Tips.class);
		tips.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertReturnsToMenu(tips);
	}

	private static void assertReturnsToMenu(Activity screen) {
		assertTrue(screen.isFinishing());
		assertEquals(IKnow2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void creditsAnimateAfterNineSecondsAndCloseAfterSixteen() throws Exception {
		List<Throwable> uncaught = MenuTest.recordUncaught();
		Credits credits = openFromMenu(R.id.credit, Credits.class);
		AnimationDrawable animation = (AnimationDrawable) credits.findViewById(R.id.rocket_image).getBackground();
		// At 7.5 s the animation must not have started. At 10.5 s, after posted work runs, it must
		// be running. At 17.5 s the screen must be finishing, which brackets the nine- and
		// sixteen-second marks.
		Thread.sleep(7500);
		assertFalse(animation.isRunning());
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(animation.isRunning());
		assertFalse(credits.isFinishing());
		Thread.sleep(7000);
		assertTrue(credits.isFinishing());
		assertEquals("[]", uncaught.toString());
	}

	@Test
	public void creditsBackReturnsToMenu() {
		Credits credits = openFromMenu(R.id.credit, Credits.class);
		credits.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertReturnsToMenu(credits);
		credits._active = false;
	}
}
