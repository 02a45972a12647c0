package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK: it always fills, and its ad is a solid blue placeholder. */
public class ATSplashAd {
	private final ATSplashExListenerWithConfirmInfo listener;

	public ATSplashAd(Context context, String placementId, ATSplashExListenerWithConfirmInfo listener, int fetchAdTimeout) {
		this.listener = listener;
	}

	/**
	 * Fills synchronously every time, unlike the SDK, whose network load may end in onNoAdError.
	 */
	public void loadAd() {
		listener.onAdLoaded();
	}

	public void show(Activity activity, ViewGroup container) {
		View ad = new View(activity);
		ad.setBackgroundColor(Color.rgb(30, 60, 160));
		container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.onAdShow(new ATAdInfo());
	}

	public void onDestory() {
	}
}
