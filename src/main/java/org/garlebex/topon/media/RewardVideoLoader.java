/*
 * Plays TopOn rewarded videos for one reward type and sends each reward to the Unity object as
 * that type's number. show creates the SDK ad once. It then plays the ad, or loads it with
 * showOnLoad set so the load callback plays it.
 */
package org.garlebex.topon.media;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.unity3d.player.UnityPlayer;

public class RewardVideoLoader implements ATRewardVideoListener {
	private final int rewardType;
	private ATRewardVideoAd rewardVideoAd;
	private boolean showOnLoad;

	public RewardVideoLoader(int rewardType) {
		this.rewardType = rewardType;
	}

	// shows the ad, loading it first if needed
	public void show(Activity host) {
		if (rewardVideoAd == null) {
			rewardVideoAd = new ATRewardVideoAd(host, Constants.VIDEO_ID);
			rewardVideoAd.setAdListener(this);
		}
		// This is recomputed on every show, so a show with a ready ad also clears a flag left
		// pending earlier.
		showOnLoad = !rewardVideoAd.isAdReady();
		if (showOnLoad) {
			rewardVideoAd.load();
		} else {
			rewardVideoAd.show(host);
		}
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		if (showOnLoad) {
			// The flag is cleared first so a further load callback does not play again. The video
			// plays on mHost, not on the activity that was given to show.
			showOnLoad = false;
			rewardVideoAd.show(TopOnMediaManager.mHost);
		}
	}

	@Override
	public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
		Log.d(TopOnMediaManager.TAG, "onRewardedVideoAdPlayStart " + rewardType);
	}

	@Override
	public void onReward(ATAdInfo entity) {
		// Type 2, for example, sends "2" to OnReward on TopOnMedia.
		UnityPlayer.UnitySendMessage(Constants.UNITY_OBJECT, Constants.UNITY_REWARD_METHOD, String.valueOf(rewardType));
	}

	@Override
	public void onRewardedVideoAdClosed(ATAdInfo entity) {
		Log.d(TopOnMediaManager.TAG, "onRewardedVideoAdClosed " + rewardType);
	}
}
