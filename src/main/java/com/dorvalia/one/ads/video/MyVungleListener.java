/*
 * Receives Vungle ad events, and only onAdEnd acts while the others log. After a successful view
 * with AdStatus.rewardPending set, it rewards through the listener and activity held by the
 * VungleVideoAd singleton.
 */
package com.dorvalia.one.ads.video;

import com.vungle.publisher.EventListener;

import sdk.core.AdStatus;
import sdk.core.LogUtil;
import sdk.core.VungleVideoAd;

public class MyVungleListener implements EventListener {

	@Override
	public void onAdEnd(boolean wasSuccessfulView) {
		// reward the user if a rewarded video was pending
		LogUtil.log(" onAdEnd ", "Video Vungle");
		// The reward needs a successful view, a pending flag and a listener.
		if (wasSuccessfulView && VungleVideoAd.getInstance().listener != null && AdStatus.rewardPending) {
			LogUtil.log(" onAdEnd ", "Vungle Start reward ... ");
			VungleVideoAd.getInstance().listener.reward(VungleVideoAd.getInstance().activity);
		}
		// The flag is cleared after every ad end, whatever the outcome, so each reward needs the
		// pending flag to be set again.
		AdStatus.rewardPending = false;
	}

	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		LogUtil.log(" onAdEnd ", "Vungle onAdPlayableChanged");
	}

	@Override
	public void onAdStart() {
		LogUtil.log("Vungle"," onAdStart ");
	}

	@Override
	public void onAdUnavailable(String reason) {
		LogUtil.log(" onAdEnd ", "Vungle onAdUnavailable");
	}

	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis,
			int videoDurationMillis) {
		LogUtil.log("Vungle"," onVideoView ");
	}

}
