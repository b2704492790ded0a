// Stand-in for Google Play Billing (no Play Store here): a product's details.
package com.android.billingclient.api;

public class SkuDetails {
    private final String productId;
    private final long priceMicros;
    private final String currency;

    SkuDetails(String productId, long priceMicros, String currency) {
        this.productId = productId;
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    /** The price in micros. */
    public long b() {
        return priceMicros;
    }

    /** The currency code. */
    public String c() {
        return currency;
    }

    /** The product id. */
    public String d() {
        return productId;
    }
}
