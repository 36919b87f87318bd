/*
 * Links the native game code with Android. The native methods pass login, XML, purchase and score
 * data into native code. The gameX methods log each event, and some of them ask SDK for ads, the
 * exit dialog or more games, or open the store page or a mail draft. initActivity must set
 * mActivity before any method that uses it. Ads appear on every second pause and every third level
 * end, counted in static fields that last for the process. Purchases go to BillingManager, which
 * reports back through sayPropSailResult.
 */
package com.syridor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dorvalia.one.SDK;
import com.dorvalia.one.ads.dialog.listener.OnExitListener;

public class GameJni {
    private static final String TAG ="GameJni";
    /**
     * Shared by each method that opens a screen or ad; null until initActivity runs.
     */
    public static Activity mActivity;
    public static native void loginSuccess(boolean result);
    public static native void loginOutSuccess(boolean result);
    public static native String parseXML(String xmlString);
    /**
     * Being static synchronized, each call holds the GameJni class lock, so purchase results never
     * enter native code concurrently through this method.
     */
    public static synchronized  native void sayPropSailResult(String propKey, boolean sayResult);
    public static native void setFriendsScore(int selfScore,int top100,String nick,String largeHeadUrl);
    /**
     * Indexed by gamePropUse, so its argument must be 0 through 10.
     */
    private static  String[] props ={"JACKSTRAW","POTION", "FERTILIZER","ADD_TWO_MOVE","SHOVEL","BOMB",
            "BULLDOZER","ADD_FIVE_MOVE","ADD_FIVE_LIVES","KETTLE","NEST"};
    private static boolean mIsFirst =true;
    private static int mNum=0;
    private static int mAdOver=0;

    
    public static void initActivity(Activity activity){
        mActivity=activity;
    }



    public static void gameMail(){
        System.out.println("gameMail....");
        mail();
    }
    public static void gameMore(){
        System.out.println("gameMore....");
        SDK.showMoreGames(mActivity);
    }
    public static void gameRate(){
        System.out.println("gameRate....");
        rate();
    }


    public static void gameOver(int combos,int score){
        System.out.println("gameOver....");

    }

    public static void gamePause(){
        System.out.println("gamePause....");
        // mNum starts at 0, so ads show on the 1st, 3rd, 5th pause and so on; the counter rises on
        // every call.
        if (mNum %2==0) {
            SDK.showGameAd(mActivity, SDK.AD_BANNER);
            SDK.showGameAd(mActivity, SDK.AD_FULL_SCREEN);

        }
        mNum ++;
    }

    public static void gameRestart(){
        System.out.println("gameRestart....");
    }

    public static void gameClose(){
        System.out.println("gameClose....");
        // The exit dialog is shown only when SDK.onBackPressed returns true.
        if(SDK.onBackPressed()){
            SDK.exit(mActivity, new OnExitListener() {
                @Override
                public void onExitEvent() {
                    SDK.exitExtra();
                    // Ends the whole process after SDK.exitExtra rather than finishing the
                    // activity.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
    }

    public static void buyProp(String propKey){
        System.out.println("buyProp...."+propKey);
        BillingManager.buyProp(propKey);
    }

    public static void gameLevelStart(int levelId){
        System.out.println("gameLevelStart...."+levelId);

    }

    public static void gameLevelEnd(int levelId,int winOrFail) {
        System.out.println("gameLevelEnd...." + levelId+ "winorfal =" +winOrFail );
        // Incremented before the test, so ads show after the 3rd, 6th, 9th level end, whatever
        // winOrFail is.
        mAdOver++;
        if (mAdOver%3 ==0) {
            SDK.showGameAd(mActivity, SDK.AD_BANNER);
            SDK.showGameAd(mActivity, SDK.AD_FULL_SCREEN);
        }
    }

    public static void gamePropUse(int prop){
        System.out.println("gamePropUse...."+props[prop] );
    }

    public static void rate() {
        MyLog.d("rate game");
        // Builds the store page URL from this app's own package name.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            // With no app able to view the link, the ActivityNotFoundException is swallowed and
            // nothing happens.
            mActivity.startActivity(it);
        }
        catch(ActivityNotFoundException e)
        {
        }
    }


    public static void mail() {

        Intent data=new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:feedback@mail.example"));
        data.putExtra(Intent.EXTRA_SUBJECT, "my suggest");
        data.putExtra(Intent.EXTRA_TEXT, "");
        // If no app can send mail, the request is silently dropped.
        try
        {
            mActivity.startActivity(data);
        }
        catch(ActivityNotFoundException e)
        {
        }
    }


}
