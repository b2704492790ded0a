/*
 * Receives MAX SDK events for the interstitial that ApplovinMaxIntMedAdsAndroid creates and logs
 * each one. It forwards load success, load failure, display failure and hide to the matching
 * native methods.
 */
package org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class ApplovinMaxIntMedListener implements MaxAdListener
{
    private final static String TAG = ApplovinMaxIntMedListener.class.getSimpleName();

    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdLoaded network name: " + ad.getNetworkName());
        ApplovinMaxIntMedAdsAndroid.onIntLoaded();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Logs the code, message and load failure info before reporting the failure to native
        // code.
        Log.v(TAG, "FPG test onAdLoadFailed errorCode: " + error.getCode() + " msg: " + error.getMessage() + " Info: " + error.getAdLoadFailureInfo());
        ApplovinMaxIntMedAdsAndroid.onIntFailedToLoad();
    }

    /**
     * Display and click are only logged. Native code learns that a show ended through onAdHidden
     * or onAdDisplayFailed.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.v(TAG, "FPG test onAdDisplayFailed");
        ApplovinMaxIntMedAdsAndroid.onIntFailedToShow();
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdHidden");
        ApplovinMaxIntMedAdsAndroid.onIntClosed();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        Log.v(TAG, "FPG test onAdClicked");
    }
}
