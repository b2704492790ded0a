/*
 * Receives IronSource demand-only callbacks and forwards them as static calls. Interstitial ready,
 * load failure, close and show failure go to IronSourceIntMedAdsAndroid. Rewarded load success,
 * load failure, show failure, reward and close go to IronSourceManager. Open and click events on
 * both sides are only logged. The listener keeps no state beyond two static constants, so one
 * instance can be registered for both ad kinds.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;

/**
 * One listener serves both demand-only interstitial and rewarded callbacks. Interstitial events go
 * to IronSourceIntMedAdsAndroid with the instance id. Rewarded events go to IronSourceManager
 * under the providerName "IronSource".
 */
class IronSourceDemandOnlyListener implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    /**
     * Log tag taken from the simple class name, so it follows a rename of the class.
     */
    private final static String TAG = IronSourceDemandOnlyListener.class.getSimpleName();
    /**
     * Provider label attached to every rewarded callback forwarded to IronSourceManager;
     * interstitial callbacks never use it.
     */
    private static String providerName = "IronSource";

    @Override
    public void onInterstitialAdReady(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdReady");
        // The instance id is passed to every interstitial callback, so the receiver can tell
        // instances apart.
        IronSourceIntMedAdsAndroid.onIntLoaded(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(final String instanceId, final IronSourceError ironSourceError) {
        // Both the SDK error code and message are logged, but only the instance id is passed on,
        // so the receiver learns that a load failed but not why.
        Log.v(TAG, "FPG test ironsource onInterstitialAdLoadFailed s: " + instanceId + " errorCode: " + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        IronSourceIntMedAdsAndroid.onIntFailedToLoad(instanceId);
    }

    @Override
    public void onInterstitialAdOpened(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdClosed");
        // Only close is forwarded after a show; open and click are logged and go no further.
        IronSourceIntMedAdsAndroid.onIntClosed(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(final String instanceId, final IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdShowFailed errorCode: " + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        IronSourceIntMedAdsAndroid.onIntFailedToShow(instanceId);
    }

    @Override
    public void onInterstitialAdClicked(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdClicked");
    }

    @Override
    public void onRewardedVideoAdOpened(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdClosed");
        // Close and reward arrive as separate callbacks and are forwarded separately; nothing here
        // ties them together or checks their order.
        IronSourceManager.onRewardedVideoClosed(providerName);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdLoadSuccess s: " + instanceId);
        IronSourceManager.onRewardedAdLoaded(providerName);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(final String instanceId, final IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdLoadFailed s: " + instanceId + " errorCode:" + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        // Rewarded load failures pass the SDK error message instead of the instance id, so
        // instanceId is dropped here.
        IronSourceManager.onRewardedError(providerName, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdRewarded(final String instanceId) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdRewarded");
        // The reward amount is fixed at 10.0 for every rewarded completion, whatever the instance
        // id.
        IronSourceManager.onRewardedVideoCompleted(10.0, providerName);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdShowFailed errorCode:" + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        // Show failures use the same onRewardedError path as load failures and pass only the error
        // message, so this call alone does not tell the manager which stage failed.
        IronSourceManager.onRewardedError(providerName, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdClicked");
    }
}
