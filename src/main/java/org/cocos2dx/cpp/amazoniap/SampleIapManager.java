/*
 * Registers an Amazon Appstore purchase listener and handles the receipts it delivers for
 * consumable products. setupIAP creates the manager and a SamplePurchasingListener holding it, and
 * must run before purchase so that responses have a listener; purchase only starts a request and
 * logs its request id. Receipts passed to handleReceipt are acted on only when they are
 * consumable. Canceled ones go to an empty revoke step, and all others are reported to Amazon as
 * FULFILLED.
 */
package org.cocos2dx.cpp.amazoniap;

import android.util.Log;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;

import org.cocos2dx.cpp.AppActivity;

public class SampleIapManager {
    private static final String TAG = "SampleIAPManager";
    private static final String CONSUMED = "CONSUMED";

    public static void setupIAP()
    {
    	SampleIapManager iapManager = new SampleIapManager();
    	SamplePurchasingListener iapListener = new SamplePurchasingListener(iapManager);
        Log.v(TAG, "onCreate: registering PurchasingListener");
        // The listener is registered with the application context from AppActivity.getsActivity(),
        // so that activity must already exist when setupIAP runs.
        PurchasingService.registerListener(AppActivity.getsActivity().getApplicationContext(), iapListener);
        Log.v(TAG, "IS_SANDBOX_MODE:" + PurchasingService.IS_SANDBOX_MODE);
    }

    public static void purchase(String skuName)
    {
    	// Returns at once with a request id, and the outcome arrives later on the registered
    	// listener.
    	String requestId = PurchasingService.purchase(skuName);
    	Log.d(TAG, "Dev test purchase: " +skuName
            + " requestId (" + requestId + ")");
    }

    public void handleConsumablePurchase(final Receipt receipt,
            final UserData userData) {
        // Any Throwable from the checks or from notifyFulfillment is swallowed, so a receipt that
        // fails here simply stays unfulfilled with no log.
        try {
            if (receipt.isCanceled()) {
                revokeConsumablePurchase(receipt, userData);
            } else {
                if (verifyReceiptFromYourService(receipt.getReceiptId(),
                        userData)) {
                    // receiptAlreadyFulfilled always returns false, so every verified,
                    // non-canceled receipt takes the grant branch, which also notifies FULFILLED.
                    if (receiptAlreadyFulfilled(receipt.getReceiptId(),
                            userData)) {
                        PurchasingService.notifyFulfillment(
                                receipt.getReceiptId(),
                                FulfillmentResult.FULFILLED);
                    } else {
                        grantConsumablePurchase(receipt, userData);
                    }
                }
            }
        } catch (Throwable e) {
            // Do Nothing
        }
    }

    private void grantConsumablePurchase(Receipt receipt, UserData userData) {
        try {
            Log.i(TAG,
                    "Successfuly update purchase from PAID->FULFILLED for receipt id "
                            + receipt.getReceiptId());
            PurchasingService.notifyFulfillment(receipt.getReceiptId(),
                    FulfillmentResult.FULFILLED);
        } catch (Throwable e) {
            Log.e(TAG, "Failed to grant consumable purchase, with error "
                    + e.getMessage());
        }
    }

    private boolean receiptAlreadyFulfilled(String _receiptId, UserData userData) {
		return false;
	}

	// Stub: every receipt is treated as valid
	private boolean verifyReceiptFromYourService(String _receiptId, UserData userData) {
		return true;
	}

	private void revokeConsumablePurchase(Receipt receipt, UserData userData) {
    }
	
    public void handleReceipt(Receipt receipt, UserData userData) {
        // Entitled and subscription receipts fall to the default case and are ignored.
        switch (receipt.getProductType()) {
        case CONSUMABLE:
            handleConsumablePurchase(receipt, userData);
            break;

        default:
            break;
        }
    }

    /**
     * Left empty, so a failed purchase produces no action.
     */
    public void purchaseFailed(String skuName) {
	}
}
