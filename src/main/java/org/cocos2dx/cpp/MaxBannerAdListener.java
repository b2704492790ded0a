/*
 * Tracks AppLovin MAX banner load state for ApplovinMaxAdsManager. A successful load sets the
 * manager's isBannerAdLoaded flag and a failed load clears it. The other six callbacks only log.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class MaxBannerAdListener implements MaxAdViewAdListener {

    private static String logTag = MaxBannerAdListener.class.getSimpleName();

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.v(logTag, "FPG test onAdExpanded");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.v(logTag, "FPG test onAdCollapsed");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.v(logTag, "FPG test onAdClicked");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Only the flag changes; nothing here calls native code, so the load becomes visible only
        // through that flag.
        ApplovinMaxAdsManager.isBannerAdLoaded = true;
        Log.v(logTag, "FPG test onAdLoaded");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.v(logTag, "FPG test onAdHidden");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed reload clears the flag even if an earlier banner had loaded.
        ApplovinMaxAdsManager.isBannerAdLoaded = false;
        Log.v(logTag, "FPG test onAdLoadFailed errorCode: " + error.getCode());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.v(logTag, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.v(logTag, "FPG test onAdDisplayFailed errorCode: " + error.getCode());
    }
}
