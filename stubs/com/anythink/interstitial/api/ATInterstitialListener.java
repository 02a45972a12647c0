package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK. */
public interface ATInterstitialListener {
	void onInterstitialAdLoaded();

	void onInterstitialAdShow(ATAdInfo entity);
}
