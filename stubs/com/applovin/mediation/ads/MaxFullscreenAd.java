// Stand-in for the AppLovin MAX SDK (no ad network here): what the interstitial and rewarded ads share.
// A load with a non-empty ad unit id succeeds; a shown ad is no longer ready.
package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd = null;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + getClass().getSimpleName() + " for ad unit '" + adUnitId + "'");
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadedAd = null;
            listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "No ad unit id"));
        } else {
            loadedAd = new MaxAd("AppLovin");
            listener.onAdLoaded(loadedAd);
        }
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Display, reward and hide all happen within this call; in the SDK they follow as the user
     * watches.
     */
    public void showAd() {
        Log.d(TAG, "showAd " + getClass().getSimpleName() + " for ad unit '" + adUnitId + "'");
        MaxAd ad = loadedAd;
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError(MaxError.INVALID_AD_UNIT_ID, "No ad is ready"));
            return;
        }
        loadedAd = null;
        listener.onAdDisplayed(ad);
        onWatched(ad, listener);
        listener.onAdHidden(ad);
    }

    /** Releases the ad: it is no longer ready and reports nothing more. */
    public void destroy() {
        loadedAd = null;
        listener = null;
    }

    /** What happens between display and hide; a rewarded ad grants its reward here. */
    protected void onWatched(MaxAd ad, MaxAdListener listener) {
    }
}
