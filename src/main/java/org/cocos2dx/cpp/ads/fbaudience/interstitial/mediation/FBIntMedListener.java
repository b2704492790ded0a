/*
 * Audience Network calls this listener for one interstitial; of its five callbacks, only load
 * success, error and dismissal reach FBIntMedAdsAndroid, each through a static hook that takes no
 * arguments.
 */
package org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards Audience Network interstitial events to native code; display and impression events are
 * only logged.
 */
class FBIntMedListener implements InterstitialAdListener
{
    private final static String TAG = FBIntMedListener.class.getSimpleName();

    @Override
    public void onAdLoaded(Ad ad) {
        Log.v(TAG, "FPG test onAdLoaded");
        FBIntMedAdsAndroid.onIntLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error code and message are kept only in the log, and every onError, whatever its
        // cause, is reported to FBIntMedAdsAndroid as a load failure.
        Log.v(TAG, "FPG test onError errorCode: " + adError.getErrorCode() + " msg: " + adError.getErrorMessage());
        FBIntMedAdsAndroid.onIntFailedToLoad();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.v(TAG, "FPG test onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.v(TAG, "FPG test onLoggingImpression");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.v(TAG, "FPG test onInterstitialDismissed");
        FBIntMedAdsAndroid.onIntClosed();
    }
}
