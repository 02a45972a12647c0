/*
 * Requests a TopOn native ad and, once it loads, renders it into a new view appended to
 * TopOnMediaManager's container. destroy releases the last loaded ad.
 */
package org.garlebex.topon.media;

import android.content.Context;
import android.util.Log;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

public class NativeLoader implements ATNativeNetworkListener {
	private ATNative atNative;
	private NativeAd nativeAd;

	public void load(Context context) {
		// Each load makes a new request object, and onNativeAdLoaded reads the ad from it.
		atNative = new ATNative(context, Constants.NATIVE_ID, this);
		atNative.makeAdRequest();
	}

	public void destroy() {
		if (nativeAd != null) {
			nativeAd.destory();
		}
	}

	// the loaded ad is rendered in a view added to the manager's container
	@Override
	public void onNativeAdLoaded() {
		Log.d(TopOnMediaManager.TAG, "onNativeAdLoaded");
		nativeAd = atNative.getNativeAd();
		// Relies on mHost and mContainer having already been set by the manager.
		ATNativeAdView adView = new ATNativeAdView(TopOnMediaManager.mHost);
		nativeAd.renderAdContainer(adView);
		TopOnMediaManager.mContainer.addView(adView);
	}
}
