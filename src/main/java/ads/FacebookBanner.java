/*
 * Shows an Audience Network banner inside a RelativeLayout as a BannerAd. It picks the 90-high
 * banner when the app's banner size is the 728 unit and the 50-high one otherwise. Loading clears
 * adLoaded, and the listener installed by setAdListener sets it again from the SDK's load and
 * error callbacks.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.dorvalia.one.ads.AdSize;

public class FacebookBanner extends RelativeLayout implements BannerAd{

	private AdView adView;
	private boolean 	adLoaded = false;
	private BannerListener listener = null;
	
	public FacebookBanner(Activity context) {
		super(context);

		if(AdSize.getBannerSize() == AdSize.AdBannerSize.ADSIZE_UNIT_728)
			adView = new AdView(context, AdConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
		else
			adView = new AdView(context, AdConfig.facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		addView(adView);
	}
	@Override
	public void loadAd() {
		AdLog.log("FB loadAd", "Banner");
		if(adView != null) {
			adLoaded = false;
			// Any exception from the SDK's load call is swallowed here, and no failure is passed
			// to the listener for it.
			try {
				adView.loadAd();
			} catch(Exception e) {
			}
		} else {
			if(listener != null)
				listener.onFailedToReceiveAd(this, null);
		}
	}

	@Override
	public void destroyAd(Activity activity) {
		if(adView != null)
			adView.destroy();
	}

	@Override
	public void setAdListener(BannerListener adListener) {
		if(adListener != null) {
			listener = adListener;
			if(adView != null) {
				adView.setAdListener(new AdListener() {
					
					@Override
					public void onError(Ad ad, AdError error) {
						adLoaded = false;
						// Starts at -1 and takes the SDK's code only when an error object is
						// given.
						AdLoadError err = new AdLoadError(null, -1);
						if(error != null)
							err.errorCode = error.getErrorCode();
						listener.onFailedToReceiveAd(FacebookBanner.this, err);
						try {
							AdLog.log("Facebook load failed error=" + error.getErrorCode(), "Banner");
						} catch (Exception e) {
		
						}
					}
					
					@Override
					public void onAdLoaded(Ad ad) {
						adLoaded = true;
						listener.onReceiveAd(FacebookBanner.this);
						AdLog.log("Facebook onAdLoaded", "Banner");
					}
					
					@Override
					public void onAdClicked(Ad ad) {
						AdLog.log("Facebook onAdClicked", "Banner");
					}
				});
			}
		}
	}

	@Override
	public boolean isAdLoaded() {
		return adLoaded;
	}

}
