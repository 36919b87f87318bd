/*
 * Static entry points for ads, the store page and quitting. One banner is kept in a static field
 * and reused while its view belongs to the same activity. A full-screen Admob ad is made fresh on
 * each request. More games opens an intent to AdConfig.moreGamesUrl. The exit dialog's state is
 * kept for onBackPressed to read, so exit must run before onBackPressed can return false, and
 * exitExtra acts only on a banner that showGameAd has made.
 */
package com.dorvalia.one;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvalia.one.ads.dialog.listener.OnExitListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.GameConstants;

import ads.AdConfig;
import ads.AdLoadError;
import ads.AdLog;
import ads.AdmobBanner;
import ads.BannerAd;
import ads.BannerListener;
import ads.FacebookBanner;
import ads.LocaleChecker;

/**
 * The ads, "more games" and the exit dialog, as the game calls them through GameJni.
 */
public class SDK {

    /**
     * The adType values showGameAd accepts; any other value does nothing.
     */
    public static final int AD_BANNER = 0;
    public static final int AD_FULL_SCREEN = 1;

    /**
     * The single banner, which is also a View; its view's context is the activity it was made for,
     * which showGameAd compares and exitExtra casts back to Activity.
     */
    private static BannerAd banner = null;
    /**
     * The last dialog built by exit; it stays set after dismissal, so onBackPressed asks isShowing
     * rather than testing for null alone.
     */
    private static AlertDialog exitDialog = null;

    /**
     * AD_BANNER makes the banner once for the activity, at the bottom centre of its content, and
     * loads it on each call; AD_FULL_SCREEN loads an Admob full-screen ad and shows it once loaded.
     */
    public static void showGameAd(Activity activity, int adType) {
        if (adType == AD_BANNER) {
            // The same activity reuses its banner, so repeated calls add no second view; a new
            // banner is made on first use or when the activity differs.
            if (banner == null || ((View) banner).getContext() != activity) {
                // Admob needs Google Play; elsewhere the Facebook banner is used.
                if (LocaleChecker.getInstance().isPlayStoreInstalled()) {
                    banner = new AdmobBanner(activity);
                } else {
                    banner = new FacebookBanner(activity);
                }
                // The listener only logs; nothing is retried on failure.
                banner.setAdListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(BannerAd ad) {
                        AdLog.log("banner received", "SDK");
                    }

                    @Override
                    public void onFailedToReceiveAd(BannerAd ad, AdLoadError error) {
                        // A null error, meaning no request was made, logs as none.
                        AdLog.log("banner failed error=" + (error == null ? "none" : error.errorCode), "SDK");
                    }

                    @Override
                    public void onDismissScreen(BannerAd ad) {
                        AdLog.log("banner dismissed", "SDK");
                    }
                });
                // addContentView lays the banner over the existing content, wrap-sized at the
                // bottom centre; the cast holds because both banner classes used here are Views.
                activity.addContentView((View) banner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            }
            // Runs on every call, also for a reused banner, so each call requests a new ad.
            banner.loadAd();
        } else if (adType == AD_FULL_SCREEN) {
            // Final so the anonymous listener can call show once loading finishes; if loading
            // fails nothing is shown.
            final InterstitialAd fullAd = new InterstitialAd(activity);
            fullAd.setAdUnitId(GameConstants.ADMOB_FULL_ID);
            fullAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    fullAd.show();
                }
            });
            fullAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void showMoreGames(Activity activity) {
        // Opens the URL in any app that handles it; with none installed the exception is caught
        // and the call does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.moreGamesUrl)));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * False while the exit dialog is showing, so a second back press stacks no second dialog.
     */
    public static boolean onBackPressed() {
        // True when no dialog was ever built or the last one is closed, so the caller may go on
        // handling the press.
        return exitDialog == null || !exitDialog.isShowing();
    }

    public static void exit(Activity activity, final OnExitListener listener) {
        // Each call builds and shows a new dialog and replaces exitDialog; the listener runs only
        // on Quit, while Cancel, with a null handler, just dismisses.
        exitDialog = new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitEvent();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Clean-up before the process ends.
     */
    public static void exitExtra() {
        // Nothing to clean when no banner was made.
        if (banner != null) {
            // destroyAd gets the activity the banner was made in, read back from its view's
            // context.
            banner.destroyAd((Activity) ((View) banner).getContext());
        }
    }
}
