package com.anythink.nativead.api;

import android.content.Context;

/** Stand-in for the TopOn ad SDK: a request always fills. */
public class ATNative {
	private final ATNativeNetworkListener listener;
	private NativeAd nativeAd;

	public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
		this.listener = listener;
	}

	public void makeAdRequest() {
		nativeAd = new NativeAd();
		listener.onNativeAdLoaded();
	}

	public NativeAd getNativeAd() {
		return nativeAd;
	}
}
