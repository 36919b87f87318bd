package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper, which is not rebuilt. Sign-in always succeeds; the
 * player stays signed in until signOut, and counts as signed in while the activity is started.
 */
public class GameHelper {

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    GameHelperListener mListener;
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private boolean signedIn = false;
    private boolean started = false;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
    }

    public void onStart(Activity activity) {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isSignedIn() {
        return signedIn && started;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * This succeeds at once, while the real helper may show sign-in screens or fail.
     */
    public void beginUserInitiatedSignIn() {
        signedIn = true;
        mListener.onSignInSucceeded();
    }

    public void signOut() {
        signedIn = false;
    }
}
