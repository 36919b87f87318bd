package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (Admob): loads an ad for a unit id. An empty id fails
 * with ERROR_CODE_INVALID_REQUEST, any other id loads; the listener hears it on the main thread.
 */
class AdLoader {

    static void load(final String adUnitId, final AdListener listener, final Runnable onLoaded) {
        // No network request is made. Only the unit id decides the outcome.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (listener != null)
                        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                if (onLoaded != null)
                    onLoaded.run();
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }
}
