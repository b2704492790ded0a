/*
 * Drives Unity Ads for the native game, posting each SDK call to the UI thread. Initialization
 * registers a listener and turns on per-placement loading, so a placement is loaded with
 * loadUnityAds(placement) before it is shown. The readiness checks block the caller on a latch
 * until the UI thread has read UnityAds.isReady. The show methods check readiness first and skip
 * the show when no ad is ready.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.unity3d.ads.UnityAds;

import java.util.concurrent.CountDownLatch;

public class UnityAdsManager {
    private static final String TAG = UnityAdsManager.class.getSimpleName();
    /**
     * Passed to initialize; in this mode each placement needs its own load call.
     */
    private static final boolean enablePerPlacementLoad = true;
    /**
     * False requests live ads rather than test ads.
     */
    private static final boolean testMode = false;

    public static void initUnityAds(final String gameId) {
        Log.v(TAG, "FPG test initUnityAds gameId: " + gameId);
        AppActivity.getsActivity().runOnUiThread(() -> {
            UnityAds.addListener(new UnityAdsListener());
            UnityAds.initialize(AppActivity.getsActivity(), gameId, testMode, enablePerPlacementLoad);
        });
    }

    /**
     * The caller waits on the latch for the UI-thread check. If the wait is interrupted, this
     * returns false unless the check has already run.
     */
    public static boolean isUnityAdLoaded(final String placementID) {
        Log.v(TAG, "FPG test isUnityAdLoaded placementID: " + placementID);
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isLoaded = {false};
        AppActivity.getsActivity().runOnUiThread(() -> {
                    isLoaded[0] = UnityAds.isReady(placementID);
                    latch.countDown();

        });
        try {
            latch.await();
        }catch (InterruptedException e){
            latch.countDown();
        }
        return isLoaded[0];
    }

    public static void loadUnityAds(final String placement) {
        Log.v(TAG, "FPG test loadUnityAds placementID: " + placement);
        AppActivity.getsActivity().runOnUiThread(() -> {
            UnityAds.load(placement);
        });
    }

    /**
     * Only logs; it sends no load request.
     */
    public static void loadUnityAds() {
        Log.v(TAG, "FPG test loadUnityAds");
    }

    public static void showUnityAd(final String placementID) {
        Log.v(TAG, "FPG test showUnityAd placementID: " + placementID);
        AppActivity.getsActivity().runOnUiThread(() -> {
            // Running on the UI thread makes the nested check execute inline, so its latch never
            // blocks here.
            if (isUnityAdLoaded(placementID)) {
                UnityAds.show(AppActivity.getsActivity(), placementID);
            }
        });
    }

    public static void showUnityAd() {
        Log.v(TAG, "FPG test showUnityAd");
        AppActivity.getsActivity().runOnUiThread(() -> {
            if (isUnityAdLoaded()) {
                // Without a placement id, Unity Ads shows its default placement.
                UnityAds.show(AppActivity.getsActivity());
            }
        });
    }

    public static boolean isUnityAdLoaded() {
        Log.v(TAG, "FPG test isUnityAdLoaded");
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isLoaded = {false};
        AppActivity.getsActivity().runOnUiThread(() -> {
            isLoaded[0] = UnityAds.isReady();
            latch.countDown();
        });
        try {
            latch.await();
        }catch (InterruptedException e){
            latch.countDown();
        }
        return isLoaded[0];
    }

    /**
     * Implemented in the native game library.
     */
    public static native void onRewardedVideoCompleted(double amount, String providerName);
    public static native void onRewardedVideoClosed(String providerName);
}
