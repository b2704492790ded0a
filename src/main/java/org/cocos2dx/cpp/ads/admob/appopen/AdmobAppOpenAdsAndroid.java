/*
 * Loads and shows one AdMob app-open ad for the native game layer and keeps it in the public
 * static appOpenAd field. AdmobAppOpenLoadCallback fills that field when a load succeeds.
 * loadAppOpenAds skips the request while an ad is held. showAppOpenAd shows the ad on the UI
 * thread only once the field is non-null. Load results reach native code through onAppOpenAdLoaded
 * and onAppOpenAdFailedToLoad, which the load callback calls.
 */
package org.cocos2dx.cpp.ads.admob.appopen;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class AdmobAppOpenAdsAndroid
{
    private final static String TAG = AdmobAppOpenAdsAndroid.class.getSimpleName();

    /**
     * AdmobAppOpenLoadCallback.onAdLoaded writes this field, and isAppOpenAdLoaded reads null as
     * no ad loaded.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Kept in a static field so the callback object passed to AppOpenAd.load stays referenced
     * after loadAppOpenAds returns.
     */
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private static AdRequest getAdRequest()
    {
        return new AdRequest.Builder().build();
    }

    /**
     * Reads the field on the calling thread. The latch is counted down before await, so await
     * returns at once and the result is just whether appOpenAd is non-null.
     */
    public static boolean isAppOpenAdLoaded() {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] ret = new boolean[1];
        ret[0] = (appOpenAd != null);
        latch.countDown();
        try {
            latch.await();
        }
        catch (final InterruptedException x) {
            latch.countDown();
        }
        return ret[0];
    }

    public static void loadAppOpenAds(String app_open_ad_unit_id)
    {
        Log.v(TAG, "AppOpen Ad loadAppOpenAds");

        // While an ad is held no new request is made, so repeated calls before a show do not
        // replace it.
        if(isAppOpenAdLoaded()) { return; }
        Log.v(TAG, "AppOpen 2");

        AdRequest request = getAdRequest();
        loadCallback = new AdmobAppOpenLoadCallback();

        // Requests a landscape ad. The result arrives later through AdmobAppOpenLoadCallback, not
        // as a return value.
        AppOpenAd.load(AppActivity.getsActivity(), app_open_ad_unit_id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);

        Log.v(TAG, "AppOpen 3");
    }

    public static void showAppOpenAd() {
        Log.v(TAG, "AppOpen Ad showAppOpenAd");
        final AdmobAppOpenFullScreenCallback fullScreenCallback = new AdmobAppOpenFullScreenCallback();

        // The show happens on the UI thread, and the loaded check runs there too, so a call with
        // no ad held does nothing.
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isAppOpenAdLoaded()) {
                    appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                    appOpenAd.show(AppActivity.getsActivity());
                }
            }
        });
    }

    /**
     * These are implemented in native code, and the Java side calls them only to report ad events.
     */
    public static native void onAppOpenAdLoaded();
    public static native void onAppOpenAdFailedToLoad();
    public static native void onAppOpenAdClosed();
    public static native void onAppOpenAdFailedToShow();
    public static native void onAppOpenAdShow();

}
