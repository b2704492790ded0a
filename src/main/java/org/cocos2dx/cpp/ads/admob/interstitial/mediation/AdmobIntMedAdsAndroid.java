/*
 * Wraps one AdMob interstitial for the native game layer: loadIntAds requests an ad, showIntAd
 * displays it, and isIntAdLoaded reports whether one is held. All three reach mInterstitialAd
 * through runOnUiThread, so the field is read and written on the UI thread. The load and
 * full-screen callbacks report back through the native onInt methods. The field is set to null
 * when a load starts or fails, and when a shown ad is dismissed or fails to show, so a stored ad
 * is one that loaded and has not yet been used.
 */
package org.cocos2dx.cpp.ads.admob.interstitial.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class AdmobIntMedAdsAndroid
{
    private static final String TAG = AdmobIntMedAdsAndroid.class.getSimpleName();

    private static InterstitialAd mInterstitialAd = null;

    /**
     * Runs the check on the UI thread and blocks the caller on the latch until it has run. From a
     * background thread this waits for the UI thread. On the UI thread, runOnUiThread runs the
     * runnable at once, so the latch is already open. An interrupted wait returns whatever ret[0]
     * holds, which is false if the check has not run yet.
     */
    public static boolean isIntAdLoaded() {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] ret = new boolean[1];

        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ret[0] = getInterstitialAd()!=null;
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
                // Clearing first means isIntAdLoaded reports false while a request is in flight,
                // and any earlier unshown ad is dropped.
                setInterstitialAd(null);

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(AppActivity.getsActivity(),int_ad_unit_id, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // Keeps the field null on failure, so showIntAd does nothing until
                                // a later load succeeds.
                                setInterstitialAd(null);
                                onIntFailedToLoad();
                            }
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                // The ad is stored before native code is notified, so a show
                                // requested in response to onIntLoaded finds it.
                                setInterstitialAd(interstitialAd);
                                onIntLoaded();
                            }
                        });
            }
        });
    }

    public static void showIntAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runnable is already on the UI thread, so the check runs inline without
                // waiting.
                if (isIntAdLoaded()) {
                    // The callback is attached at each show, so the handlers below clear this ad
                    // and report to native code when it is dismissed or fails to show.
                    getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            setInterstitialAd(null);
                            onIntClosed();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            setInterstitialAd(null);
                            onIntFailedToShow();
                        }
                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Called when fullscreen content is shown.
                        }
                    });

                    getInterstitialAd().show(AppActivity.getsActivity());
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
