/*
 * Starts AppActivity for each test and collects, as text in calls, the callbacks the ads and
 * billing bridges make toward the game. start() empties calls, builds the activity and repoints
 * the static activity of ApplicationManager and AdmobBannerAndroid; the shadows then feed record()
 * whenever a test lists them in @Config. When listed, the billing shadow makes each BillingClient
 * built through the builder a StoreClient, which serves products from a static catalogue that
 * addProduct fills and sells, in each purchase flow, the product the latest details query settled
 * on.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid;
import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.ApplovinMaxIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation.FBIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.unity.interstitial.mediation.UnityIntMedAdsAndroid;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game as Android would, and records the native callbacks that its C++ side would
 * receive: the shadows below replace the bridges' native methods, and each call is kept as
 * "method(arguments)".
 */
public final class GameHost {
    /**
     * Static, so shared by every test in the JVM, and emptied by start(). Being a
     * CopyOnWriteArrayList, it lets callbacks from other threads append while a test reads, and
     * each iteration sees a snapshot.
     */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Launches AppActivity. In the game each bridge is loaded once, after the activity started;
     * here every test starts a new activity, so the bridges that keep the first one are pointed at
     * it.
     */
    public static AppActivity start() {
        // Cleared before the activity is built, so callbacks fired during startup land in the new
        // test's list instead of being wiped.
        calls.clear();
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch would.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // ReflectionHelpers sets each field by name whatever its visibility, so renaming sActivity
        // in either class makes start() fail here.
        ReflectionHelpers.setStaticField(ApplicationManager.class, "sActivity", activity);
        ReflectionHelpers.setStaticField(AdmobBannerAndroid.class, "sActivity", activity);
        return activity;
    }

    /**
     * Formats one call as its method name and arguments: record("onRewardedVideoCompleted", 10.0,
     * "Applovin") adds onRewardedVideoCompleted(10.0, Applovin), and no arguments give
     * onIntLoaded().
     */
    static void record(String method, Object... arguments) {
        StringBuilder call = new StringBuilder(method).append('(');
        for (int i = 0; i < arguments.length; i++) {
            // Arguments go through StringBuilder.append(Object), so a null prints as null and a
            // double keeps its decimal point, 10.0 rather than 10; a comma and space go before
            // every argument but the first.
            call.append(i == 0 ? "" : ", ").append(arguments[i]);
        }
        calls.add(call.append(')').toString());
    }

    @Implements(AdmobBannerListener.class)
    public static class ShadowAdmobBannerListener {
        @Implementation protected static void onFireAdmobBannerAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobBannerAdFailedToLoad(String name) { record("failed", name); }
    }

    @Implements(AdmobInterstitialColor2D.class)
    public static class ShadowAdmobInterstitialColor2D {
        @Implementation protected static void onFireAdmobInterstitialColor2DAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialColor2DAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobInterstitialJigsaw.class)
    public static class ShadowAdmobInterstitialJigsaw {
        @Implementation protected static void onFireAdmobInterstitialJigsawAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialJigsawAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobInterstitialSpin.class)
    public static class ShadowAdmobInterstitialSpin {
        @Implementation protected static void onFireAdmobInterstitialSpinAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialSpinAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobRewardedIsland.class)
    public static class ShadowAdmobRewardedIsland {
        @Implementation protected static void onFireAdmobRewardedIslandAdLoaded(String name) { record("loaded", name); }
        /**
         * The reward amount is a double, so it prints with a decimal point after the type.
         */
        @Implementation protected static void onFireAdMobRewardedIslandRewarded(String name, String type, double amount) { record("rewarded", name, type, amount); }
        @Implementation protected static void onFireAdmobRewardedIslandAdClosed(String name) { record("closed", name); }
    }

