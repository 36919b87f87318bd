package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Google Mobile Ads SDK (Admob): a full-screen ad. Showing a loaded ad starts
 * the ad's activity, as the network's own does; showing one not loaded does nothing.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * With no unit id this gives a load error, while the SDK throws instead.
     */
    public void loadAd(AdRequest request) {
        AdLoader.load(adUnitId, adListener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        context.startActivity(new Intent(context, AdActivity.class).putExtra("adUnitId", adUnitId));
    }

    /**
     * The screen the full-screen ad is shown in.
     */
    public static class AdActivity extends Activity {
    }
}
