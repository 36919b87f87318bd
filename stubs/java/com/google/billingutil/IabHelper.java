package com.google.billingutil;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play in-app billing, which is not rebuilt. Like the store, it keeps the
 * purchases that are owned and not consumed, beyond any one helper. It answers unpaid: a
 * purchase fails as when the buyer cancels, unless a test's own call to setPaid(true) has
 * switched it to paid, when the SKU becomes owned and the purchase succeeds.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private static boolean paid = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * For tests only: whether purchases are paid from now on.
     */
    public static void setPaid(boolean paid) {
        IabHelper.paid = paid;
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK));
    }

    /**
     * This answers at once on this thread, while the real helper queries on another thread.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK),
                new Inventory(owned));
    }

    /**
     * This answers at once, while the real flow replies only through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        if (!paid) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED), null);
            return;
        }
        Purchase purchase = new Purchase(sku);
        owned.put(sku, purchase);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (owned.remove(purchase.getSku()) != null)
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK));
        else
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED));
    }
}
