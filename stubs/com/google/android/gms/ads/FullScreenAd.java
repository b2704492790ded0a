// Stand-in for the Google Mobile Ads SDK (no ad network here): what the full-screen formats share.
// A load with a non-empty ad unit id succeeds; an ad shows once, within an hour of its load, and shows at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public abstract class FullScreenAd {
    private static final String TAG = "GoogleMobileAds";
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown = false;
    private final long loadedAt = SystemClock.elapsedRealtime();

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT extends FullScreenAd> void deliver(AdT ad, AdLoadCallback<AdT> callback) {
        Log.d(TAG, "load " + ad.getClass().getSimpleName() + " for ad unit '" + ad.adUnitId + "'");
        if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST));
        } else {
            // Delivered within load() here; the SDK calls back later.
            callback.onAdLoaded(ad);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; false, with the failure reported, when it was shown before or has expired. */
    protected boolean present(Activity activity) {
        Log.d(TAG, "show " + getClass().getSimpleName() + " for ad unit '" + adUnitId + "'");
        if (shown || SystemClock.elapsedRealtime() - loadedAt >= EXPIRY_MILLIS) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_INVALID_REQUEST));
            }
            return false;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        return true;
    }

    protected void dismiss() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
