// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): the answer to a purchase, with the sku asked for.
package com.amazon.device.iap.model;

public class PurchaseResponse {
    /**
     * Only two statuses here; the SDK also has INVALID_SKU and ALREADY_PURCHASED.
     */
    public enum RequestStatus { SUCCESSFUL, FAILED }

    private final String sku;
    private final RequestStatus requestStatus;
    private final Receipt receipt;
    private final UserData userData;

    public PurchaseResponse(String sku, RequestStatus requestStatus, Receipt receipt, UserData userData) {
        this.sku = sku;
        this.requestStatus = requestStatus;
        this.receipt = receipt;
        this.userData = userData;
    }

    public String getSku() {
        return sku;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public UserData getUserData() {
        return userData;
    }
}
