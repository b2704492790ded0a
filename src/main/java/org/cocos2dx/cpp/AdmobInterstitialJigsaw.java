/*
 * Keeps one interstitial ad for the Jigsaw slot in a static field and bridges it to native code.
 * loadInterstitialJigsawAd requests an ad on the UI thread, then stores it on success or clears
 * the slot on failure. showInterstitialJigsawAd displays the stored ad and empties the slot once
 * the ad is dismissed or fails to show, so each show needs a new load first. Load and close
 * outcomes are reported through the static native methods, tagged Interstitial_Jigsaw.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.CountDownLatch;

public class AdmobInterstitialJigsaw {
    private static final String TAG = AdmobInterstitialJigsaw.class.getSimpleName();
    private static AppActivity sActivity = AppActivity.getsActivity();

    /**
     * Set only by a successful load and cleared by load failure, dismissal or failure to show;
     * availability means just "non-null".
     */
    private static InterstitialAd mInterstitialAdJigsaw = null;

    static AdRequest.Builder builder;

    private static final String interstitialJigsawAdName = "Interstitial_Jigsaw";


    /**
     * Drops any held ad, so the slot reads empty until a load succeeds.
     */
    public static void initInterstitialJigsawAd() {
        Log.v(TAG, "initInterstitialAd");
        mInterstitialAdJigsaw = null;
        sActivity = AppActivity.getsActivity();
        builder = new AdRequest.Builder();
    }

    public static boolean isInterstitialJigsawAdsAvailable() {
        sActivity = AppActivity.getsActivity();
        // The caller waits on this latch until the UI thread has checked the slot. If the caller
        // is on the UI thread, runOnUiThread runs the task inline and the latch opens before await
        // is reached.
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] adsAvailable = new boolean[1];
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adsAvailable[0] = AdmobInterstitialJigsaw.getInterstitialAdJigsaw() != null;
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            latch.countDown();
        }

        return adsAvailable[0];
    }

    public static void loadInterstitialJigsawAd(final String adUnitId) {
        Log.v(TAG, "loadInterstitialAd");
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                // Results arrive later through this callback, which fills or empties the slot and
                // tells native code.
                InterstitialAd.load(AppActivity.getsActivity(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdmobInterstitialJigsaw.setInterstitialAdJigsaw(null);
                        onFireAdmobInterstitialJigsawAdFailedToLoad(interstitialJigsawAdName);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        AdmobInterstitialJigsaw.setInterstitialAdJigsaw(interstitialAd);
                        onFireAdmobInterstitialJigsawAdLoaded(interstitialJigsawAdName);
                    }
                });
            }
        });
    }

    public static void showInterstitialJigsawAd(){
        sActivity = AppActivity.getsActivity();
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This code runs on the UI thread, so the availability check completes inline.
                if (isInterstitialJigsawAdsAvailable()) {
                    // Attached before show so that dismissal and a failure to show both clear the
                    // slot.
                    getInterstitialAdJigsaw().setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Once dismissed, the ad is released; the next show finds
                                    // nothing until another load finishes.
                                    AdmobInterstitialJigsaw.setInterstitialAdJigsaw(null);
                                    onFireAdmobInterstitialJigsawAdClosed(interstitialJigsawAdName);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                                    super.onAdFailedToShowFullScreenContent(e);
                                    // An ad that can't be shown is dropped, and the game is told it
                                    // closed.
                                    AdmobInterstitialJigsaw.setInterstitialAdJigsaw(null);
                                    onFireAdmobInterstitialJigsawAdClosed(interstitialJigsawAdName);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                    getInterstitialAdJigsaw().show(AppActivity.getsActivity());
                }
                else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    public static native void onFireAdmobInterstitialJigsawAdClosed(String adName);
    public static native void onFireAdmobInterstitialJigsawAdFailedToLoad(String adName);
    public static native void onFireAdmobInterstitialJigsawAdLoaded(String adName);

    static InterstitialAd getInterstitialAdJigsaw() {
        return mInterstitialAdJigsaw;
    }

    static void setInterstitialAdJigsaw(InterstitialAd interstitialAdJigsaw) {
        AdmobInterstitialJigsaw.mInterstitialAdJigsaw = interstitialAdJigsaw;
    }

}
