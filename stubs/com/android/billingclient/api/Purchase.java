// Stand-in for Google Play Billing (no Play Store here): a purchase.
package com.android.billingclient.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class Purchase {
    public static final int PURCHASED = 1;

    private final String purchaseToken;
    private final String originalJson;

    Purchase(String productId, String purchaseToken) {
        this.purchaseToken = purchaseToken;
        this.originalJson = "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken
                + "\",\"purchaseState\":0,\"acknowledged\":false}";
    }

    /** The signature: here a SHA-256 digest of the original JSON, as no store key signs it. */
    public String a() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchase state. */
    public int b() {
        return PURCHASED;
    }

    /** The purchase token. */
    public String c() {
        return purchaseToken;
    }

    /** The original JSON. */
    public String d() {
        return originalJson;
    }

    /** Whether the purchase is acknowledged. */
    public boolean e() {
        return false;
    }
}
