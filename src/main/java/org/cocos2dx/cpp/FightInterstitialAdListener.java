/*
 * Relays AppLovin MAX interstitial events to ApplovinMaxAdsFightManager. A successful load is
 * reported as loaded. A hidden ad is reported as closed, and then the next ad is requested. Load
 * and display failures both pass the MAX error code on as text.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class FightInterstitialAdListener implements MaxAdListener {

    private static String logTag = FightInterstitialAdListener.class.getSimpleName();

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdLoaded");
        ApplovinMaxAdsFightManager.onInterstitialAdLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdDisplayed");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdHidden");
        // Closure is reported before the reload starts, so the manager sees the close before any
        // callback from the new load can arrive.
        ApplovinMaxAdsFightManager.onInterstitialAdClosed();
        ApplovinMaxAdsFightManager.loadInterstitialAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Log.v(logTag, "FPG test onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.v(logTag, "FPG test onAdLoadFailed errorCode: " + maxError.getCode());
        // Load failures are reported but not retried here; of all these callbacks, only a hidden
        // ad or a display failure requests a new load.
        ApplovinMaxAdsFightManager.onInterstitialAdError("errorcode is " + maxError.getCode());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.v(logTag, "FPG test onAdDisplayFailed");
        ApplovinMaxAdsFightManager.onInterstitialAdError("errorcode is " + maxError.getCode());
        ApplovinMaxAdsFightManager.loadInterstitialAd();
    }
}
