/*
 * Tests GoogleGameManager's leaderboard, score and share paths against a Robolectric activity.
 * Where sign-in state matters, each test first calls signOut so no signed-in player carries over.
 * Started intents are read from the activity's shadow, and submitted scores from the Games log
 * tag.
 */
package com.google.example.games.basegameutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.syridor.Game;
import com.syridor.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleGameManagerTest {

    @Test
    public void leaderboardSignsInFirstThenOpens() {
        Activity activity = Game.start().get();
        GoogleGameManager.signOut();

        // Called while signed out, it is expected to sign in and then start the leaderboards
        // intent.
        GoogleGameManager.showLeaderboard();
        assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARDS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(GoogleGameManager.isSignedIn());
    }

    @Test
    public void scoresAreSubmittedOnlyWhileSignedInAndStarted() {
        ActivityController<GameActivity> game = Game.start();
        GoogleGameManager.signOut();
        // Three submissions are made: 10 while signed out, 20 after sign-in and 30 after the
        // activity stops; only 20 is expected in the log.
        GoogleGameManager.sumbScrores("board", 10);
        GoogleGameManager.beginUserInitiatedSignIn();
        GoogleGameManager.sumbScrores("board", 20);
        game.stop();
        GoogleGameManager.sumbScrores("board", 30);

        assertEquals(1, ShadowLog.getLogsForTag("Games").size());
        assertEquals("submitScore board 20", ShadowLog.getLogsForTag("Games").get(0).msg);
    }

    @Test
    public void shareCarriesTheScoreAndStoreAddress() {
        Activity activity = Game.start().get();
        // The shared text must hold the score and a store link with the app's package.
        GoogleGameManager.shareToGoogle(4200);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("4200"));
        assertTrue(text.contains("details?id=com.syridor"));
    }
}
