package com.google.billingutil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play in-app billing: the purchases owned when the inventory was queried.
 */
public class Inventory {

    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = new HashMap<String, Purchase>(purchases);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
