// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): a purchase's receipt.
package com.amazon.device.iap.model;

public class Receipt {
    private final String receiptId;
    private final ProductType productType;
    private final boolean canceled;

    public Receipt(String receiptId, ProductType productType, boolean canceled) {
        this.receiptId = receiptId;
        this.productType = productType;
        this.canceled = canceled;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
