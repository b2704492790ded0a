// Stand-in for the ironSource SDK (no ad network here): the demand-only interstitial and rewarded
// ads and the banner. A load for a non-empty instance id succeeds; a shown ad is no longer ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class IronSource {
    private static final String TAG = "IronSource";

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        // This only logs, whereas the real SDK initializes itself here with the app key.
        Log.d(TAG, "initISDemandOnly appKey: " + appKey + " adUnits: " + Arrays.toString(adUnits));
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    private static boolean isValid(String instanceId) {
        return instanceId != null && !instanceId.isEmpty();
    }

    private static IronSourceError invalidInstance() {
        return new IronSourceError(IronSourceError.ERROR_CODE_INVALID_INSTANCE, "No instance id");
    }

    private static IronSourceError noAdsToShow() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        Log.d(TAG, "loadISDemandOnlyInterstitial " + instanceId);
        // The listener hears the result before this returns, whereas the real SDK fetches an ad
        // over the network and reports later.
        if (isValid(instanceId)) {
            readyInterstitials.add(instanceId);
            interstitialListener.onInterstitialAdReady(instanceId);
        } else {
            interstitialListener.onInterstitialAdLoadFailed(instanceId, invalidInstance());
        }
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        Log.d(TAG, "showISDemandOnlyInterstitial " + instanceId);
        if (!readyInterstitials.remove(instanceId)) {
            interstitialListener.onInterstitialAdShowFailed(instanceId, noAdsToShow());
            return;
        }
        // Opened and closed come back to back here, whereas the real ad closes only when the user
        // dismisses it.
        interstitialListener.onInterstitialAdOpened(instanceId);
        interstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        Log.d(TAG, "loadISDemandOnlyRewardedVideo " + instanceId);
        if (isValid(instanceId)) {
            readyRewardedVideos.add(instanceId);
            rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
        } else {
            rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, invalidInstance());
        }
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        Log.d(TAG, "showISDemandOnlyRewardedVideo " + instanceId);
        if (!readyRewardedVideos.remove(instanceId)) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, noAdsToShow());
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
        rewardedVideoListener.onRewardedVideoAdRewarded(instanceId);
        rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        Log.d(TAG, "createBanner " + size);
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        Log.d(TAG, "loadBanner " + banner.getSize());
        // This always reports a load, with no fetch, unlike the real SDK, which can fail and
        // reports later.
        banner.getBannerListener().onBannerAdLoaded();
    }
}
