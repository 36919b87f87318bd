package sdk.core;

import android.app.Activity;

/**
 * What the game does when a rewarded video has been watched.
 */
public interface RewardListener {

    /**
     * Receives the activity in which the reward is given.
     */
    void reward(Activity activity);
}
