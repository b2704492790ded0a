package org.cocos2dx.cpp;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.ads.unity.interstitial.mediation.UnityIntMedAdsAndroid;

/**
 * All Unity Ads events are logged. Every finish is forwarded: a completed one to
 * UnityIntMedAdsAndroid, a skipped or failed one as a close or show failure without a reward.
 */
class UnityAdsListener implements IUnityAdsListener {
    private static final String TAG = UnityAdsListener.class.getSimpleName();

    @Override
    public void onUnityAdsReady(final String placementId) {
        Log.v(TAG, "FPG test onUnityAdsReady placementId: " + placementId);
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String message) {
        Log.v(TAG, "FPG test onUnityAdsReady error: " + unityAdsError.name() + " message: " + message);
    }

    @Override
    public void onUnityAdsStart(final String placementId) {
        Log.v(TAG, "FPG test onUnityAdsReady placementId: " + placementId);
    }

    @Override
    public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState finishState) {
        Log.v(TAG, "FPG test unity ads placement: " + placementId + " state: " + finishState);
        // Only COMPLETED goes through onIntClosed(placementId), which grants rewarded placements
        // their reward. SKIPPED and ERROR close the ad without one.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            UnityIntMedAdsAndroid.onIntClosed(placementId);
        } else if (finishState == UnityAds.FinishState.SKIPPED) {
            if (UnityIntMedAdsAndroid.isForIntMed(placementId)) {
                UnityIntMedAdsAndroid.onIntClosed();
            } else {
                UnityAdsManager.onRewardedVideoClosed("Unity");
            }
        } else if (finishState == UnityAds.FinishState.ERROR) {
            if (UnityIntMedAdsAndroid.isForIntMed(placementId)) {
                UnityIntMedAdsAndroid.onIntFailedToShow();
            } else {
                UnityAdsManager.onRewardedVideoClosed("Unity");
            }
        }
    }
}
