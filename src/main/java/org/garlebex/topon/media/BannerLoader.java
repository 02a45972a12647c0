/*
 * Keeps one TopOn banner view and puts it in a container the caller gives. Each load destroys the
 * previous banner and replaces the container's views, and the listener methods only log.
 */
package org.garlebex.topon.media;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;

public class BannerLoader implements ATBannerListener {
	private ATBannerView bannerView;

	// a new SDK banner, 320 x 50 dp, in place of the one in the container
	public void load(Activity host, FrameLayout container) {
		// The old banner is released through the SDK before its view is removed from the
		// container.
		destroy();
		container.removeAllViews();
		bannerView = new ATBannerView(host);
		bannerView.setPlacementId(Constants.BANNER_ID);
		bannerView.setBannerAdListener(this);
		// The size goes through dip2px, so 50 dp at density 2 becomes 100 px.
		container.addView(bannerView, new FrameLayout.LayoutParams(
				TopOnMediaManager.dip2px(host, 320), TopOnMediaManager.dip2px(host, 50)));
		bannerView.loadAd();
	}

	public void destroy() {
		if (bannerView != null) {
			bannerView.destroy();
		}
	}

	@Override
	public void onBannerLoaded() {
		Log.d(TopOnMediaManager.TAG, "onBannerLoaded");
	}

	@Override
	public void onBannerShow(ATAdInfo entity) {
		Log.d(TopOnMediaManager.TAG, "onBannerShow");
	}
}
