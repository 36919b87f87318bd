package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Facebook Audience Network SDK: a banner view, as high as the size it was
 * given and as wide as its parent. A load with an empty placement id fails with
 * INVALID_REQUEST_ERROR_CODE, any other loads; the listener hears it on the main thread. Once
 * destroyed it loads nothing.
 */
public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private AdListener adListener;
    private boolean destroyed = false;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No request is sent, unlike the SDK. Only the placement id decides the outcome.
     */
    public void loadAd() {
        if (destroyed)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null)
                    return;
                if (placementId == null || placementId.isEmpty())
                    adListener.onError(AdView.this, new AdError(AdError.INVALID_REQUEST_ERROR_CODE));
                else
                    adListener.onAdLoaded(AdView.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
