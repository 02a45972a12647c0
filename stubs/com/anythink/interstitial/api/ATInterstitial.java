package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK: a load always fills; a show uses the loaded ad up. */
public class ATInterstitial {
	private ATInterstitialListener listener;
	private boolean ready;

	public ATInterstitial(Context context, String placementId) {
	}

	public void setAdListener(ATInterstitialListener listener) {
		this.listener = listener;
	}

	public void load() {
		ready = true;
		listener.onInterstitialAdLoaded();
	}

	public boolean isAdReady() {
		return ready;
	}

	public void show(Activity activity) {
		ready = false;
		listener.onInterstitialAdShow(new ATAdInfo());
	}
}
