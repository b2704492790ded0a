// Stand-in for the Tenjin SDK (no Tenjin server here): it logs what it would send.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";

    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    /** Reports the app's open. */
    public void connect() {
        Log.d(TAG, "connect apiKey " + apiKey);
    }

    public void eventWithNameAndValue(String name, int value) {
        Log.d(TAG, "event " + name + " value " + value);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice, String signature, String receipt) {
        Log.d(TAG, "transaction " + productName + " " + currencyCode + " x" + quantity + " at " + unitPrice
                + " signature " + signature + " receipt " + receipt);
    }
}
