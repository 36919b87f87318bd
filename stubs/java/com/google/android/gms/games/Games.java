package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play Games services, which are not rebuilt: the leaderboards.
 */
public class Games {

    public static class Leaderboards {

        public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_LEADERBOARDS);
        }

        /**
         * This stub only logs the score, while Play Games sends it to the leaderboard.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.d("Games", "submitScore " + leaderboardId + " " + score);
        }
    }
}
