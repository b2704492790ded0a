// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): a product's type.
package com.amazon.device.iap.model;

public enum ProductType { CONSUMABLE, ENTITLED, SUBSCRIPTION }
