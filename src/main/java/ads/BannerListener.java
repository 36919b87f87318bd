package ads;

/**
 * Callbacks for one banner. SDK's listener only logs them.
 */
public interface BannerListener {

    void onReceiveAd(BannerAd ad);

    /**
     * error is null when the banner could not make a request at all.
     */
    void onFailedToReceiveAd(BannerAd ad, AdLoadError error);

    void onDismissScreen(BannerAd ad);
}
