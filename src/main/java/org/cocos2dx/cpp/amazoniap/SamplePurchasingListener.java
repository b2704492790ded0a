/*
 * Amazon's purchasing service delivers each purchase result here, and it is routed to the
 * SampleIapManager fixed at construction.
 */
package org.cocos2dx.cpp.amazoniap;

import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.PurchaseResponse;

/**
 * Hands Amazon purchase responses to the SampleIapManager: a successful purchase's receipt goes to
 * handleReceipt, any other status to purchaseFailed.
 */
class SamplePurchasingListener implements PurchasingListener {
    private static final String TAG = "SampleIAPListener";

    private final SampleIapManager iapManager;

    SamplePurchasingListener(SampleIapManager iapManager) {
        this.iapManager = iapManager;
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        Log.d(TAG, "onPurchaseResponse: sku (" + response.getSku() + ") status (" + response.getRequestStatus() + ")");
        // Any status other than SUCCESSFUL, such as FAILED, takes the else branch with only the
        // SKU, so the receipt and user data are not passed on.
        if (response.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL) {
            iapManager.handleReceipt(response.getReceipt(), response.getUserData());
        } else {
            iapManager.purchaseFailed(response.getSku());
        }
    }
}
