/*
 * Checks that the Unity and Vungle rewarded videos each pay the listener exactly once per request.
 * After Game.start(), a requested show pays that activity. A further show made straight on the
 * network's SDK pays nothing, as does a request with a null listener. AdStatus.rewardPending ends
 * cleared.
 */
package sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.syridor.Game;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    /**
     * Each activity the listener was paid for, in order. JUnit makes a new instance for each test
     * method, so the list starts empty in each.
     */
    private final List<Activity> paid = new ArrayList<Activity>();
    private final RewardListener reward = new RewardListener() {
        public void reward(Activity activity) {
            paid.add(activity);
        }
    };

    @Test
    public void unityPaysARequestedRewardOnce() {
        Activity activity = Game.start().get();

        UnityVideoAd.showRewardVideo(reward);
        assertEquals(1, paid.size());
        assertSame(activity, paid.get(0));
        // A video played outside showRewardVideo must not pay, so a reward is tied to its own
        // request.
        UnityAds.show();
        assertEquals(1, paid.size());
        UnityVideoAd.showRewardVideo(null);
        assertEquals(1, paid.size());
        assertFalse(AdStatus.rewardPending);
    }

    @Test
    public void vunglePaysARequestedRewardOnce() {
        Activity activity = Game.start().get();

        VungleVideoAd.getInstance().showRewardVideo(activity, reward);
        assertEquals(1, paid.size());
        assertSame(activity, paid.get(0));
        VunglePub.getInstance().playAd();
        assertEquals(1, paid.size());
        VungleVideoAd.getInstance().showRewardVideo(activity, null);
        assertEquals(1, paid.size());
        assertFalse(AdStatus.rewardPending);
    }
}
