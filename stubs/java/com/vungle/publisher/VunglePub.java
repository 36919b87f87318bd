package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the Vungle SDK: the network's entry point. A play before init does nothing;
 * after it, a video plays to its end, telling the listeners as the network does.
 */
public class VunglePub {

    private static final VunglePub instance = new VunglePub();
    private static final int VIDEO_MILLIS = 15000;

    private String appId = null;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
        for (EventListener listener : listeners)
            listener.onAdPlayableChanged(appId != null);
    }

    /**
     * This plays synchronously here, unlike the SDK, whose callbacks come later.
     */
    public void playAd() {
        if (appId == null)
            return;
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
            listener.onAdEnd(true);
        }
    }
}
