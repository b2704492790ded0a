// Stand-in for Google Play Billing (no Play Store here): the connection's state.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /** The service disconnected. */
    void b();
}
