/*
 * Keeps one TopOn interstitial, made on the first load and reused after that. show plays it when
 * it is ready and otherwise starts a load for a later show.
 */
package org.garlebex.topon.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InterstitialLoader implements ATInterstitialListener {
	private ATInterstitial interstitial;

	public void load(Context context) {
		// Later loads keep the ad object made here, and with it the context from the first call.
		if (interstitial == null) {
			interstitial = new ATInterstitial(context, Constants.INTER_ID);
			interstitial.setAdListener(this);
		}
		interstitial.load();
	}

	// shows the loaded ad, else loads one for the next time
	public void show(Activity host) {
		// The null check covers a show that comes before any load.
		if (interstitial != null && interstitial.isAdReady()) {
			interstitial.show(host);
		} else {
			load(host);
		}
	}

	@Override
	public void onInterstitialAdLoaded() {
		Log.d(TopOnMediaManager.TAG, "onInterstitialAdLoaded");
	}

	@Override
	public void onInterstitialAdShow(ATAdInfo entity) {
		Log.d(TopOnMediaManager.TAG, "onInterstitialAdShow");
	}
}
