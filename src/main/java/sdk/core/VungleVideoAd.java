/*
 * One shared instance starts Vungle with AdConfig.vungleAppId and plays rewarded videos, keeping
 * the activity and reward callback in public fields for MyVungleListener; init must run first.
 */
package sdk.core;

import android.app.Activity;

import com.dorvalia.one.ads.video.MyVungleListener;
import com.vungle.publisher.VunglePub;

import ads.AdConfig;

public class VungleVideoAd {

    private static final VungleVideoAd instance = new VungleVideoAd();

    public RewardListener listener = null;
    public Activity activity = null;

    public static VungleVideoAd getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        VunglePub.getInstance().init(activity, AdConfig.vungleAppId);
        VunglePub.getInstance().setEventListeners(new MyVungleListener());
    }

    /**
     * Plays a rewarded video; MyVungleListener pays listener, with activity, when it ends.
     */
    public void showRewardVideo(Activity activity, RewardListener rewardListener) {
        // The fields are set and rewardPending raised before playAd, so they are ready when the
        // video ends; a later call overwrites them.
        this.activity = activity;
        listener = rewardListener;
        AdStatus.rewardPending = true;
        VunglePub.getInstance().playAd();
    }
}
