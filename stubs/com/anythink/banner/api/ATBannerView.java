package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK: a load always fills and shows a solid orange placeholder; destroy removes it. */
public class ATBannerView extends FrameLayout {
	private ATBannerListener listener;

	public ATBannerView(Context context) {
		super(context);
	}

	public void setPlacementId(String placementId) {
	}

	public void setBannerAdListener(ATBannerListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		View ad = new View(getContext());
		ad.setBackgroundColor(Color.rgb(240, 140, 20));
		addView(ad);
		listener.onBannerLoaded();
		listener.onBannerShow(new ATAdInfo());
	}

	public void destroy() {
		removeAllViews();
	}
}