    /**
     * From here on the records use the method's own name; identical names such as onIntLoaded come
     * from several shadows and look the same in calls.
     */
    @Implements(AdmobAppOpenAdsAndroid.class)
    public static class ShadowAdmobAppOpenAdsAndroid {
        @Implementation protected static void onAppOpenAdLoaded() { record("onAppOpenAdLoaded"); }
        @Implementation protected static void onAppOpenAdFailedToLoad() { record("onAppOpenAdFailedToLoad"); }
        @Implementation protected static void onAppOpenAdShow() { record("onAppOpenAdShow"); }
        @Implementation protected static void onAppOpenAdClosed() { record("onAppOpenAdClosed"); }
    }

    @Implements(AdmobIntMedAdsAndroid.class)
    public static class ShadowAdmobIntMedAdsAndroid {
        @Implementation protected static void onIntLoaded() { record("onIntLoaded"); }
        @Implementation protected static void onIntFailedToLoad() { record("onIntFailedToLoad"); }
        @Implementation protected static void onIntClosed() { record("onIntClosed"); }
    }

    @Implements(ApplovinMaxAdsManager.class)
    public static class ShadowApplovinMaxAdsManager {
        @Implementation protected static void onRewardedAdLoaded(String provider) { record("onRewardedAdLoaded", provider); }
        @Implementation protected static void onRewardedVideoCompleted(double amount, String provider) { record("onRewardedVideoCompleted", amount, provider); }
        @Implementation protected static void onRewardedVideoClosed(String provider) { record("onRewardedVideoClosed", provider); }
        @Implementation protected static void onRewardedError(String provider, String error) { record("onRewardedError", provider, error); }
    }

    @Implements(ApplovinMaxAdsFightManager.class)
    public static class ShadowApplovinMaxAdsFightManager {
        @Implementation protected static void onInterstitialAdLoaded() { record("onInterstitialAdLoaded"); }
        @Implementation protected static void onInterstitialAdError(String error) { record("onInterstitialAdError", error); }
        @Implementation protected static void onInterstitialAdClosed() { record("onInterstitialAdClosed"); }
    }

    @Implements(ApplovinMaxAdsJumpManager.class)
    public static class ShadowApplovinMaxAdsJumpManager {
        @Implementation protected static void onInterstitialAdLoaded() { record("onInterstitialAdLoaded"); }
        @Implementation protected static void onInterstitialAdError(String error) { record("onInterstitialAdError", error); }
        @Implementation protected static void onInterstitialAdClosed() { record("onInterstitialAdClosed"); }
    }

    @Implements(ApplovinMaxIntMedAdsAndroid.class)
    public static class ShadowApplovinMaxIntMedAdsAndroid {
        @Implementation protected static void onIntLoaded() { record("onIntLoaded"); }
        @Implementation protected static void onIntFailedToLoad() { record("onIntFailedToLoad"); }
        @Implementation protected static void onIntClosed() { record("onIntClosed"); }
    }

    /**
     * Covers the rewarded and banner callbacks; the rewarded ones record the same strings as the
     * AppLovin manager's.
     */
    @Implements(IronSourceManager.class)
    public static class ShadowIronSourceManager {
        @Implementation protected static void onRewardedAdLoaded(String provider) { record("onRewardedAdLoaded", provider); }
        @Implementation protected static void onRewardedVideoCompleted(double amount, String provider) { record("onRewardedVideoCompleted", amount, provider); }
        @Implementation protected static void onRewardedVideoClosed(String provider) { record("onRewardedVideoClosed", provider); }
        @Implementation protected static void onRewardedError(String provider, String error) { record("onRewardedError", provider, error); }
        @Implementation protected static void onBannerAdLoaded() { record("onBannerAdLoaded"); }
        @Implementation protected static void onBannerAdLoadFailed() { record("onBannerAdLoadFailed"); }
    }

