package org.cocos2dx.cpp.ads.admob.appopen;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show results for the app open ad; a dismissed or failed ad is cleared so the next
 * loadAppOpenAds loads a new one.
 */
class AdmobAppOpenFullScreenCallback extends FullScreenContentCallback
{
    private final static String TAG = AdmobAppOpenFullScreenCallback.class.getSimpleName();

    @Override
    public void onAdShowedFullScreenContent() {
        Log.v(TAG, "onAppOpenAdShow");
        AdmobAppOpenAdsAndroid.onAppOpenAdShow();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.v(TAG, "onAppOpenAdClosed");
        // Cleared before onAppOpenAdClosed runs, so code reacting to the close already sees no ad
        // and can load a new one.
        AdmobAppOpenAdsAndroid.appOpenAd = null;
        AdmobAppOpenAdsAndroid.onAppOpenAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.v(TAG, "onAppOpenAdFailedToShow");
        // Same order as on dismiss: a failed show also discards the ad before native code hears of
        // it.
        AdmobAppOpenAdsAndroid.appOpenAd = null;
        AdmobAppOpenAdsAndroid.onAppOpenAdFailedToShow();
    }
}
