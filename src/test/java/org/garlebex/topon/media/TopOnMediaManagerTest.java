/*
 * Tests TopOnMediaManager on a GameActivity taken through create, start and resume, after which
 * the manager must hold that activity as mHost and its FrameLayout as mContainer. Each test calls
 * the manager's static methods and then reads views, the shared loaders and the log right away.
 * The SDK calls made here therefore complete within the call.
 */
package org.garlebex.topon.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TopOnMediaManagerTest {
	private final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
	private ViewGroup container;

	@Before
	public void startGame() {
		controller.setup();
		container = controller.get().findViewById(android.R.id.content);
		// android.R.id.content holds GameActivity's FrameLayout as its first child.
		container = (ViewGroup) container.getChildAt(0);
		assertSame(controller.get(), TopOnMediaManager.mHost);
		assertSame(container, TopOnMediaManager.mContainer);
	}

	private static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).toString();
	}

	@Test
	public void sdkIsInitialisedOnceWithTheIds() throws Exception {
		Field isInit = TopOnMediaManager.class.getDeclaredField("IS_INIT"); // static: the app's start set it
		isInit.setAccessible(true);
		// IS_INIT is reset so onApplicationCreate initialises again, and two calls must still give
		// one init log.
		isInit.set(null, false);
		ShadowLog.reset();
		TopOnMediaManager.onApplicationCreate(controller.get());
		TopOnMediaManager.onApplicationCreate(controller.get());
		assertEquals(1, ShadowLog.getLogsForTag("anythink").size());
		assertTrue(log("anythink").contains("init " + Constants.APP_ID + " " + Constants.APP_KEY));
	}

	@Test
	public void bannerAtTheBottomHidesShowsAgainAndIsReleased() {
		TopOnMediaManager.loadBanner();
		// The banner container is the container's first child, added when the activity was
		// created.
		FrameLayout bannerContainer = (FrameLayout) container.getChildAt(0);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity);
		ViewGroup banner = (ViewGroup) bannerContainer.getChildAt(0);
		// The height is 50 dp converted to pixels at this density.
		assertEquals(TopOnMediaManager.dip2px(banner.getContext(), 50), banner.getLayoutParams().height);
		assertTrue(log(TopOnMediaManager.TAG).contains("onBannerShow"));
		TopOnMediaManager.hideBanner();
		assertEquals(View.GONE, bannerContainer.getVisibility());
		// false shows the existing banner without loading a new one, so the same view stays the
		// only child.
		TopOnMediaManager.loadBanner(false);
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		assertEquals(1, bannerContainer.getChildCount());
		assertSame(banner, bannerContainer.getChildAt(0));
		controller.pause().stop().destroy();
		// Destroying the activity destroyed the banner, which emptied it.
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void interstitialShowsWhenLoadedElseLoads() {
		TopOnMediaManager.loadInter();
		// The loaded ad is ready, so show plays it.
		TopOnMediaManager.showInter();
		assertTrue(log(TopOnMediaManager.TAG).contains("onInterstitialAdShow"));
		ShadowLog.reset();
		TopOnMediaManager.showInter(); // the loaded ad is used up
		// The single log line is the load that show started in place of a play.
		assertEquals(1, ShadowLog.getLogsForTag(TopOnMediaManager.TAG).size());
		assertTrue(log(TopOnMediaManager.TAG).contains("onInterstitialAdLoaded"));
	}

	@Test
	public void rewardReachesTheGameFromOneLoaderPerType() {
		TopOnMediaManager.loadVideo(2);
		RewardVideoLoader loader = TopOnMediaManager.arrRewardVideoLoader.get(2);
		// The second call reuses the same loader for type 2.
		TopOnMediaManager.loadVideo(2);
		assertSame(loader, TopOnMediaManager.arrRewardVideoLoader.get(2));
		String sent = Constants.UNITY_OBJECT + "." + Constants.UNITY_REWARD_METHOD + "(2)";
		// Each call played a video and sent one reward, so two messages reach Unity.
		assertEquals(2, ShadowLog.getLogsForTag("Unity").stream().filter(l -> l.msg.equals(sent)).count());
	}

	@Test
	public void nativeAdIsRenderedInTheContainerAndReleased() {
		TopOnMediaManager.loadNative();
		// The native ad view is the last child appended to the container.
		ViewGroup adView = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
		assertEquals(1, adView.getChildCount());
		controller.pause().stop().destroy();
		assertEquals(0, adView.getChildCount());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void resourceIdByNameAndDip2pxAtTheDensity() {
		int id = TopOnMediaManager.getResourceId("activity_splash", "layout");
		assertEquals("activity_splash", container.getResources().getResourceEntryName(id));
		// An unknown name resolves to 0.
		assertEquals(0, TopOnMediaManager.getResourceId("no_such_layout", "layout"));
		// xhdpi density is 2.0, so 10.3 × 2 + 0.5 = 21.1, which is truncated to 21.
		assertEquals(21, TopOnMediaManager.dip2px(container.getContext(), 10.3f));
	}
}
