/*
 * Wraps ironSource for the native game. Banners use the standard banner API with a shared
 * listener. Interstitials and rewarded videos use demand-only mode, keyed by instance id. Most SDK
 * calls are posted to the UI thread, and the readiness queries block the caller on a latch until
 * the UI thread has read the ready flag. initBannerAd must run before loadBannerAd or
 * showBannerAd. showBannerAd attaches the banner only while the public isBannerAdLoaded flag is
 * true.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import java.util.concurrent.CountDownLatch;

public class IronSourceManager {
    private static final String TAG = IronSourceManager.class.getSimpleName();
    private static AppActivity sActivity = AppActivity.getsActivity();
    private static IronSourceBannerLayout ironSourceBanner;
    /**
     * The banner created by initBannerAd uses this one listener instance.
     */
    private static IronSourceListener ironSourceListener= new IronSourceListener();
    private static IronSourceDemandOnlyListener ironSourceDemandOnlyListener = new IronSourceDemandOnlyListener();
    public static boolean isBannerAdLoaded=false;

    public static void initIronSourceAds(final String appKey) {
        Log.v(TAG, "FPG test initIronSourceAds appKey: " + appKey);
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                IntegrationHelper.validateIntegration(AppActivity.getsActivity());
                // Each full-screen ad type gets its own listener object, set before initialization
                // so the SDK has them when loads begin.
                IronSource.setISDemandOnlyInterstitialListener(new IronSourceDemandOnlyListener());
                IronSource.setISDemandOnlyRewardedVideoListener(new IronSourceDemandOnlyListener());
                // Only rewarded video and interstitial are initialized in demand-only mode.
                IronSource.initISDemandOnly(AppActivity.getsActivity().getApplicationContext(), appKey, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL);
            }
        });
    }

    public static boolean isBannerAdsAvailable(){
        // Both checks are needed: the flag alone can be true while no banner has been created.
        return (ironSourceBanner!=null && isBannerAdLoaded);
    }

    public static void initBannerAd(String unitId) {
        // Runs on the caller's thread. Calling it again replaces the stored banner, and later
        // remove and show calls act only on the new one.
        ironSourceBanner = IronSource.createBanner(AppActivity.getsActivity(), ISBannerSize.BANNER);
        ironSourceBanner.setBannerListener(ironSourceListener);
    }

    public static void loadBannerAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Precondition: initBannerAd has run, or the banner passed here is null.
                IronSource.loadBanner(getIronSourceBanner());
                Log.v(getLogTag(), "FPG test loadBannerAd");
            }
        });
    }

    public static void removeBannerAd(){
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The parent check makes this a no-op for a banner that was never attached.
                if(getIronSourceBanner()!=null && getIronSourceBanner().getParent()!=null){
                    ((ViewGroup) getIronSourceBanner().getParent()).removeView(getIronSourceBanner());
                }
            }
        });
    }

    public static native void onBannerAdClicked();
    public static native void onBannerAdLoaded();
    public static native void onBannerAdLoadFailed();
    public static native void onBannerAdRemove();
    public static native void onBannerAdShow();

    public static void initInterstitialAd(String unitId) {
    }
    public static void loadInterstitialAd(final String instanceId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                IronSource.loadISDemandOnlyInterstitial(AppActivity.getsActivity(), instanceId);

            }
        });
    }

    public static boolean isInterstitialAdLoaded(final String instanceId) {
        // The caller blocks until the posted check runs. If the wait is interrupted, this returns
        // false unless the check has already finished.
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isLoaded = {false};
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                isLoaded[0] = IronSource.isISDemandOnlyInterstitialReady(instanceId);
                latch.countDown();
            }
        });
        try {
            latch.await();
        }catch (InterruptedException e){
            latch.countDown();
        }
        return isLoaded[0];
    }
    public static void showInterstitialAd(final String instanceId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                // This already runs on the UI thread, so the nested runOnUiThread in
                // isInterstitialAdLoaded executes inline and its latch is counted down before
                // await, so the wait does not block.
                if(isInterstitialAdLoaded(instanceId))
                    IronSource.showISDemandOnlyInterstitial(instanceId);
            }
        });
    }

    public static void initRewardedAd(String unitId) {
    }
    public static void loadRewardedAd(final String instanceId) {
        Log.v(TAG, "FPG test loadRewardedAd instanceId: " + instanceId);
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                IronSource.loadISDemandOnlyRewardedVideo(AppActivity.getsActivity(), instanceId);
            }
        });
    }

    public static boolean isRewardedAdLoaded(final String instanceId) {
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isLoaded = {false};
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Same latch handoff as isInterstitialAdLoaded, using the rewarded-video readiness
                // flag.
                isLoaded[0] = IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);
                latch.countDown();
            }
        });
        try {
            latch.await();
        }catch (InterruptedException e){
            latch.countDown();
        }
        return isLoaded[0];
    }

    public static void showRewardedAd(final String instanceId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                // As in showInterstitialAd, the readiness check runs inline on the UI thread, so
                // an ad that is not ready is silently skipped.
                if(isRewardedAdLoaded(instanceId))
                    IronSource.showISDemandOnlyRewardedVideo(instanceId);
            }
        });
    }


    public static void showBannerAd(final int position) {
        Log.v(TAG, "FPG test showBannerAd 1");
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            public void run() {
                if(isBannerAdsAvailable()){
                    // Runs at once on the UI thread, so a banner still shown is detached first.
                    removeBannerAd();
                    // The banner is added over the activity's content frame at full width and its
                    // own height.
                    FrameLayout frameLayout = AppActivity.getsActivity().findViewById(android.R.id.content);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    // Position 0 places it at the top and 1 at the bottom; any other value keeps
                    // the top gravity set just above.
                    if (position == 0) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    } else if (position == 1) {
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    }
                    getIronSourceBanner().setLayoutParams(params);
                    frameLayout.addView(getIronSourceBanner());
                }
            }
        });
    }

    public static native void onRewardedVideoCompleted(double amount, String providerName);
    public static native void onRewardedVideoClosed(String providerName);
    public static native void onRewardedAdLoaded(String providerName);
    public static native void onRewardedError(String providerName, String errorInfo);

    static IronSourceBannerLayout getIronSourceBanner(){
        return ironSourceBanner;
    }
    static String getLogTag() {
        return TAG;
    }

}
