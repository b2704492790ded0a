/*
 * Holds one AppLovin MAX interstitial ad in a static field and drives it for the native layer.
 * initInterstitialAd creates the ad on the UI thread and attaches the shared
 * FightInterstitialAdListener; loadInterstitialAd and showInterstitialAd also post to the UI
 * thread, and showing happens only when the ad reports ready. Init must come first, since load
 * reads the field init sets; runnables posted from another thread run in the order posted.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinMaxAdsFightManager {

    private static AppActivity sActivity = AppActivity.getsActivity();

    private static String TAG = ApplovinMaxAdsFightManager.class.getSimpleName();

    /**
     * Null until the initInterstitialAd runnable has run; a later init replaces it.
     */
    private static MaxInterstitialAd interstitialAd = null;

    /**
     * Created once at class load and attached to every ad this class creates.
     */
    private static FightInterstitialAdListener applovinMaxInterstitialAdsListener = new FightInterstitialAdListener();

    public ApplovinMaxAdsFightManager() {

    }

    public static void initInterstitialAd (final String adUnitIdOfInterstitialAd) {
        sActivity.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                setInterstitialAd(new MaxInterstitialAd(adUnitIdOfInterstitialAd, getSActivity()));
                getInterstitialAd().setListener(getApplovinMaxInterstitialAdsListener());
            }
        });
    }

    /**
     * Returns false before init, otherwise the SDK's readiness; it reads the field on the calling
     * thread.
     */
    public static boolean isInterstitialAdLoaded() {
        if(interstitialAd == null)
            return false;
        return interstitialAd.isReady();
    }

    public static void loadInterstitialAd () {
        sActivity.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                getInterstitialAd().loadAd();
            }
        });
    }

    public static void showInterstitialAd () {
        sActivity.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                if(isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Declared native, so their bodies come from the native library; this class never calls them.
     */
    public static native void onInterstitialAdLoaded();
    public static native void onInterstitialAdError(final String errorInfo);
    public static native void onInterstitialAdClosed();

    static FightInterstitialAdListener getApplovinMaxInterstitialAdsListener () {
        return applovinMaxInterstitialAdsListener;
    }

    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static AppActivity getSActivity() {
        return sActivity;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsFightManager.interstitialAd = interstitialAd;
    }

}
