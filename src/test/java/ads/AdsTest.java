/*
 * Robolectric tests of the banner classes, the screen-size rules and the locale checks. Banners
 * are loaded through their listener, and the main looper is drained so callbacks arrive before the
 * result is read. Tests that change shared static state, the AdConfig ids or the default Locale,
 * put it back in finally blocks.
 */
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
        // Starts as a sentinel error with code 0, so a load that reports nothing leaves a non-null
        // value and fails an assertNull.
        final AdLoadError[] heard = {new AdLoadError("nothing heard", 0)};
        banner.setAdListener(new BannerListener() {
            public void onReceiveAd(BannerAd ad) { heard[0] = null; }
            public void onFailedToReceiveAd(BannerAd ad, AdLoadError error) { heard[0] = error; }
            public void onDismissScreen(BannerAd ad) { }
        });
        banner.loadAd();
        // Drains the main looper so listener calls posted there run before heard is read.
        Game.idle();
        return heard[0];
    }

    @Test
    public void bannersLoadOrReportTheNetworksCode() {
        Activity activity = Game.start().get();
        BannerAd admob = new AdmobBanner(activity);
        BannerAd facebook = new FacebookBanner(activity);
        assertNull(load(admob));
        assertTrue(admob.isAdLoaded());
        assertNull(load(facebook));
        assertTrue(facebook.isAdLoaded());

        String admobId = AdConfig.admobBannerId;
        String facebookId = AdConfig.facebookBannerId;
        // Empty ids make each network reject the request; the test expects that network's own
        // invalid-request code, passed through AdLoadError.
        AdConfig.admobBannerId = "";
        AdConfig.facebookBannerId = "";
        try {
            admob = new AdmobBanner(activity);
            facebook = new FacebookBanner(activity);
            assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, load(admob).errorCode);
            assertFalse(admob.isAdLoaded());
            assertEquals(AdError.INVALID_REQUEST_ERROR_CODE, load(facebook).errorCode);
            assertFalse(facebook.isAdLoaded());
        } finally {
            // Restored even when an assertion fails, so later code sees the real ids.
            AdConfig.admobBannerId = admobId;
            AdConfig.facebookBannerId = facebookId;
        }
    }

    @Test
    public void screenSizeGivesTabletFlagAndBannerSize() {
        // Each Game.start runs GameActivity.onCreate, and with it AdSize.init, under the new
        // qualifiers: 600dp wide counts as a tablet with a 468 banner, and 360dp as a phone with a
        // 320 banner.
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
        // At 800dp the 728 size applies, and the Facebook banner's first child is 90 pixels high;
        // at mdpi one dp is one pixel.
        assertEquals(90, new FacebookBanner(activity).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void localeMatchesOnFullLocaleOrCountry() {
        Game.start();
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            LocaleChecker checker = new LocaleChecker();
            // With the US default, en_us matches en_US regardless of case, and US matches as a
            // country.
            assertTrue(checker.matchesLocale("fr_FR,en_us", false));
            assertTrue(checker.matchesLocale("GB,US", false));
            assertFalse(checker.matchesLocale("GB,DE", true));
            // An empty list with the flag set to true counts as a match.
            assertTrue(checker.matchesLocale("", true));
            assertFalse(checker.isChina());

            Locale.setDefault(Locale.CHINA);
            assertTrue(new LocaleChecker().isChina());

            // newer devices add the script: zh_CN_#Hans
            Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
            checker = new LocaleChecker();
            // The script in the locale still counts as China, and CN still matches as a country.
            assertTrue(checker.isChina());
            assertTrue(checker.matchesLocale("US,CN", false));
        } finally {
            // Restores the locale so later tests do not run under China's.
            Locale.setDefault(before);
        }
    }
}
