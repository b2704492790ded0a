/*
 * Forwards AppLovin MAX interstitial load results and closes to ApplovinMaxAdsJumpManager. After
 * the ad is hidden or fails to display, it also requests the next interstitial itself.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Forwards AppLovin MAX interstitial events to ApplovinMaxAdsJumpManager. Display and click events
 * are only logged.
 */
class JumpInterstitialAdListener implements MaxAdListener {
    private static String TAG = JumpInterstitialAdListener.class.getSimpleName();

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdLoaded");
        ApplovinMaxAdsJumpManager.onInterstitialAdLoaded();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.v(TAG, "FPG test onAdLoadFailed errorCode: " + error.getCode());
        // Only the numeric MAX error code reaches the manager, as text. A load failure does not
        // start a reload here, unlike the hide and display-failure paths.
        ApplovinMaxAdsJumpManager.onInterstitialAdError("errorcode is " + error.getCode());
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdHidden");
        ApplovinMaxAdsJumpManager.onInterstitialAdClosed();
        // The reload is requested after the close is reported, so the manager handles the closed
        // ad before a new load starts.
        ApplovinMaxAdsJumpManager.loadInterstitialAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdClicked");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.v(TAG, "FPG test onAdDisplayFailed");
        ApplovinMaxAdsJumpManager.onInterstitialAdError("errorcode is " + error.getCode());
        ApplovinMaxAdsJumpManager.loadInterstitialAd();
    }
}
