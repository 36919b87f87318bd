/*
 * Provides a static front over a single GameHelper for Google Play Games. init must run first: it
 * creates the singleton, stores the activity, builds the helper once for the games client and
 * registers the singleton as its listener. The other static methods dereference mHelper or
 * mGoogleGameManager and assume init has run. showLeaderboard signs in first when needed,
 * installing a listener that opens the leaderboards once sign-in succeeds. onStart and onStop
 * forward the activity lifecycle to the helper.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusShare;

/**
 * google play Game UI manager
 */
public class GoogleGameManager implements GameHelper.GameHelperListener {

	/**
	 * The singleton's mActivity is replaced on every init, so screens launched from here use the
	 * latest activity.
	 */
	private static GoogleGameManager mGoogleGameManager;
	private Activity mActivity;
	public static final int CLIENT_GAMES = 1;
	private  static final int RC_UNUSED = 5001;
	protected static GameHelper mHelper;
	protected static boolean mDebugLog = false;

	/**
	 * This value is read only when the helper is first built, so changing it later does not affect
	 * an existing helper.
	 */
	protected static int mRequestedClients = CLIENT_GAMES;

	public static void init(Activity activity) {
		if(mGoogleGameManager == null) {
			mGoogleGameManager = new GoogleGameManager();
		}

		mGoogleGameManager.mActivity = activity;
		// The helper is built only once and reuses the activity it was given then, but setup runs
		// again on every init.
		if (mHelper == null) {
			getGameHelper();
		}
		mHelper.setup(mGoogleGameManager);
	}


	public static GameHelper getGameHelper() {
		if (mHelper == null) {
			// This line reads mGoogleGameManager.mActivity, so calling it before init throws
			// NullPointerException.
			mHelper = new GameHelper(mGoogleGameManager.mActivity, mRequestedClients);
			mHelper.enableDebugLog(mDebugLog);
		}
		return mHelper;
	}

	public static void showLeaderboard() {
		// When not signed in, setGameHelperListener writes the helper's mListener directly, so
		// this anonymous listener replaces the one set by setup.
		if(!isSignedIn()) {
			//sign in
			setGameHelperListener(new GameHelper.GameHelperListener() {

				@Override
				public void onSignInSucceeded() {
					// open board of ranking
					mGoogleGameManager.mActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient()),
							RC_UNUSED);
				}

				@Override
				public void onSignInFailed() {
				}
			});
			// The sign-in result arrives through the listener just installed.
			beginUserInitiatedSignIn();
		} else {
			//open board of ranking
			mGoogleGameManager.mActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient()),
					RC_UNUSED);
		}
	}

	/**
	 * Scores are submitted only when signed in and are otherwise dropped without notice.
	 */
	public static void sumbScrores(String keyId,int scores) {
		if(isSignedIn()) {
			Games.Leaderboards.submitScore(getApiClient(),keyId, scores);
		}
	}

	public static void setGameHelperListener(GameHelper.GameHelperListener listener) {
		// A null listener is ignored and the current one is kept.
		if(listener != null) {
			mHelper.mListener = listener;
		}
	}

	/**
	 * Both callbacks are empty, so the default listener reacts to nothing.
	 */
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	public static void onStart(Activity act) {
		mHelper.onStart(act);
	}

	public static void onStop() {
		mHelper.onStop();
	}


	protected static boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	public static GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}


	public static void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	public static void signOut() {
		mHelper.signOut();
	}
	
	public  static void shareToGoogle(int score) { 
		try {    
			final String mediaUrl = "https://play.google.com/store/apps/details?id="+mGoogleGameManager.mActivity.getPackageName();     
			Intent shareIntent = new PlusShare.Builder(mGoogleGameManager.mActivity)          
					.setType("text/plain")          
					.setText("I have got " + score + " scores,Can you challenge my score? " + " \r"  + mediaUrl )
					.setContentUrl( Uri.parse( mediaUrl ))          
					.getIntent();    
		    mGoogleGameManager.mActivity.startActivityForResult(shareIntent, 1009);
		} catch (Exception e) {        
			e.printStackTrace();    
		}
	}
}
