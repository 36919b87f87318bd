/*
 * Tests GameJni's calls from the native game: the intents for mail, rating and more games, how
 * often full-screen ads appear, the quit dialog and shutdown, and logged game events. Each test
 * starts GameActivity through Game.start. Intents are read one at a time from the activity's
 * shadow, so each check consumes the intent it looks at.
 */
package com.syridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorvalia.one.SDK;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ads.AdConfig;
import ads.AdLoadError;
import ads.BannerAd;
import ads.BannerListener;

@RunWith(RobolectricTestRunner.class)
public class GameJniTest {

    @Test
    public void mailRateAndMoreGamesStartTheirIntents() {
        Activity activity = Game.start().get();

        GameJni.gameMail();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        GameJni.gameRate();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=com.syridor"));

        GameJni.gameMore();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AdConfig.moreGamesUrl, more.getDataString());

        // no mail app: the request is dropped and does not reach the native caller
        shadowOf(activity.getApplication()).checkActivities(true);
        GameJni.gameMail();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fullScreenAdsComeOnEveryOtherPauseAndEveryThirdLevelEnd() {
        Activity activity = Game.start().get();

        // Counted per call: pauses 1 and 3 show an ad, and pause 2 does not.
        GameJni.gamePause();
        assertTrue(fullScreenAdShown(activity));
        GameJni.gamePause();
        assertFalse(fullScreenAdShown(activity));
        GameJni.gamePause();
        assertTrue(fullScreenAdShown(activity));

        // Level ends 1 and 2 show no ad, and the third does.
        GameJni.gameLevelEnd(1, 1);
        assertFalse(fullScreenAdShown(activity));
        GameJni.gameLevelEnd(2, 0);
        assertFalse(fullScreenAdShown(activity));
        GameJni.gameLevelEnd(3, 1);
        assertTrue(fullScreenAdShown(activity));
    }

    private static boolean fullScreenAdShown(Activity activity) {
        // Drains the main looper so the ad can load and open its activity.
        Game.idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // No second activity may follow, so each check accounts for at most one ad.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return started != null
                && started.getComponent().getClassName().equals(InterstitialAd.AdActivity.class.getName());
    }

    @Test
    public void closeAsksOnceThenDestroysTheBannerAndEndsTheProcess() {
        Activity activity = Game.start().get();
        // Type 0 is SDK.AD_BANNER.
        SDK.showGameAd(activity, 0);
        Game.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the banner is the content view's last child.
        BannerAd banner = (BannerAd) content.getChildAt(content.getChildCount() - 1);
        final int[] received = {0};
        // Replaces SDK's logging listener to count the loads made after quitting.
        banner.setAdListener(new BannerListener() {
            public void onReceiveAd(BannerAd ad) { received[0]++; }
            public void onFailedToReceiveAd(BannerAd ad, AdLoadError error) { }
            public void onDismissScreen(BannerAd ad) { }
        });

        GameJni.gameClose();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The second close must not open another dialog or end the process.
        GameJni.gameClose();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Quit runs the exit listener; after the looper drains, the process is marked killed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The banner has been destroyed, so a new load reports no ad received.
        banner.loadAd();
        Game.idle();
        assertEquals(0, received[0]);
    }

    @Test
    public void propUseAndGameEventsAreLogged() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // An autoflushing stream captures what the calls print.
        System.setOut(new PrintStream(printed, true));
        try {
            // 3 is expected to print as ADD_TWO_MOVE and gameLevelStart prints its level; gameOver
            // and gameRestart print only their names.
            GameJni.gamePropUse(3);
            GameJni.gameOver(2, 900);
            GameJni.gameRestart();
            GameJni.gameLevelStart(7);
        } finally {
            // Restored before asserting, so output still works if an assertion fails.
            System.setOut(out);
        }
        assertEquals("gamePropUse....ADD_TWO_MOVE\ngameOver....\ngameRestart....\ngameLevelStart....7\n",
                printed.toString());
    }
}
