package com.unity3d.ads.android;

/**
 * Stand-in for the Unity Ads SDK, which is not rebuilt: what the network tells of its videos.
 */
public interface IUnityAdsListener {

    void onFetchCompleted();

    void onFetchFailed();

    void onHide();

    void onShow();

    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onVideoStarted();
}
