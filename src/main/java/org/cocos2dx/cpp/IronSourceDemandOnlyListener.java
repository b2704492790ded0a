package org.cocos2dx.cpp;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;

/**
 * One listener serves both demand-only interstitial and rewarded callbacks. Interstitial events go
 * to IronSourceIntMedAdsAndroid with the instance id s. Rewarded events go to IronSourceManager
 * under the providerName "IronSource".
 */
class IronSourceDemandOnlyListener implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    private final static String TAG = IronSourceDemandOnlyListener.class.getSimpleName();
    private static String providerName = "IronSource";

    @Override
    public void onInterstitialAdReady(final String s) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdReady");
        // The instance id s is passed to every interstitial callback, so the receiver can tell
        // instances apart.
        IronSourceIntMedAdsAndroid.onIntLoaded(s);
    }

    @Override
    public void onInterstitialAdLoadFailed(final String s, final IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdLoadFailed s: " + s + " errorCode: " + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        IronSourceIntMedAdsAndroid.onIntFailedToLoad(s);
    }

    @Override
    public void onInterstitialAdOpened(final String s) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed(final String s) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdClosed");
        IronSourceIntMedAdsAndroid.onIntClosed(s);
    }

    @Override
    public void onInterstitialAdShowFailed(final String s, final IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdShowFailed errorCode: " + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        IronSourceIntMedAdsAndroid.onIntFailedToShow(s);
    }

    @Override
    public void onInterstitialAdClicked(final String s) {
        Log.v(TAG, "FPG test ironsource onInterstitialAdClicked");
    }

    @Override
    public void onRewardedVideoAdOpened(final String s) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed(final String s) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdClosed");
        IronSourceManager.onRewardedVideoClosed(providerName);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(final String s) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdLoadSuccess s: " + s);
        IronSourceManager.onRewardedAdLoaded(providerName);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(final String s, final IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdLoadFailed s: " + s + " errorCode:" + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        // Rewarded load failures pass the SDK error message instead of the instance id, so s is
        // dropped here.
        IronSourceManager.onRewardedError(providerName, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdRewarded(final String s) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdRewarded");
        // The reward amount is fixed at 10.0, the same value the AppLovin and non-demand-only
        // listeners use.
        IronSourceManager.onRewardedVideoCompleted(10.0, providerName);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String s, IronSourceError ironSourceError) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdShowFailed errorCode:" + ironSourceError.getErrorCode() + " errorMessage: " + ironSourceError.getErrorMessage());
        IronSourceManager.onRewardedError(providerName, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdClicked(String s) {
        Log.v(TAG, "FPG test ironsource onRewardedVideoAdClicked");
    }
}
