// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): the purchasing service. It answers unpaid
// (a FAILED response) unless a test's own call to setPaid marked the purchase paid. The listener
// is called at once on the calling thread.
package com.amazon.device.iap;

import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PurchasingService {
    private static final String TAG = "PurchasingService";

    /** No Appstore here, so purchases are never live. */
    public static final boolean IS_SANDBOX_MODE = true;

    private static final Map<String, ProductType> paidSkus = new HashMap<>();
    private static PurchasingListener listener;

    /** For tests only: the user pays for this sku, a product of this type. */
    public static void setPaid(String sku, ProductType productType) {
        paidSkus.put(sku, productType);
    }

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        Log.d(TAG, "registerListener " + purchasingListener.getClass().getName());
        listener = purchasingListener;
    }

    /**
     * Answers the listener before returning a String id; the Appstore SDK responds later with a
     * RequestId.
     */
    public static String purchase(String sku) {
        String requestId = UUID.randomUUID().toString();
        Log.d(TAG, "purchase " + sku + " requestId " + requestId);
        ProductType productType = paidSkus.get(sku);
        if (productType == null) {
            listener.onPurchaseResponse(new PurchaseResponse(sku, PurchaseResponse.RequestStatus.FAILED, null, new UserData()));
        } else {
            Receipt receipt = new Receipt(UUID.randomUUID().toString(), productType, false);
            listener.onPurchaseResponse(new PurchaseResponse(sku, PurchaseResponse.RequestStatus.SUCCESSFUL, receipt, new UserData()));
        }
        return requestId;
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        Log.d(TAG, "notifyFulfillment " + receiptId + " " + result);
    }
}
