/*
 * Maps AppLovin MAX full-screen ad events onto ApplovinMaxAdsManager's rewarded-video callbacks,
 * tagging each with the network name held in networkName. A load reports a rewarded ad as loaded.
 * Hiding the ad reports completion and then closure. Load and display failures both report an
 * error string built from the MAX error code.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class MaxInterstitialAdListener implements MaxAdListener {

    private static String logTag = MaxInterstitialAdListener.class.getSimpleName();
    private static String networkName = "Applovin";

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdLoaded");
        ApplovinMaxAdsManager.onRewardedAdLoaded(networkName);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdHidden");
        // Every hide reports a fixed amount of 10 before the close notice, whether or not the ad
        // was watched through, since this listener gets no separate reward event.
        ApplovinMaxAdsManager.onRewardedVideoCompleted(10, networkName);
        ApplovinMaxAdsManager.onRewardedVideoClosed(networkName);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.v(logTag, "FPG test onAdLoadFailed errorCode: " + maxError.getCode());
        ApplovinMaxAdsManager.onRewardedError(networkName, "errorcode is " + maxError.getCode());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.v(logTag, "FPG test onAdDisplayFailed");
        // A display failure is reported but does not trigger a reload here.
        ApplovinMaxAdsManager.onRewardedError(networkName, "errorcode is " + maxError.getCode());
    }
}
