/*
 * Manages one Audience Network interstitial for the native game layer. loadIntAds builds and loads
 * a new ad for a placement, isIntAdLoaded asks that ad whether it has loaded, and showIntAd shows
 * it when it has. Each access to mInterstitialAd is posted to the UI thread. Events go to the
 * FBIntMedListener that is attached through the load config.
 */
package org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation;

import com.facebook.ads.InterstitialAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class FBIntMedAdsAndroid
{
    private static final String TAG = FBIntMedAdsAndroid.class.getSimpleName();

    private static InterstitialAd mInterstitialAd = null;

    /**
     * Needs both a held instance and isAdLoaded(). The calling thread waits on the latch until the
     * UI thread has run the check.
     */
    public static boolean isIntAdLoaded() {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] ret = new boolean[1];

        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ret[0] = (getInterstitialAd()!=null && getInterstitialAd().isAdLoaded());
                latch.countDown();
            }
        });

        try {
            latch.await();
        }
        catch (final InterruptedException x) {
            latch.countDown();
        }
        return ret[0];
    }

    public static void loadIntAds(final String int_ad_unit_id)
    {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each load builds a new InterstitialAd for the given placement, replacing and
                // destroying any earlier one.
                if (getInterstitialAd() != null) {
                    getInterstitialAd().destroy();
                }
                setInterstitialAd(null);
                setInterstitialAd(new InterstitialAd(AppActivity.getsActivity(), int_ad_unit_id));

                // Load the ad
                getInterstitialAd().loadAd(getInterstitialAd().buildLoadAdConfig().withAdListener(
                        new FBIntMedListener()).build());
            }
        });
    }

    public static void showIntAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs inline because the runnable is already on the UI thread. Without a
                // loaded ad, nothing is shown.
                if (isIntAdLoaded()) {

                    getInterstitialAd().show();
                }
            }
        });
    }

    static InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    static void setInterstitialAd(InterstitialAd ad) {
        mInterstitialAd = ad;
    }

    public static native void onIntLoaded();
    public static native void onIntFailedToLoad();
    public static native void onIntClosed();
    public static native void onIntFailedToShow();
}
