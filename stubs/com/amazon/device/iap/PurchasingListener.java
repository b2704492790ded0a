// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): the app's listener.
package com.amazon.device.iap;

import com.amazon.device.iap.model.PurchaseResponse;

/**
 * Only onPurchaseResponse here; the SDK listener has more callbacks.
 */
public interface PurchasingListener {
    void onPurchaseResponse(PurchaseResponse response);
}
