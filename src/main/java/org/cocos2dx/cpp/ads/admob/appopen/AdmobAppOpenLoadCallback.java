package org.cocos2dx.cpp.ads.admob.appopen;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load results for the app open ad; it stores the ad before notifying native code so a show
 * triggered from that callback finds it.
 */
class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    private final static String TAG = AdmobAppOpenLoadCallback.class.getSimpleName();

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // Called when an app open ad has loaded.
        AdmobAppOpenAdsAndroid.appOpenAd = appOpenAd;
        Log.v(TAG, "onAppOpenAdLoaded");
        AdmobAppOpenAdsAndroid.onAppOpenAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
        Log.v(TAG, "onAppOpenAdFailedToLoad");
        // appOpenAd is left as it was, so an earlier loaded ad is not discarded by a failed
        // reload.
        AdmobAppOpenAdsAndroid.onAppOpenAdFailedToLoad();
    }
}
