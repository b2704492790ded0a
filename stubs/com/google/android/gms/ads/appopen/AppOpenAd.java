// Stand-in for the Google Mobile Ads SDK (no ad network here): an app open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // The callback runs before load returns here, while the real SDK fetches the ad over the
        // network and reports later.
        deliver(new AppOpenAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        if (present(activity)) {
            // Dismissal follows the show at once here; the real ad reports it only when the user
            // closes it.
            dismiss();
        }
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
