/*
 * Forwards analytics and purchase events to the Tenjin SDK. initTenjin creates and connects the
 * shared instance; event calls made before that are dropped. sendIAPEvent takes the purchase data
 * that ITIWInappPurchase stages in validationParams, logs it, and clears it, so each staged
 * purchase is logged at most once.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.tenjin.android.TenjinSDK;

public class TenjinManager {
    private static final String TAG = TenjinManager.class.getSimpleName();
    private static String TENJIN_API_KEY = "YOUR_TENJIN_API_KEY";
    private static TenjinSDK tenjin;

    public static void initTenjin() {
        // Uses the key held in the class field; the overload below also stores any key it is given
        // there.
        initTenjin(TENJIN_API_KEY);
    }



    public static void logAnalyticEvent(String eventName, String eventCategory, int eventValue) {
        Log.i(TAG, "logAnalyticEvent: eventName:"+eventName+", eventCategory:"+eventCategory+", eventValue"+eventValue);
        // Name and category are joined with no separator, so "level" and "Win" become the event
        // "levelWin".
        if(tenjin!=null)
            tenjin.eventWithNameAndValue((eventName+eventCategory),eventValue);
    }

    public static void logPurchaseEvent(String itemName,String currencyCode,int quantity,double purchaseValue,String signature,String receipt){
        if(tenjin!=null)
            tenjin.transaction(itemName, currencyCode, quantity, purchaseValue, signature, receipt);
    }

    public static void initTenjin(String key) {
        Log.i(TAG, "initTenjin");
        TENJIN_API_KEY = key;
        tenjin = TenjinSDK.getInstance(AppActivity.getsActivity(),TENJIN_API_KEY);
        tenjin.connect();
    }

    public static void sendIAPEvent() {
        final AdInfo adInfo = ITIWInappPurchase.validationParams;
        if (adInfo != null) {
            logPurchaseEvent(adInfo.productId, adInfo.currencyCode, adInfo.quantity, adInfo.purchaseValue, adInfo.signature, adInfo.receipt);
            // Cleared only after logging; when no purchase is staged, the call does nothing.
            ITIWInappPurchase.validationParams = null;
        }

    }
}
