package ads;

import android.app.Activity;

/**
 * A banner of one ad network, shown as a view.
 */
public interface BannerAd {

    void loadAd();

    /**
     * Takes the activity the banner was built for. SDK passes the banner's own context.
     */
    void destroyAd(Activity activity);

    void setAdListener(BannerListener adListener);

    boolean isAdLoaded();
}
