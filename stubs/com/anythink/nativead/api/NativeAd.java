package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;

/** Stand-in for the TopOn ad SDK: it renders a solid green placeholder; destory removes it. */
public class NativeAd {
	private ATNativeAdView adView;

	public void renderAdContainer(ATNativeAdView view) {
		adView = view;
		View ad = new View(view.getContext());
		ad.setBackgroundColor(Color.rgb(40, 150, 70));
		view.addView(ad);
	}

	public void destory() {
		if (adView != null) {
			adView.removeAllViews();
		}
	}
}
