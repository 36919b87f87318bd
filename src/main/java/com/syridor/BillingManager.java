/*
 * Runs consumable in-app purchases through IabHelper, keeping all state in static fields.
 * initBilling must come first: it creates the helper, and on successful setup it sets iap_is_ok
 * and queries inventory so any gold pack still owned is consumed and credited. buyProp hands the
 * product id to iapHandler. The handler starts the purchase flow, or reports failure at once if
 * setup has not succeeded. A successful purchase is consumed, and the native game hears the
 * outcome through GameJni.sayPropSailResult: true with the consumed id, false with mProp_Key.
 */
package com.syridor;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.billingutil.IabHelper;
import com.google.billingutil.IabResult;
import com.google.billingutil.Inventory;
import com.google.billingutil.Purchase;

public class BillingManager {

    /**
     * Overwritten by buyProp and by each owned id in the inventory pass, so a failure reports
     * whichever id was written last.
     */
    private static String mProp_Key;

    // debug tag, for your filter
    private static final String TAG = "BillingManager";
    private static Activity mActivity = null;

    // (arbitrary) request code for the purchase flow
    private static final int RC_REQUEST = 10001;

    // The helper object
    private static IabHelper mHelper;

    /**
     * Set only after setup succeeds; until then each purchase request fails immediately.
     */
    private static boolean  iap_is_ok =false;

    // Consumable gold pack product ids
    private static  String[] skus={"com.game.candyjuicy.gold20",
            "com.game.candyjuicy.gold40",
            "com.game.candyjuicy.gold110",
            "com.game.candyjuicy.gold270",
            "com.game.candyjuicy.gold600"};
    // Listener that's called when we finish querying the items and subscriptions we own
    static  IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            // A failed query is dropped without any report to the game.
            if (result.isFailure()) {
                return;
            }
            MyLog.d("Query inventory was successful.");

            for (int i = 0; i < skus.length; i++) {
                if (inv.hasPurchase(skus[i])) {
                    mProp_Key = skus[i];
                    // An owned consumable is one bought earlier but never consumed; consuming it
                    // now lets mConsumeFinishedListener credit it.
                    mHelper.consumeAsync(inv.getPurchase(skus[i]), mConsumeFinishedListener);
                }
            }
        }
    };

    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                MyLog.d("Buy fail");
                GameJni.sayPropSailResult(mProp_Key,false);
                return;
            }else{
                MyLog.d("Buy sucess");
                // Success is not reported here; the game is told only after consumption succeeds.
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
                for (int i = 0; i < skus.length; i++) {
                    // Only an id listed in skus is reported; any other consumed id produces no
                    // result.
                    if (purchase.getSku().equals(skus[i])) {
                        GameJni.sayPropSailResult(skus[i],true);
                        MyLog.d(" Consume success" + skus[i]);
                    }
                }
            }else {
                MyLog.d(" Consume fail");
                GameJni.sayPropSailResult(mProp_Key,false);
            }
        }
    };

    public static void initBilling(Activity activity,String key){
        mActivity = activity;
        mHelper = new IabHelper(activity, key);
        mHelper.enableDebugLogging(false);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if(result.isSuccess()){
                    iap_is_ok = true;
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
            }
        });
    }
    /**
     * Example: buyProp("com.game.candyjuicy.gold20") stores the id, and the handler then launches
     * the flow with that id, trimmed, on its own looper thread.
     */
    public static void buyProp(String prop_key){
        mProp_Key =prop_key;
        Message msg = new Message();
        msg.obj =prop_key;
        iapHandler.sendMessage(msg);
    }

    public static IabHelper getIabHelper() {
        return mHelper;
    }

    /**
     * Created with no Looper argument, it binds to the Looper of the thread that first initializes
     * this class, and purchase flows start on that thread.
     */
    static Handler iapHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the id from buyProp or delayQuery; a blank id after trimming is ignored
            // and no result is sent.
            String key = msg.obj.toString().trim();
            if (!TextUtils.isEmpty(key)) {
                if (iap_is_ok	) {
                    MyLog.d("mHelper =" + mHelper+key);
                    try {
                        mHelper.launchPurchaseFlow(mActivity, key, RC_REQUEST,
                                mPurchaseFinishedListener);
                    } catch (Exception e) {
                        // A failing launch is only printed; no result reaches the game.
                        e.printStackTrace();
                    }
                }else{
                    MyLog.d("iap_is_ok is not ok ");
                    GameJni.sayPropSailResult(mProp_Key,false);
                }

            }
        }
    };

    /**
     * Posts the given key to the purchase handler after a two-second delay.
     */
    public static void delayQuery(String propKey) {
        Message msg = new Message();
        // The handler never reads what, so this delayed message is handled exactly like a buyProp
        // request.
        msg.what = 1009;
        msg.obj = propKey;
        iapHandler.sendMessageDelayed(msg, 2000);
    }

}
