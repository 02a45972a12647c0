package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn ad SDK. */
public interface ATSplashExListenerWithConfirmInfo {
	void onAdLoaded();

	void onNoAdError(AdError adError);

	void onAdShow(ATAdInfo entity);

	void onAdClick(ATAdInfo entity);

	void onAdDismiss(ATAdInfo entity);

	void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess);

	void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo);
}
