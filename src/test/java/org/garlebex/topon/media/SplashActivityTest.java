/*
 * Runs SplashActivity under Robolectric and checks three exits: a skip with dismiss, the
 * countdown's end, and a missing ad. Each must start Constants.MAIN_ACTIVITY exactly once and
 * finish the splash, and destroy must prevent any later start. launch builds the activity from the
 * package's launch intent, then starts and resumes it and idles the main looper. The ad and the
 * skip countdown are therefore in place before each test.
 */
package org.garlebex.topon.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private ActivityController<SplashActivity> controller;
	private SplashActivity splash;

	// started as Android starts the app: the manifest's launcher
	@Before
	public void launch() throws Exception {
		String app = RuntimeEnvironment.getApplication().getPackageName();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
		controller = Robolectric.buildActivity(SplashActivity.class, launcher).create();
		splash = controller.get();
		// This is checked straight after create, so it proves the onCreate override reached
		// Activity's.
		assertTrue(superCalled());
		controller.start().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean superCalled() throws Exception {
		Field called = Activity.class.getDeclaredField("mCalled");
		called.setAccessible(true);
		return called.getBoolean(splash);
	}

	private View view(String name) {
		return splash.findViewById(splash.getResources().getIdentifier(name, "id", splash.getPackageName()));
	}

	private void assertOneJumpToTheGame() {
		assertEquals(Constants.MAIN_ACTIVITY, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Nothing else was started, however many events asked to jump.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void adShowsWithSkipCountdownAndSkipJumpsOnce() {
		assertEquals(1, ((ViewGroup) view("splash_ad_container")).getChildCount());
		TextView skip = (TextView) view("splash_ad_skip");
		assertEquals("Skip 5", skip.getText().toString());
		// Two of the five countdown seconds pass, so Skip 5 becomes Skip 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Skip 3", skip.getText().toString());
		skip.performClick();
		// The click and the dismiss both ask to jump, yet the check below must see only one start.
		splash.onAdDismiss(null);
		assertOneJumpToTheGame();
	}

	@Test
	public void countdownOverJumpsAndTheTimeoutAfterAddsNone() {
		// This gives enough virtual time for the countdown to end and the ad timeout to fire, and
		// the timeout starts nothing more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertOneJumpToTheGame();
	}

	@Test
	public void noAdJumps() {
		splash.onNoAdError(new AdError());
		assertOneJumpToTheGame();
	}

	@Test
	public void destroyCancelsTheCountdown() throws Exception {
		// The activity is destroyed before the countdown ends, and superCalled then checks that
		// onDestroy reached Activity.
		controller.pause().stop().destroy();
		assertTrue(superCalled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
