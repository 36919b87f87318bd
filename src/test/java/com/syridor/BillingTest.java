/*
 * Tests the purchase path from GameJni.buyProp and BillingManager to the native game, read back as
 * lines such as sayPropSailResult with the id and true. IabHelper.setPaid decides whether a
 * purchase succeeds, and unpaid resets it after each test. Game.nativeLines deletes the log it
 * reads, so tests call it once to drop the lines written at startup.
 */
package com.syridor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.billingutil.IabHelper;
import com.google.billingutil.IabResult;
import com.google.billingutil.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static final String GOLD_20 = "com.game.candyjuicy.gold20";
    private static final String GOLD_110 = "com.game.candyjuicy.gold110";

    @After
    public void unpaid() {
        // Paid state is static, so it is reset to keep one test's purchases from succeeding in the
        // next.
        IabHelper.setPaid(false);
    }

    @Test
    public void buyPropReportsTheResultToTheGame() throws Exception {
        Game.start();
        // Discards anything written during startup.
        Game.nativeLines();

        GameJni.buyProp(GOLD_20);
        Game.idle();
        // Unpaid, the purchase fails and the game hears false.
        assertEquals(asList("sayPropSailResult " + GOLD_20 + " false"), Game.nativeLines());

        IabHelper.setPaid(true);
        GameJni.buyProp(GOLD_20);
        Game.idle();
        assertEquals(asList("sayPropSailResult " + GOLD_20 + " true"), Game.nativeLines());
        // consumed, so the start after this credits nothing
        Game.start();
        assertEquals(asList(), Game.nativeLines());

        // A blank id produces no result line at all.
        GameJni.buyProp("  ");
        Game.idle();
        assertEquals(asList(), Game.nativeLines());
    }

    @Test
    public void packOwnedAtStartIsConsumedAndCredited() throws Exception {
        Activity earlier = Game.start().get();
        IabHelper.setPaid(true);
        // Buys directly through IabHelper, not through GameJni, so the pack is owned when the next
        // start checks what the player holds.
        new IabHelper(earlier, GameActivity.BILLING_KEY).launchPurchaseFlow(earlier, GOLD_110, 1,
                new IabHelper.OnIabPurchaseFinishedListener() {
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        assertTrue(result.isSuccess());
                    }
                });
        Game.nativeLines();

        Game.start();
        assertEquals(asList("sayPropSailResult " + GOLD_110 + " true"), Game.nativeLines());
    }

    @Test
    public void delayQueryLaunchesTheFlowAfterTwoSeconds() throws Exception {
        Game.start();
        IabHelper.setPaid(true);
        Game.nativeLines();

        BillingManager.delayQuery(GOLD_20);
        // After 1999 ms nothing has been sent; the last millisecond reaches two seconds and the
        // flow runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(asList(), Game.nativeLines());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(asList("sayPropSailResult " + GOLD_20 + " true"), Game.nativeLines());
    }
}
