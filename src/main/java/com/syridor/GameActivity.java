package com.syridor;

import android.app.Activity;
import android.os.Bundle;

import com.dorvalia.one.ads.AdSize;
import com.google.example.games.basegameutils.GoogleGameManager;

import sdk.core.UnityVideoAd;
import sdk.core.VungleVideoAd;

/**
 * The start: loads the native game and sets every part of the Java half going.
 */
public class GameActivity extends Activity {

    // Google Play licence key for in-app billing
    public static String BILLING_KEY = "YOUR_BILLING_PUBLIC_KEY";

    static {
        // Loaded once with the class, before onCreate makes any native call.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameJni gets the activity before billing, game services and the video networks are
        // started.
        GameJni.initActivity(this);
        AdSize.init(this);
        // BILLING_KEY is read here, so any change to it must come before onCreate.
        BillingManager.initBilling(this, BILLING_KEY);
        GoogleGameManager.init(this);
        UnityVideoAd.init(this);
        VungleVideoAd.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The game services follow the visible lifetime: started in onStart and stopped in onStop.
        GoogleGameManager.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleGameManager.onStop();
    }
}
