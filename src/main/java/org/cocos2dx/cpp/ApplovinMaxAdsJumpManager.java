package org.cocos2dx.cpp;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Static bridge for a separate interstitial slot with its own listener; initInterstitialAd must
 * run before load or show.
 */
public class ApplovinMaxAdsJumpManager {

    private static AppActivity sActitivy = AppActivity.getsActivity();

    private static String TAG = ApplovinMaxAdsJumpManager.class.getSimpleName();

    private static MaxInterstitialAd interstitialAd = null;

    private static JumpInterstitialAdListener applovinMaxIntersitialAdsListener = new JumpInterstitialAdListener();

    public ApplovinMaxAdsJumpManager() {

    }

    /**
     * Creates the ad on the UI thread, so it is not ready yet when this returns.
     */
    public static void initInterstitialAd (final String adUnitIdOfInterstitialAd) {
        sActitivy.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                setInterstitialAd(new MaxInterstitialAd(adUnitIdOfInterstitialAd, getSActitivy()));
                getInterstitialAd().setListener(getApplovinMaxIntersitialAdsListener());
            }
        });
    }

    public static boolean isInterstitialAdLoaded() {
        if(interstitialAd == null)
            return false;
        return interstitialAd.isReady();
    }

    /**
     * Throws on the UI thread if initInterstitialAd has not run first.
     */
    public static void loadInterstitialAd () {
        sActitivy.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                getInterstitialAd().loadAd();
            }
        });
    }

    /**
     * Silently does nothing when the ad is not ready; readiness is checked again on the UI thread.
     */
    public static void showInterstitialAd () {
        sActitivy.runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                if(isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Implemented on the native side; the listener calls these to report the ad's state.
     */
    public static native void onInterstitialAdLoaded();
    public static native void onInterstitialAdError(final String errorInfo);
    public static native void onInterstitialAdClosed();

    static JumpInterstitialAdListener getApplovinMaxIntersitialAdsListener () {
        return applovinMaxIntersitialAdsListener;
    }

    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static AppActivity getSActitivy() {
        return sActitivy;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsJumpManager.interstitialAd = interstitialAd;
    }

}
