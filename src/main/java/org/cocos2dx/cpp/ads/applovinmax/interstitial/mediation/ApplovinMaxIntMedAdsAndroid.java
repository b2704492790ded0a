/*
 * Drives one AppLovin MAX interstitial for the native game layer through load, readiness-check and
 * show calls, each posted to the UI thread. loadIntAds replaces the held MaxInterstitialAd with a
 * new one for the given unit id and attaches a new ApplovinMaxIntMedListener. That listener relays
 * load, display-failure and hide events to the native onInt methods. showIntAd acts only when the
 * held ad reports ready.
 */
package org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ApplovinMaxAdsManager;

public class ApplovinMaxIntMedAdsAndroid
{
    private static final String TAG = ApplovinMaxIntMedAdsAndroid.class.getSimpleName();

    private static MaxInterstitialAd mInterstitialAd = null;

    /**
     * Only forwards to ApplovinMaxAdsManager.initApplovinMax.
     */
    public static void initApplovinMax() {

        ApplovinMaxAdsManager.initApplovinMax();
    }

    /**
     * Ready needs both a held instance and isReady(), so an ad whose load is still running or has
     * failed reports false. The caller waits on the latch until the UI thread has run the check.
     */
    public static boolean isIntAdLoaded() {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] ret = new boolean[1];

        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ret[0] = (getInterstitialAd() != null && getInterstitialAd().isReady());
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
                // Any previous ad is destroyed and replaced with a new instance per load, so the
                // listener only sees events for the latest unit id.
                if (getInterstitialAd() != null) {
                    getInterstitialAd().destroy();
                }
                setInterstitialAd(null);
                setInterstitialAd(new MaxInterstitialAd(int_ad_unit_id, AppActivity.getsActivity()));
                getInterstitialAd().setListener(new ApplovinMaxIntMedListener());
                // Load the ad
                getInterstitialAd().loadAd();

            }
        });
    }

    public static void showIntAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This check runs inline on the UI thread. If no ad is ready, the call is dropped
                // and no native callback fires.
                if (isIntAdLoaded()) {

                    getInterstitialAd().showAd();
                }
            }
        });
    }

    static MaxInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    static void setInterstitialAd(MaxInterstitialAd ad) {
        mInterstitialAd = ad;
    }

    public static native void onIntLoaded();
    public static native void onIntFailedToLoad();
    public static native void onIntClosed();
    public static native void onIntFailedToShow();
}
