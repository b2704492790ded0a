// Stand-in for the Google Mobile Ads SDK (no ad network here): a banner view. A load with a non-empty ad unit id succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final String TAG = "GoogleMobileAds";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "load banner " + adSize + " for ad unit '" + adUnitId + "'");
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(new LoadAdError(FullScreenAd.ERROR_CODE_INVALID_REQUEST));
        } else {
            // Reported within loadAd here; the SDK reports the load later.
            adListener.onAdLoaded();
        }
    }
}