    @Implements(IronSourceIntMedAdsAndroid.class)
    public static class ShadowIronSourceIntMedAdsAndroid {
        @Implementation protected static void onIntLoaded() { record("onIntLoaded"); }
        @Implementation protected static void onIntFailedToLoad() { record("onIntFailedToLoad"); }
        @Implementation protected static void onIntClosed() { record("onIntClosed"); }
    }

    /**
     * Only the reward-completed and closed callbacks are replaced here.
     */
    @Implements(UnityAdsManager.class)
    public static class ShadowUnityAdsManager {
        @Implementation protected static void onRewardedVideoCompleted(double amount, String provider) { record("onRewardedVideoCompleted", amount, provider); }
        @Implementation protected static void onRewardedVideoClosed(String provider) { record("onRewardedVideoClosed", provider); }
    }

    /**
     * This mediation shadow records close and show failures, with no load callbacks.
     */
    @Implements(UnityIntMedAdsAndroid.class)
    public static class ShadowUnityIntMedAdsAndroid {
        @Implementation protected static void onIntClosed() { record("onIntClosed"); }
        @Implementation protected static void onIntFailedToShow() { record("onIntFailedToShow"); }
    }

    @Implements(FBIntMedAdsAndroid.class)
    public static class ShadowFBIntMedAdsAndroid {
        @Implementation protected static void onIntLoaded() { record("onIntLoaded"); }
        @Implementation protected static void onIntFailedToLoad() { record("onIntFailedToLoad"); }
        @Implementation protected static void onIntClosed() { record("onIntClosed"); }
    }

    /**
     * Billing callbacks are recorded with their arguments, so a purchase record holds the product
     * id, the purchase token and the receipt in that order.
     */
    @Implements(ITIWInappPurchase.class)
    public static class ShadowITIWInappPurchase {
        @Implementation protected static void onBillingInitializedInapp() { record("onBillingInitializedInapp"); }
        @Implementation protected static void onBillingErrorInapp(int code, String message) { record("onBillingErrorInapp", code, message); }
        @Implementation protected static void onProductPurchasedInapp(String id, String token, String receipt) { record("onProductPurchasedInapp", id, token, receipt); }
        /**
         * One product record per element, in array order; an empty array leaves no record at all,
         * so a test cannot tell it from no callback.
         */
        @Implementation protected static void onGetInappProducts(ITIWInappPurchase.LocalisedInappValues[] products) {
            for (ITIWInappPurchase.LocalisedInappValues product : products) {
                record("product", product.productId, product.currency, product.priceValue);
            }
        }
    }

    /**
     * Google Play's billing service is not on this host, so Play Billing's own client finds no
     * store. With this shadow the client that ITIWInappPurchase builds is a {@link StoreClient}.
     */
    @Implements(BillingClient.Builder.class)
    public static class ShadowBillingClientBuilder {
        /**
         * Robolectric injects the builder being shadowed, so setListener can hand it back and the
         * caller's chain continues on the same builder.
         */
        @RealObject private BillingClient.Builder builder;
        /**
         * Kept in the shadow because the shadowed setListener does not pass the listener on to the
         * real builder.
         */
        private PurchasesUpdatedListener listener;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
            // A later setListener call replaces the earlier listener.
            this.listener = listener;
            return builder;
        }

