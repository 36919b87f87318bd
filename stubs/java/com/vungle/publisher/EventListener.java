package com.vungle.publisher;

/**
 * Stand-in for the Vungle SDK, which is not rebuilt: what the network tells of its videos.
 */
public interface EventListener {

    void onAdEnd(boolean wasSuccessfulView);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
