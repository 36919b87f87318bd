/*
 * Wraps an AdMob AdView in a RelativeLayout so it can serve as a BannerAd. The constructor builds
 * the view only when the configured API level is at least 9. Otherwise adView stays null, and
 * loadAd reports a failure with a null error. setAdListener bridges the SDK callbacks to a
 * BannerListener and keeps adLoaded in step with them, so callers should set the listener before
 * loading.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.dorvalia.one.BaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends RelativeLayout implements BannerAd{

    /**
     * Null when the API level check in the constructor fails; each method checks for that before
     * touching it.
     */
    private AdView adView = null;
    private boolean adLoaded = false;
    private BannerListener listener = null;

    public AdmobBanner(Activity context) {
        super(context);

        if(BaseApplication.getInstance().getConfiguration().getApiLevel() >= 9) {
            adView = new AdView(context);
            adView.setAdUnitId(AdConfig.admobBannerId);
            if(AdConfig.useSmartBanner) {
                adView.setAdSize(AdSize.SMART_BANNER);
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
            addView(adView);
        }
    }

    @Override
    public void loadAd() {
        AdLog.log("Admob loadAd", "Banner");
        if(adView != null) {
            // Cleared before each request so isAdLoaded reads false until onAdLoaded fires for
            // this request.
            adLoaded = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // Reaches the listener only if setAdListener ran first; otherwise nothing hears of the
            // failure.
            if(listener != null)
                listener.onFailedToReceiveAd(this, null);
        }
    }

    @Override
    public void destroyAd(Activity activity) {
        if(adView != null)
            adView.destroy();
        removeAllViews();
    }

    @Override
    public void setAdListener(final BannerListener adListener) {
        // A null listener is ignored, and any earlier listener stays in place.
        if(adListener == null)
            return;
        listener = adListener;
        if(adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    adListener.onDismissScreen(AdmobBanner.this);
                    AdLog.log("Admob Closed", "Banner");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adLoaded = false;
                    // The SDK's integer code is wrapped with a null first argument so the
                    // BannerListener gets the same error type for every network.
                    AdLoadError err = new AdLoadError(null, errorCode);
                    adListener.onFailedToReceiveAd(AdmobBanner.this, err);
                    AdLog.log("Admob Load error=" + errorCode, "Banner");
                }

                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                    adListener.onReceiveAd(AdmobBanner.this);
                    AdLog.log("Admob onAdLoaded", "Banner");
                }

            });
        }
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Forwards the host activity's lifecycle to the AdView; pause and resume do nothing when the
     * view was never created.
     */
    public void pause() {
        if(adView != null)
            adView.pause();
    }

    public void resume() {
        if(adView != null)
            adView.resume();
    }
}
