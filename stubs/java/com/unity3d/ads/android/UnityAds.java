package com.unity3d.ads.android;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK: the network's entry point. A show before init does nothing;
 * after it, a video plays to its end, telling the listener as the network does.
 */
public class UnityAds {

    private static IUnityAdsListener listener = null;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        listener.onFetchCompleted();
    }

    /**
     * This plays synchronously here, unlike the SDK.
     */
    public static boolean show() {
        if (listener == null)
            return false;
        listener.onShow();
        listener.onVideoStarted();
        // no reward items are set up, so none is named
        listener.onVideoCompleted(null, false);
        listener.onHide();
        return true;
    }
}
