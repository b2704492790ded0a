/*
 * Receives IronSource mediation callbacks for banners, interstitials and rewarded videos, and
 * forwards some of them to static methods on IronSourceManager. Banner load success or failure
 * first writes IronSourceManager.isBannerAdLoaded and then notifies the manager. Interstitial
 * events are reported through the rewarded-ad methods under the label "IronSourceAd": ready counts
 * as loaded, a load failure as a rewarded error, and a close as a completion with reward 10.0
 * followed by a close. The class holds no state, and the remaining events are only logged or
 * ignored.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class IronSourceListener implements RewardedVideoListener, InterstitialListener, BannerListener {
    private static final String TAG = IronSourceListener.class.getSimpleName();

    //BannerListener
    @Override
    public void onBannerAdLoaded() {
        Log.d(TAG, "FPG test onBannerAdLoaded");
        // The flag is set before onBannerAdLoaded, so anything the manager does in response
        // already sees the banner as loaded.
        IronSourceManager.isBannerAdLoaded = true;
        IronSourceManager.onBannerAdLoaded();
    }

    @Override
    public void onBannerAdLoadFailed(final IronSourceError ironSourceError) {
        Log.v(TAG, "Iron source banner ad does not show for error: " + ironSourceError.getErrorMessage());
        // The flag is cleared before the failure notification, for the same ordering reason as on
        // load.
        IronSourceManager.isBannerAdLoaded = false;
        IronSourceManager.onBannerAdLoadFailed();
    }

    @Override
    public void onBannerAdClicked() {
        Log.d(TAG, "FPG test onBannerAdClicked");
        IronSourceManager.onBannerAdClicked();
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d(TAG, "FPG test onBannerAdScreenPresented");
        IronSourceManager.onBannerAdShow();
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d(TAG, "FPG test onBannerAdScreenDismissed");
        IronSourceManager.onBannerAdRemove();
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d(TAG, "FPG test onBannerAdLeftApplication");
    }

    //InterstitialListener
    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "FPG test onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "FPG test onInterstitialAdReady");
        // Interstitial readiness is reported as a rewarded load under "IronSourceAd", the label
        // the rewarded-video callbacks also use, so these calls do not tell the manager which ad
        // type is involved.
        IronSourceManager.onRewardedAdLoaded("IronSourceAd");
    }

    @Override
    public void onInterstitialAdShowFailed(final IronSourceError ironSourceError) {
        // Interstitial show failures are only logged; unlike load failures, they produce no
        // manager call.
        Log.d(TAG, "FPG test onInterstitialAdShowFailed " + ironSourceError);
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "FPG test onInterstitialAdClosed");
        // Every interstitial close counts as an earned reward: completion with 10.0 is sent before
        // the close, so the reward reaches the manager first.
        IronSourceManager.onRewardedVideoCompleted(10.0, "IronSourceAd");
        IronSourceManager.onRewardedVideoClosed("IronSourceAd");
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "FPG test onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdLoadFailed(final IronSourceError ironSourceError) {
        Log.d(TAG, "FPG test onInterstitialAdLoadFailed " + ironSourceError);
        IronSourceManager.onRewardedError("IronSourceAd", ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "FPG test onInterstitialAdShowSucceeded");
    }

    //RewardedVideoListener
    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "FPG test onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "FPG test onRewardedVideoAdClosed");
        // A rewarded close is forwarded without a reward; the reward comes separately through
        // onRewardedVideoAdRewarded.
        IronSourceManager.onRewardedVideoClosed("IronSourceAd");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(final boolean available) {
        Log.d(TAG, "FPG test onRewardedVideoAvailabilityChanged " + available);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(TAG, "FPG test onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(TAG, "FPG test onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdRewarded(final Placement placement) {
        Log.d(TAG, "FPG test onRewardedVideoAdRewarded " + placement);
        // The amount is fixed at 10.0; the placement is logged but not used to choose it.
        IronSourceManager.onRewardedVideoCompleted(10.0, "IronSourceAd");
    }

    @Override
    public void onRewardedVideoAdShowFailed(final IronSourceError ironSourceError) {
        Log.d(TAG, "FPG test onRewardedVideoAdShowFailed " + ironSourceError);
    }

    @Override
    public void onRewardedVideoAdClicked(final Placement placement) {
    }
}
