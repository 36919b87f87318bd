package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (Admob): what an ad tells of its loading and showing.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
