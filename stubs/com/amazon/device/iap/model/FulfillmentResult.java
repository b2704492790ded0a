// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): the app's answer to a purchase.
package com.amazon.device.iap.model;

public enum FulfillmentResult { FULFILLED, UNAVAILABLE }
