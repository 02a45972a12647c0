package com.anythink.nativead.api;

/** Stand-in for the TopOn ad SDK. */
public interface ATNativeNetworkListener {
	void onNativeAdLoaded();
}
