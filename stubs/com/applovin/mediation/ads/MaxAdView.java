// Stand-in for the AppLovin MAX SDK (no ad network here): a banner view. A load with a non-empty ad unit id
// succeeds.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd banner for ad unit '" + adUnitId + "'");
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "No ad unit id"));
        } else {
            listener.onAdLoaded(new MaxAd("AppLovin"));
        }
    }

    /**
     * Only logs. AppLovin's banner view actually starts and stops refreshing its ads here.
     */
    public void startAutoRefresh() {
        Log.d(TAG, "startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.d(TAG, "stopAutoRefresh");
    }
}
