// Stand-in for the Amazon Appstore IAP SDK (no Appstore here): the Appstore user of a purchase.
package com.amazon.device.iap.model;

/**
 * Empty here; the SDK's UserData carries a user id.
 */
public class UserData {
}
