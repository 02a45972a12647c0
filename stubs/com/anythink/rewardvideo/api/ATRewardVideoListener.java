package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the TopOn ad SDK. */
public interface ATRewardVideoListener {
	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdPlayStart(ATAdInfo entity);

	void onReward(ATAdInfo entity);

	void onRewardedVideoAdClosed(ATAdInfo entity);
}
