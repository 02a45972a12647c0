/*
 * Holds the behaviour of SplashActivity, its inner classes and TopOnMediaManager, chosen by number
 * in body and entered through call1. Bodies reach private fields, methods and inner classes of
 * those types by name through get, set, invoke and newInstance, and they reach Activity's own
 * lifecycle methods through superMethod. State lives in fields of those classes, so order matters.
 * Body 156 sets mHost, mContainer and bannerContainer, which the banner and loader bodies use, and
 * body 160 sets appContext, which body 149 reads.
 */
package org.garlebex.vmp;

import static org.garlebex.topon.media.TopOnMediaManager.*;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;

import org.garlebex.topon.media.Constants;
import org.garlebex.topon.media.RewardVideoLoader;
import org.garlebex.topon.media.SplashActivity;
import org.garlebex.topon.media.TopOnMediaManager;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The bodies of the methods that forward here by index: args is this (none for statics), then the
 * arguments; the result is boxed (null for void). What this package can't reach is reached by name.
 */
public class Vmp {
	/**
	 * Used as a target, this Class makes type() resolve to TopOnMediaManager itself, and Field.get
	 * ignores it for the static fields read through it.
	 */
	private static final Class<?> MANAGER = TopOnMediaManager.class;

	public static Object call1(int index, Object[] args) {
		try {
			return body(index, args);
		} catch (Throwable e) {
			// RuntimeExceptions pass through unchanged, while checked exceptions and Errors are
			// wrapped. A failure inside a reflectively invoked method therefore arrives as a
			// RuntimeException around an InvocationTargetException.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	private static Object body(int index, Object[] args) throws Throwable {
		// Static bodies have no receiver, so they read their arguments from args[0] on, and self
		// then holds the first argument.
		Object self = args.length > 0 ? args[0] : null;
		switch (index) {
			// the jump: SplashActivity$2 and $1 onFinish, SplashActivity$3.onClick, onAdDismiss
			case 70, 72, 162 -> jump(get(self, "this$0"));
			case 115 -> jump(self);
			// Integer division truncates, so 3400 ms left shows Skip 3.
			case 71 -> ((TextView) get(self, "val$skipView")).setText("Skip " + (Long) args[1] / 1000);
			case 73 -> Log.d(TAG, "SplashActivity -> countdown " + (Long) args[1] / 1000);
			// SplashActivity
			case 108 -> {
				// hasHandleJump makes startEntertain run at most once per activity, however often
				// this body runs.
				if (!(Boolean) get(self, "hasHandleJump")) {
					set(self, "hasHandleJump", true);
					invoke(self, "startEntertain");
				}
			}
			case 109 -> {
				SplashActivity activity = (SplashActivity) self;
				// The activity itself is the splash listener, and AD_TIMEOUT also serves as the
				// SDK fetch timeout.
				ATSplashAd splashAd = new ATSplashAd(activity, Constants.SPLASH_ID, activity, (Integer) get(self, "AD_TIMEOUT"));
				set(self, "splashAd", splashAd);
				splashAd.loadAd();
			}
			case 110 -> {
				return resourceId((Context) self, (String) args[1], (String) args[2]);
			}
			// the skip countdown: 5 seconds, a tick a second
			case 111 -> {
				// With a skip view in the layout, skipViewSetting takes over; without one,
				// SplashActivity$1 counts down out of sight.
				if (view(self, "splash_ad_skip") != null) {
					invoke(self, "skipViewSetting");
				} else {
					startTimer(self, newInstance("SplashActivity$1", self, 5000L, 1000L));
				}
			}
			case 112 -> {
				TextView skipView = (TextView) view(self, "splash_ad_skip");
				skipView.setVisibility(View.VISIBLE);
				skipView.setOnClickListener((View.OnClickListener) newInstance("SplashActivity$3", self));
				// The extra skipView argument must match SplashActivity$2's constructor, because
				// newInstance takes the first declared constructor.
				startTimer(self, newInstance("SplashActivity$2", self, 5000L, 1000L, skipView));
			}
			case 114, 119, 121 -> Log.d(TAG, "SplashActivity -> ad clicked, deeplink or download confirm");
			case 116 -> ((ATSplashAd) get(self, "splashAd")).show((Activity) self, (ViewGroup) get(self, "container"));
			case 117 -> invoke(self, "skipSetting");
			case 118 -> {
				// Runs Activity's own onCreate, which Android requires of the override;
				// SplashActivityTest checks mCalled after create.
				superMethod("onCreate", Bundle.class).invoke((SplashActivity) self, (Bundle) args[1]);
				((Activity) self).setContentView((Integer) invoke(self, "getResourceId", "activity_splash", "layout"));
				set(self, "container", view(self, "splash_ad_container"));
				// A Handler on the current thread's looper delivers MSG_AD_TIMEOUT to
				// SplashActivity$4 after AD_TIMEOUT milliseconds.
				new Handler((Handler.Callback) newInstance("SplashActivity$4", self))
						.sendEmptyMessageDelayed((Integer) get(self, "MSG_AD_TIMEOUT"), (Integer) get(self, "AD_TIMEOUT"));
				invoke(self, "fetchAD");
			}
			case 120 -> {
				superMethod("onDestroy").invoke((SplashActivity) self);
				CountDownTimer timer = (CountDownTimer) get(self, "timer");
				ATSplashAd splashAd = (ATSplashAd) get(self, "splashAd");
				// The null checks cover a destroy that comes before the timer or the ad exists,
				// and cancelling keeps a countdown from jumping after destroy.
				if (timer != null) {
					timer.cancel();
				}
				if (splashAd != null) {
					splashAd.onDestory();
				}
			}
			case 122 -> {
				Log.e(TAG, "SplashActivity -> onNoAdError " + args[1]);
				jump(self);
			}
			// SplashActivity$4: the ad timeout jumps while no ad shows in the container
			case 125 -> {
				Object activity = get(self, "this$0");
				// A child in the container means an ad is showing, and in that case the timeout
				// does nothing.
				if (((Message) args[1]).what == (Integer) get(activity, "MSG_AD_TIMEOUT")
						&& ((ViewGroup) get(activity, "container")).getChildCount() == 0) {
					jump(activity);
				}
				return true;
			}
			// TopOnMediaManager
			case 148 -> {
				// This rounds to the nearest pixel for positive values: 10.3 dp at density 2.0 is
				// 20.6 + 0.5 = 21.1, which the cast makes 21.
				return (int) ((Float) args[1] * ((Context) args[0]).getResources().getDisplayMetrics().density + 0.5f);
			}
			case 149 -> {
				return resourceId((Context) get(MANAGER, "appContext"), (String) args[0], (String) args[1]);
			}
			case 150 -> ((View) get(MANAGER, "bannerContainer")).setVisibility(View.GONE);
			case 151 -> loadBanner(true);
			case 152 -> {
				FrameLayout bannerContainer = (FrameLayout) get(MANAGER, "bannerContainer");
				// true loads a fresh banner, while false only shows the banner already there.
				if ((Boolean) args[0]) {
					bannerLoader.load(mHost, bannerContainer);
				}
				bannerContainer.setVisibility(View.VISIBLE);
			}
			case 153 -> interstitialLoader.load(mHost);
			case 154 -> nativeLoader.load(mHost);
			// There is one loader per reward type: computeIfAbsent builds it with the int
			// constructor on first use and reuses it after that.
			case 155 -> arrRewardVideoLoader
					.computeIfAbsent((Integer) args[0], RewardVideoLoader::new).show(mHost);
			case 156 -> {
				mHost = (Activity) args[0];
				mContainer = (FrameLayout) args[1];
				FrameLayout bannerContainer = new FrameLayout(mHost);
				set(MANAGER, "bannerContainer", bannerContainer);
				mContainer.addView(bannerContainer, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
			case 157 -> {
				bannerLoader.destroy();
				nativeLoader.destroy();
			}
			case 158 -> Log.d(TAG, "onActivityPause");
			case 159 -> mHost = (Activity) args[0];
			case 160 -> {
				set(MANAGER, "appContext", args[0]);
				// IS_INIT limits SDK init to once per process, while appContext is replaced on
				// every call.
				if (!(Boolean) get(MANAGER, "IS_INIT")) {
					ATSDK.init((Context) args[0], Constants.APP_ID, Constants.APP_KEY);
					set(MANAGER, "IS_INIT", true);
				}
			}
			case 161 -> interstitialLoader.show(mHost);
			default -> throw new IllegalArgumentException("no body at " + index);
		}
		return null;
	}

	private static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	private static View view(Object activity, String name) throws Exception {
		return ((Activity) activity).findViewById((Integer) invoke(activity, "getResourceId", name, "id"));
	}

	private static void jump(Object activity) throws Exception {
		invoke(SplashActivity.class, "access$000", activity);
	}

	private static void startTimer(Object activity, Object timer) throws Exception {
		set(activity, "timer", timer);
		((CountDownTimer) timer).start();
	}

	// Activity's own method, past SplashActivity's override
	private static java.lang.invoke.MethodHandle superMethod(String name, Class<?>... parameters) throws Exception {
		// privateLookupIn grants SplashActivity's private access, and findSpecial binds to
		// Activity's implementation the way super.name would. Only void methods are found.
		return MethodHandles.privateLookupIn(SplashActivity.class, MethodHandles.lookup())
				.findSpecial(Activity.class, name, MethodType.methodType(void.class, parameters), SplashActivity.class);
	}

	// target is the object, or the class for a static member
	private static Class<?> type(Object target) {
		return target instanceof Class ? (Class<?>) target : target.getClass();
	}

	private static Field field(Object target, String name) throws Exception {
		Field field = type(target).getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(Object target, String name) throws Exception {
		return field(target, name).get(target);
	}

	private static void set(Object target, String name, Object value) throws Exception {
		field(target, name).set(target, value);
	}

	private static Object invoke(Object target, String name, Object... args) throws Exception {
		for (Method method : type(target).getDeclaredMethods()) {
			// The first declared method with that name and argument count wins. Overloads with the
			// same count are not told apart, and inherited methods are not searched.
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static Object newInstance(String name, Object... args) throws Exception {
		// Only classes in org.garlebex.topon.media can be built here; the callers pass the outer
		// activity as the first argument.
		Constructor<?> constructor = Class.forName("org.garlebex.topon.media." + name).getDeclaredConstructors()[0];
		constructor.setAccessible(true);
		return constructor.newInstance(args);
	}
}
