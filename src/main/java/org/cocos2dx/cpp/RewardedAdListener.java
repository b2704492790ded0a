/*
 * Forwards AppLovin MAX rewarded-ad callbacks to static methods on ApplovinMaxAdsManager, tagging
 * each one with the provider label "Applovin". Load success, reward, close and both kinds of
 * failure reach the manager, while display, click and video start and completion are only logged.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedAdListener implements MaxRewardedAdListener {
    private static String TAG = RewardedAdListener.class.getSimpleName();
    private static String providerName = "Applovin";

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdLoaded network name: " + ad.getNetworkName());
        ApplovinMaxAdsManager.onRewardedAdLoaded(providerName);
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        Log.v(TAG, "FPG test onAdLoadFailed error: " + error.getCode() + " msg: " + error.getMessage() + " Info: " + error.getAdLoadFailureInfo());
        // Load and display failures both send the same "errorcode is N" text, so the manager sees
        // only the MAX code and not which stage failed. The fuller message and load failure info
        // go only to the log.
        ApplovinMaxAdsManager.onRewardedError(providerName, "errorcode is " + error.getCode());
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdHidden");
        ApplovinMaxAdsManager.onRewardedVideoClosed(providerName);
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdClicked");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.v(TAG, "FPG test onAdDisplayFailed");
        ApplovinMaxAdsManager.onRewardedError(providerName, "errorcode is " + error.getCode());
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        Log.v(TAG, "FPG test onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        Log.v(TAG, "FPG test onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        Log.v(TAG, "FPG test onUserRewarded");
        // The reward is granted from onUserRewarded rather than onRewardedVideoCompleted, and its
        // amount is fixed at 10.0 whatever MaxReward is passed in.
        ApplovinMaxAdsManager.onRewardedVideoCompleted(10.0, providerName);
    }
}
