package org.cocos2dx.cpp;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.ads.unity.interstitial.mediation.UnityIntMedAdsAndroid;

/**
 * All Unity Ads events are logged. Only a completed finish is forwarded, to UnityIntMedAdsAndroid.
 */
class UnityAdsListener implements IUnityAdsListener {
    private static final String TAG = "s";

    @Override
    public void onUnityAdsReady(final String s) {
        Log.v(TAG, "FPG test onUnityAdsReady placementId: " + s);
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String s) {
        Log.v(TAG, "FPG test onUnityAdsReady error: " + unityAdsError.name() + " message: " + s);
    }

    @Override
    public void onUnityAdsStart(final String s) {
        Log.v(TAG, "FPG test onUnityAdsReady placementId: " + s);
    }

    @Override
    public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState finishState) {
        Log.v(TAG, "FPG test unity ads placement: " + placementId + " state: " + finishState);
        // Only COMPLETED reports onIntClosed. SKIPPED and ERROR finishes send nothing, so those
        // placements never report a close.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            UnityIntMedAdsAndroid.onIntClosed(placementId);
        } else if (finishState == UnityAds.FinishState.SKIPPED) {

        } else if (finishState == UnityAds.FinishState.ERROR) {

        }
    }
}
