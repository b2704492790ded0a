/*
 * Bridges Google Play Billing to the native game. initInapp builds the shared BillingClient and
 * connects, and a successful setup sets the availability flag and notifies native code. Product
 * queries, purchases and subscription calls return early until that flag is set. A purchase first
 * looks up the product's details and then launches the billing flow. The result comes back through
 * the purchases listener, which consumes each new completed purchase. After a successful consume,
 * the purchase is reported to native code, and its price data is staged in validationParams for
 * TenjinManager to send.
 */
package org.cocos2dx.cpp;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ITIWInappPurchase {
    private static final String TAG = ITIWInappPurchase.class.getSimpleName();
    private static AppActivity sActivity = AppActivity.getsActivity();
    public static BillingClient billingClient;
    /**
     * Holds the latest consumed purchase's Tenjin data until TenjinManager.sendIAPEvent reads and
     * clears it; a newer purchase overwrites any unsent value.
     */
    public static AdInfo validationParams=null;
    private static boolean isBillingConnectionStarted=false;
    /**
     * Set by purchase() and read when a consume succeeds, so the reported product is whatever
     * purchase() last received, not an id taken from the Purchase object.
     */
    private static String productId="";

    public static void initInapp(String base64encodedkey)
    {
        Log.v(TAG, "IAP:::initInapp-java");

        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Each purchase in the batch is handled separately, so one update carrying two new
                // purchases starts two consumes.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        // Pending purchases and purchases already acknowledged are skipped here;
                        // only completed, unacknowledged ones get consumed.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            handlePurchaseInternal(purchase);
                        }
                    }
                }
                else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // A user cancel gets the same message as any other failure, so native code can
                    // tell them apart only by the response code.
                    reportBillingError(billingResult.getResponseCode(),"Billing Error");
                }
                else {
                    reportBillingError(billingResult.getResponseCode(),"Billing Error");
                }
            }
        };

        // The Billing library requires pending purchases to be enabled before build().
        billingClient = BillingClient.newBuilder(AppActivity.getsActivity())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Connection is asynchronous; the flag stays false until onBillingSetupFinished reports
        // OK.
        startIAPConnection();
    }

    private static void startIAPConnection(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The flag is set before native code is notified, so a native product load
                    // made from that callback passes the availability check.
                    setBillingConnectionStarted(true);
                    reportBillingInitialized();
                } else {
                    setBillingConnectionStarted(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // startIAPConnection is private and only called from initInapp, so after a
                // disconnect every availability check fails until initInapp runs again.
                setBillingConnectionStarted(false);
            }
        });
    }

    static String getProductId() {
        return productId;
    }

    static void setBillingConnectionStarted(boolean started){
        isBillingConnectionStarted = started;
    }

    public static boolean isInappServiceAvailable(){
        // Returns a constant, so availability depends only on the client existing and the
        // connection flag.
        return true;
    }

    private static boolean isInappAvailable(){
        return (isInappServiceAvailable() && billingClient!=null && isBillingConnectionStarted);
    }

    public static void loadInappProducts(final String productIds, final String delimiter){
        // Moves the product query off the caller's thread; the query's answer still arrives
        // through the listener below.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                loadInappProductsOnThread(productIds,delimiter);
            }
        });
    }

    static void loadInappProductsOnThread(String productIds , String delimiter){
        loadInappProductsBackground(productIds,delimiter);
    }

    private static void loadInappProductsBackground(String productIds, String delimiter){
        // When billing is not ready, this returns without any product callback to native code.
        if(!isInappAvailable())return;

        // split() takes a regular expression: "a,b" with "," gives ["a","b"], but a delimiter such
        // as "|" or "." would need escaping to split literally.
        String[] productArr = productIds.split(delimiter);
        List<String> ids = new ArrayList<>(Arrays.asList(productArr));
        final ArrayList<LocalisedInappValues> allProductsValues = new ArrayList<LocalisedInappValues>();

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // On failure or a null list, the array stays empty, but it is still reported, so
                // native code gets an answer once the query completes.
                if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && skuDetailsList!=null){
                    for (int i = 0;i < skuDetailsList.size();i++) {
                        SkuDetails sd =skuDetailsList.get(i);
                        LocalisedInappValues localisedInappValues = new LocalisedInappValues();
                        localisedInappValues.productId = sd.getSku();
                        localisedInappValues.currency = sd.getPriceCurrencyCode();
                        // price is given in micros
                        localisedInappValues.priceValue = ((double) sd.getPriceAmountMicros()) / 1000000;
                        allProductsValues.add(localisedInappValues);
                    }
                }
                reportInappProducts(allProductsValues.toArray(new LocalisedInappValues[allProductsValues.size()]));
            }
        });
    }

    static void reportProductPurchased(String productId, String orderId,String developerPayload) {
        onProductPurchasedInapp(productId,orderId,developerPayload);
    }
    static void reportBillingError(int errorCode, String errorMessage) {
        onBillingErrorInapp(errorCode,errorMessage);
    }

    static void reportInappProducts(LocalisedInappValues[] inappProducts) {
        onGetInappProducts(inappProducts);
    }

    static void reportBillingInitialized() {
        onBillingInitializedInapp();
    }

    public static void purchase(final String productId){
        // The id is stored before the availability check, so it changes even when the purchase
        // returns early.
        ITIWInappPurchase.productId=productId;
        if(!isInappAvailable())return;
        List<String> ids = new ArrayList<>();
        ids.add(productId);

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // If the lookup fails or finds nothing, no flow starts and no error reaches native
                // code.
                if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && skuDetailsList!=null && !skuDetailsList.isEmpty()){
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                    // The outcome of this flow arrives in the PurchasesUpdatedListener built in
                    // initInapp.
                    billingClient.launchBillingFlow(AppActivity.getsActivity(), billingFlowParams);
                }
            }
        });
    }

    public static void subscribe(String productId){
        if(!isInappAvailable())return;
    }

    public static boolean isSubscribed(String productId){
        if(!isInappAvailable())return false;
        return  false;
    }

    public static boolean isCancelled(String productId){
        return  false;
    }

    static void handlePurchaseInternal(Purchase purchase){
        handlePurchase(purchase);
    }

    private static void handlePurchase(final Purchase purchase) {
        // Consuming also acknowledges the purchase and lets the same in-app product be bought
        // again.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Runs only after a successful consume, so a failed consume reports nothing to
                    // native code. The purchase token is sent as the payment id and the original
                    // JSON as the receipt.
                    reportProductPurchased(getProductId(),purchase.getPurchaseToken(),purchase.getOriginalJson());
                    trackIapForTenjin(getProductId(),purchase);
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    static void trackIapForTenjin(String productId,Purchase purchase){
        processIAPForTenjinEvent(productId,purchase);
    }

    private static void processIAPForTenjinEvent(String productId,Purchase purchase) {
        // The receipt and signature come from the purchase, while the price and currency come from
        // a second details query.
        final AdInfo adInfo =new AdInfo();
        adInfo.productId =productId;
        adInfo.receipt =purchase.getOriginalJson();
        adInfo.signature =purchase.getSignature();
        List<String > products= new ArrayList<>();
        products.add(productId);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(products)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult,@Nullable List<SkuDetails> skuDetailsList) {
                if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && skuDetailsList!=null && !skuDetailsList.isEmpty()){
                    SkuDetails sd=skuDetailsList.get(0);
                    adInfo.currencyCode=sd.getPriceCurrencyCode();
                    adInfo.quantity=1;
                    // Quantity is fixed at 1; the price uses the same micros conversion, so
                    // 4990000 becomes 4.99.
                    adInfo.purchaseValue=((double)sd.getPriceAmountMicros())/1000000;
                }

                // Assigned whether or not the query succeeded; on failure, this code sets only
                // productId, receipt and signature.
                validationParams=adInfo;

            }
        });

    }

    /**
     * Plain value holder passed to native code as an array by onGetInappProducts.
     */
    public static class LocalisedInappValues {
        public String productId;
        public String currency;
        public double priceValue;
    }

    /**
     * Implemented in the native game library; calling these before that library is loaded fails at
     * runtime.
     */
    private static native void onProductPurchasedInapp(String productID, String paymentId, String receipt);

    private static native void onBillingErrorInapp(int errorcode, String errorMessage);

    private static native void onBillingInitializedInapp();

    private static native void onGetInappProducts(LocalisedInappValues[] inAppSkuDetailsLists);

    private static native void onPurchaseHistoryRestoredInapp();

    private static native void onProductSubscription(String productID, String paymentId, String receipt);
}
