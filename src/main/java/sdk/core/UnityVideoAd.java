/*
 * Starts Unity Ads with AdConfig.unityGameId and plays rewarded videos, storing the reward
 * callback in a static field and raising AdStatus.rewardPending before each show, for
 * MyUnityListener to read.
 */
package sdk.core;

import android.app.Activity;

import com.dorvalia.one.ads.video.MyUnityListener;
import com.unity3d.ads.android.UnityAds;

import ads.AdConfig;

public class UnityVideoAd {

    public static RewardListener listener = null;

    public static void init(Activity activity) {
        UnityAds.init(activity, AdConfig.unityGameId, new MyUnityListener(activity));
    }

    /**
     * Plays a rewarded video; MyUnityListener pays listener when it ends.
     */
    public static void showRewardVideo(RewardListener rewardListener) {
        listener = rewardListener;
        AdStatus.rewardPending = true;
        UnityAds.show();
    }
}
