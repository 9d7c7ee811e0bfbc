/*
 * Checks the splash screen and the menu. The splash must play its tone, then after a delay finish
 * and start the menu through an action string, and each menu button must start its screen.
 * recordUncaught collects what background threads throw, which the assertions would otherwise
 * never see. exitStatus turns System.exit into a catchable exception, so the exit button and the
 * back key can be checked without ending the JVM.
 */
package com.calsaren.IKnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.admob.android.ads.AdView;

import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The splash screen and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void splashPlaysToneThenOpensMenuThroughItsAction() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The phone's media framework knows the tone's length.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.tone), new ShadowMediaPlayer.MediaInfo(300, 0));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		List<Throwable> uncaught = recordUncaught();
		IKnow splash = Robolectric.buildActivity(IKnow.class, launch).setup().get();

		// At 1.5 s the tone must be playing and the splash still open; by 3.5 s, once posted
		// main-looper work runs, the splash must have finished.
		Thread.sleep(1500);
		assertTrue(splash.mp.isPlaying());
		assertFalse(splash.isFinishing());

		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The intent names an action, not a class, so resolving it through the package manager
		// shows which activity the manifest maps it to.
		assertEquals("com.calsaren.IKnow.IKnow2", next.getAction());
		assertEquals(IKnow2.class.getName(),
				app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		// An empty list means no thread died with an exception during the wait.
		assertEquals("[]", uncaught.toString());
	}

	/** Collects what the screens' own threads throw and don't catch, which would end the app. */
	static List<Throwable> recordUncaught() {
		final List<Throwable> uncaught = new CopyOnWriteArrayList<Throwable>();
		// The default handler is global to the JVM, so it records failures from any thread, not
		// only the screen's.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				uncaught.add(e);
			}
		});
		return uncaught;
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		assertOpens(R.id.takeapic, tap.class, true);
		assertOpens(R.id.picfromalbum, pfa1.class, true);
		assertOpens(R.id.tips, Tips.class, true);
		// Credits leaves the menu beneath it.
		assertOpens(R.id.credit, Credits.class, false);
	}

	private static void assertOpens(int button, Class<? extends Activity> screen, boolean menuFinishes) {
		IKnow2 menu = Robolectric.buildActivity(IKnow2.class).setup().get();
		// Each menu is also expected to contain the ad view.
		assertTrue(menu.findViewById(R.id.ad) instanceof AdView);
		menu.findViewById(button).performClick();
		assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertEquals(menuFinishes, menu.isFinishing());
	}

	@Test
	public void exitAndBackEndTheProcess() {
		final IKnow2 menu = Robolectric.buildActivity(IKnow2.class).setup().get();
		assertEquals(0, exitStatus(new Runnable() {
			public void run() {
				menu.findViewById(R.id.exit11).performClick();
			}
		}));
		assertEquals(0, exitStatus(new Runnable() {
			public void run() {
				menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		}));
	}

	/** Runs the action with System.exit trapped, since a real exit would end the test run. */
	private static int exitStatus(Runnable action) {
		// A SecurityException subclass, so checkExit can throw it and carry the status out to the
		// caller of System.exit.
		class Exit extends SecurityException {
			final int status;

			Exit(int status) {
				this.status = status;
			}
		}
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
			// Reached only if the action returns without calling System.exit.
			fail("the process did not end");
			return -1;
		} catch (Exit e) {
			return e.status;
		} finally {
			// Restoring the previous manager keeps the trap out of later tests.
			System.setSecurityManager(previous);
		}
	}
}
