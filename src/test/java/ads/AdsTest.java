package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvalia.one.ads.AdSize;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.syridor.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Loads the banner and returns what its listener heard: the error, or null when it loaded. */
    private static AdLoadError load(BannerAd banner) {
        final AdLoadError[] heard = {new AdLoadError("nothing heard", 0)};
        banner.setAdListener(new BannerListener() {
            public void onReceiveAd(BannerAd ad) { heard[0] = null; }
            public void onFailedToReceiveAd(BannerAd ad, AdLoadError error) { heard[0] = error; }
            public void onDismissScreen(BannerAd ad) { }
        });
        banner.loadAd();
        Game.idle();
        return heard[0];
    }

    @Test
    public void admobBannerLoadsOrReportsTheNetworksCode() {
        Activity activity = Game.start().get();
        AdmobBanner loaded = new AdmobBanner(activity);
        assertNull(load(loaded));
        assertTrue(loaded.isAdLoaded());

        String id = AdConfig.admobBannerId;
        AdConfig.admobBannerId = "";
        try {
            AdmobBanner failed = new AdmobBanner(activity);
            assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, load(failed).errorCode);
            assertFalse(failed.isAdLoaded());
        } finally {
            AdConfig.admobBannerId = id;
        }
    }

    @Test
    public void facebookBannerLoadsOrReportsTheNetworksCode() {
        Activity activity = Game.start().get();
        FacebookBanner loaded = new FacebookBanner(activity);
        assertNull(load(loaded));
        assertTrue(loaded.isAdLoaded());

        String id = AdConfig.facebookBannerId;
        AdConfig.facebookBannerId = "";
        try {
            FacebookBanner failed = new FacebookBanner(activity);
            assertEquals(AdError.INVALID_REQUEST_ERROR_CODE, load(failed).errorCode);
            assertFalse(failed.isAdLoaded());
        } finally {
            AdConfig.facebookBannerId = id;
        }
    }

    @Test
    public void screenSizeGivesTabletFlagAndBannerSize() {
        RuntimeEnvironment.setQualifiers("w600dp-h960dp-xhdpi");
        Game.start();
        assertTrue(AdSize.isTablet());
        assertSame(AdSize.AdBannerSize.ADSIZE_UNIT_468, AdSize.getBannerSize());

        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        Game.start();
        assertFalse(AdSize.isTablet());
        assertSame(AdSize.AdBannerSize.ADSIZE_UNIT_320, AdSize.getBannerSize());

        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
        Activity activity = Game.start().get();
        assertSame(AdSize.AdBannerSize.ADSIZE_UNIT_728, AdSize.getBannerSize());
        assertEquals(90, new FacebookBanner(activity).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void localeMatchesOnFullLocaleOrCountry() {
        Game.start();
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            LocaleChecker checker = new LocaleChecker();
            assertTrue(checker.matchesLocale("fr_FR,en_us", false));
            assertTrue(checker.matchesLocale("GB,US", false));
            assertFalse(checker.matchesLocale("GB,DE", true));
            assertTrue(checker.matchesLocale("", true));
            assertFalse(checker.isChina());

            Locale.setDefault(Locale.CHINA);
            assertTrue(new LocaleChecker().isChina());
        } finally {
            Locale.setDefault(before);
        }
    }
}
