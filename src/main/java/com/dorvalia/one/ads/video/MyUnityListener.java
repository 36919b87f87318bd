/*
 * Receives Unity Ads callbacks, and all of them except onVideoCompleted only log. onVideoCompleted
 * grants the reward through UnityVideoAd.listener, using the activity given at construction, and
 * then clears AdStatus.rewardPending.
 */
package com.dorvalia.one.ads.video;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

import sdk.core.AdStatus;
import sdk.core.LogUtil;
import sdk.core.UnityVideoAd;

public class MyUnityListener implements IUnityAdsListener {

	private  Activity mActivity;

	public MyUnityListener(Activity act) {
		mActivity = act;
	}

	@Override
	public void onFetchCompleted() {
		LogUtil.log("Unity"," onFetchCompleted ");
	}

	@Override
	public void onFetchFailed() {
		LogUtil.log("Unity"," onFetchFailed ");
	}

	@Override
	public void onHide() {
		LogUtil.log("Unity"," onHide ");
	}

	@Override
	public void onShow() {
		LogUtil.log("Unity"," onShow ");
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// A reward is given only for a video not skipped, when one was requested and a
		// listener is set.
		if (!skipped && UnityVideoAd.listener != null && AdStatus.rewardPending) {
			UnityVideoAd.listener.reward(mActivity);
		}
		// The flag is cleared after every completed video, skipped or not, so a later video gives
		// no reward until something sets the flag again.
		AdStatus.rewardPending = false; 
	}

	@Override
	public void onVideoStarted() {
		LogUtil.log("Unity"," onVideoStarted ");
	}
}
