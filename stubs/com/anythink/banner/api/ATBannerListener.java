package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK. */
public interface ATBannerListener {
	void onBannerLoaded();

	void onBannerShow(ATAdInfo entity);
}
