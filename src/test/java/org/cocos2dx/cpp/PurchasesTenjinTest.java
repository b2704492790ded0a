/*
 * Robolectric tests for the purchase paths: Play billing through ITIWInappPurchase, with
 * GameHost.StoreClient holding the products the shadowed store knows; Tenjin reporting through
 * TenjinManager; and Amazon IAP through SampleIapManager with the PurchasingService stub. Billing
 * outcomes are read from GameHost.calls. Tenjin and Amazon outcomes are read from messages logged
 * under the TenjinSDK, PurchasingService and SampleIAPListener tags, captured by ShadowLog. Only
 * tests that add the ShadowBillingClientBuilder shadow get a working Play billing client, and the
 * one test without it expects no callbacks at all.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameHost.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.GameHost.StoreClient;
import org.cocos2dx.cpp.amazoniap.SampleIapManager;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * ITIWInappPurchase is shadowed for every test. The billing client builder shadow is added per
 * test, only where billing should come up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.ShadowITIWInappPurchase.class)
public class PurchasesTenjinTest {

    /**
     * Returns the messages logged under the tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    @Config(shadows = GameHost.ShadowBillingClientBuilder.class)
    public void storeReportsTheProductsItKnows() throws JSONException, InterruptedException {
        GameHost.start();
        // Prices are given in micros, so 990000 is reported as 0.99. The last argument decides
        // whether buying the product is paid, as the gems and coins tests show.
        StoreClient.addProduct("starter", 990000, "EUR", false);
        ITIWInappPurchase.initInapp("key");

        // "unknown" is not in the store, so only starter should be reported.
        ITIWInappPurchase.loadInappProducts("starter,unknown", ",");
        // Products are loaded off the test thread. The loop polls up to 100 times at 50 ms, about
        // five seconds, until both callbacks have arrived.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(50);
        }

        assertEquals(Arrays.asList("onBillingInitializedInapp()", "product(starter, EUR, 0.99)"), calls);
    }

    @Test
    @Config(shadows = GameHost.ShadowBillingClientBuilder.class)
    public void paidPurchaseIsConsumedReportedAndSentToTenjinOnce() throws JSONException {
        GameHost.start();
        StoreClient.addProduct("gems", 1990000, "USD", true);
        ITIWInappPurchase.initInapp("key");
        TenjinManager.initTenjin("tenjin-key");

        ITIWInappPurchase.purchase("gems");
        // validationParams is read before sendIAPEvent because sending clears it.
        AdInfo sent = ITIWInappPurchase.validationParams;
        TenjinManager.sendIAPEvent();
        // The second send must find nothing left to send, so only one transaction is logged.
        TenjinManager.sendIAPEvent();

        // The purchase token is read from the receipt JSON to build the expected callback. Index 1
        // is used because the billing-initialized callback comes first.
        String token = new JSONObject(sent.receipt).getString("purchaseToken");
        assertEquals("onProductPurchasedInapp(gems, " + token + ", " + sent.receipt + ")", calls.get(1));
        // 1990000 micros gives a purchase value of 1.99, for a quantity of 1.
        assertEquals(Arrays.asList("gems", "USD", 1, 1.99), Arrays.asList(sent.productId, sent.currencyCode, sent.quantity, sent.purchaseValue));
        List<String> transactions = logs("TenjinSDK").stream().filter(m -> m.startsWith("transaction")).collect(Collectors.toList());
        assertEquals(Collections.singletonList("transaction gems USD x1 at 1.99 signature " + sent.signature + " receipt " + sent.receipt), transactions);
        assertNull(ITIWInappPurchase.validationParams);
    }

    @Test
    @Config(shadows = GameHost.ShadowBillingClientBuilder.class)
    public void unpaidPurchaseEndsInBillingError() throws JSONException {
        GameHost.start();
        StoreClient.addProduct("coins", 990000, "USD", false);
        ITIWInappPurchase.initInapp("key");

        ITIWInappPurchase.purchase("coins");

        // An unpaid purchase reaches the game only as a billing error after initialization, with
        // no purchase callback.
        assertEquals(Arrays.asList("onBillingInitializedInapp()", "onBillingErrorInapp(1, Billing Error)"), calls);
    }

    @Test
    public void withoutPlayStoreBillingIsNotInitialisedAndNothingIsAsked() {
        GameHost.start();
        ITIWInappPurchase.initInapp("key");

        ITIWInappPurchase.purchase("gems");
        // Without the builder shadow, billing never initialises, so neither the purchase nor the
        // product load produces a callback.
        ITIWInappPurchase.loadInappProductsOnThread("gems", ",");

        assertTrue(calls.isEmpty());
    }

    @Test
    public void tenjinGetsEventsOnlyOnceInitialised() {
        GameHost.start();
        // The static tenjin field is cleared so an instance from an earlier test cannot receive
        // the pre-initialisation event, which must be dropped.
        ReflectionHelpers.setStaticField(TenjinManager.class, "tenjin", null);
        TenjinManager.logAnalyticEvent("level", "Start", 1);

        TenjinManager.initTenjin("tenjin-key");
        TenjinManager.logAnalyticEvent("level", "Won", 3);

        // Only the connect and the second event are logged. Name and value are joined, so "level"
        // and "Won" give "levelWon".
        assertEquals(Arrays.asList("connect apiKey tenjin-key", "event levelWon value 3"), logs("TenjinSDK"));
    }

    @Test
    public void amazonPaidConsumableIsFulfilled() {
        GameHost.start();
        // Marks gem-pack as a paid consumable, so the stub's purchase answers SUCCESSFUL with a
        // fresh receipt.
        PurchasingService.setPaid("gem-pack", ProductType.CONSUMABLE);
        SampleIapManager.setupIAP();

        SampleIapManager.purchase("gem-pack");

        List<String> fulfilled = logs("PurchasingService").stream().filter(m -> m.startsWith("notifyFulfillment")).collect(Collectors.toList());
        assertEquals(1, fulfilled.size());
        // The single fulfilment must report FULFILLED.
        assertTrue(fulfilled.get(0).endsWith(" FULFILLED"));
    }

    @Test
    public void amazonUnpaidOrCancelledPurchaseIsNotFulfilled() {
        GameHost.start();
        SampleIapManager.setupIAP();

        // gold-pack was never marked paid, so the stub answers FAILED and SampleIAPListener logs
        // the response.
        SampleIapManager.purchase("gold-pack");
        // A canceled receipt handed straight to handleReceipt must not be fulfilled either.
        new SampleIapManager().handleReceipt(new Receipt("receipt-1", ProductType.CONSUMABLE, true), new UserData());

        assertEquals(Collections.singletonList("onPurchaseResponse: sku (gold-pack) status (FAILED)"), logs("SampleIAPListener"));
        assertTrue(logs("PurchasingService").stream().noneMatch(m -> m.startsWith("notifyFulfillment")));
    }
}
