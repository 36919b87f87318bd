package sdk.core;

/**
 * A single flag shared by both video networks, so only one reward can be pending.
 */
public class AdStatus {

    /**
     * Set when the game asks for a rewarded video; the video listeners pay it and clear it.
     */
    public static boolean rewardPending = false;
}
