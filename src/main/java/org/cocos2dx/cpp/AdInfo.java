package org.cocos2dx.cpp;

/**
 * A Play purchase as TenjinManager reports it: a plain holder with package-private fields and no
 * constructor, so unset fields stay null or zero.
 */
class AdInfo {
    String currencyCode;
    String productId;
    int quantity;
    double purchaseValue;
    String signature;
    String receipt;
}
