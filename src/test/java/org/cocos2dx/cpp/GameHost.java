package org.cocos2dx.cpp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid;
import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.ApplovinMaxIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation.FBIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.unity.interstitial.mediation.UnityIntMedAdsAndroid;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game as Android would, and records the native callbacks that its C++ side would
 * receive: the shadows below replace the bridges' native methods, and each call is kept as
 * "method(arguments)".
 */
public final class GameHost {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Launches AppActivity. In the game each bridge is loaded once, after the activity started;
     * here every test starts a new activity, so the bridges that keep the first one are pointed at
     * it.
     */
    public static AppActivity start() {
        calls.clear();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ReflectionHelpers.setStaticField(ApplicationManager.class, "sActivity", activity);
        ReflectionHelpers.setStaticField(AdmobBannerAndroid.class, "sActivity", activity);
        return activity;
    }

    static void record(String method, Object... arguments) {
        StringBuilder call = new StringBuilder(method).append('(');
        for (int i = 0; i < arguments.length; i++) {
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
        @Implementation protected static void onFireAdMobRewardedIslandRewarded(String name, String type, double amount) { record("rewarded", name, type, amount); }
        @Implementation protected static void onFireAdmobRewardedIslandAdClosed(String name) { record("closed", name); }
    }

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

    @Implements(UnityAdsManager.class)
    public static class ShadowUnityAdsManager {
        @Implementation protected static void onRewardedVideoCompleted(double amount, String provider) { record("onRewardedVideoCompleted", amount, provider); }
        @Implementation protected static void onRewardedVideoClosed(String provider) { record("onRewardedVideoClosed", provider); }
    }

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

    @Implements(ITIWInappPurchase.class)
    public static class ShadowITIWInappPurchase {
        @Implementation protected static void onBillingInitializedInapp() { record("onBillingInitializedInapp"); }
        @Implementation protected static void onBillingErrorInapp(int code, String message) { record("onBillingErrorInapp", code, message); }
        @Implementation protected static void onProductPurchasedInapp(String id, String token, String receipt) { record("onProductPurchasedInapp", id, token, receipt); }
        @Implementation protected static void onGetInappProducts(ITIWInappPurchase.LocalisedInappValues[] products) {
            for (ITIWInappPurchase.LocalisedInappValues product : products) {
                record("product", product.productId, product.currency, product.priceValue);
            }
        }
    }
}
