package com.google.billingutil;

/**
 * Stand-in for Google Play in-app billing: a purchase of one SKU.
 */
public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