        @Implementation
        protected BillingClient build() {
            // Only the listener carries over; other builder settings are dropped. setListener must
            // run before build(), otherwise the client holds a null listener.
            return new StoreClient(listener);
        }
    }

    /**
     * A store that knows only the products a test adds. A purchase flow buys the product whose
     * details were asked for last, and ends USER_CANCELED unless the test made it paid.
     */
    public static final class StoreClient extends BillingClient {
        /**
         * Static, so every StoreClient, including one built before addProduct runs, sees the same
         * catalogue; adding an existing id replaces its details.
         */
        private static final Map<String, SkuDetails> products = new HashMap<>();
        /**
         * Ids whose purchase flow ends in a purchase rather than USER_CANCELED.
         */
        private static final Set<String> paidProducts = new HashSet<>();

        /**
         * Receives every purchase outcome; it is the listener the builder shadow handed over.
         */
        private final PurchasesUpdatedListener listener;
        /**
         * Tokens sold through this client and not yet consumed; each client keeps its own set, so
         * a token from another client is not owned here.
         */
        private final Set<String> ownedTokens = new HashSet<>();
        /**
         * The product a launched flow would buy: set by the latest details query, null when that
         * query matched no product or more than one.
         */
        private SkuDetails offered;

        StoreClient(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        /**
         * Prices are in micros, millionths of the currency unit, so 990000 with "USD" is 0.99.
         * Passing paid false removes an earlier paid mark, so a product can be switched back to
         * cancelling.
         */
        public static void addProduct(String productId, long priceMicros, String currency, boolean paid) throws JSONException {
            // SkuDetails parses this JSON, and getSku() later returns the productId written here.
            products.put(productId, new SkuDetails("{\"productId\":\"" + productId + "\",\"type\":\"inapp\",\"price_amount_micros\":"
                    + priceMicros + ",\"price_currency_code\":\"" + currency + "\"}"));
            if (paid) {
                paidProducts.add(productId);
            } else {
                paidProducts.remove(productId);
            }
        }

        /**
         * Builds a BillingResult carrying only a response code, with no debug message.
         */
        private static BillingResult result(int responseCode) {
            return BillingResult.newBuilder().setResponseCode(responseCode).build();
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Answers synchronously on the caller's thread with OK, so setup has finished before
            // startConnection returns.
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            // Unknown ids are skipped, so the response is still OK with fewer or no details.
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                if (products.containsKey(sku)) {
                    found.add(products.get(sku));
                }
            }
            // Example: after addProduct for "gems" and "coins", querying ["gems"] offers gems,
            // while querying both, or only an unknown id, sets offered to null and the next flow
            // cancels.
            offered = found.size() == 1 ? found.get(0) : null;
            // Like the connection, the response is delivered before querySkuDetailsAsync returns.
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // The flow's params are not read: the product comes from offered alone, so the last
            // query decides what is bought.
            if (offered == null || !paidProducts.contains(offered.getSku())) {
                // Cancellation is reported through the purchases listener with a null list, while
                // launchBillingFlow itself still returns OK.
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return result(BillingResponseCode.OK);
            }
            // A fresh random token per purchase, so buying the same product twice gives two tokens
            // that are consumed independently.
            String token = UUID.randomUUID().toString();
            try {
                // The JSON carries the product id and the new token; the signature is the token
                // prefixed with signature-.
                Purchase purchase = new Purchase("{\"productId\":\"" + offered.getSku() + "\",\"purchaseToken\":\"" + token
                        + "\",\"purchaseState\":0,\"acknowledged\":false}", "signature-" + token);
                // The token is recorded as owned before the listener runs, so a consume issued
                // from inside onPurchasesUpdated already succeeds.
                ownedTokens.add(token);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
            } catch (JSONException e) {
                // Purchase's constructor declares JSONException; it is rethrown unchecked because
                // launchBillingFlow cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
            return result(BillingResponseCode.OK);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            // remove() returns true only the first time, so consuming a token twice gives OK then
            // ITEM_NOT_OWNED, as does any token this client never sold.
            boolean owned = ownedTokens.remove(params.getPurchaseToken());
            // The token is echoed back in both cases, delivered before consumeAsync returns.
            listener.onConsumeResponse(result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
        }

        /**
         * Always ready and connected, so code that checks before calling billing goes ahead.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * The remaining operations throw UnsupportedOperationException, so a test fails at once if
         * the code under test reaches one of them; endConnection is the only one that does
         * nothing.
         */
        @Override public BillingResult isFeatureSupported(String feature) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { throw new UnsupportedOperationException(); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) { throw new UnsupportedOperationException(); }
    }
}
