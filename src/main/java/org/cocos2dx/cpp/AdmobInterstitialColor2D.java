/*
 * Holds one interstitial ad for the Color2D slot in a static field and connects it to native code.
 * loadInterstitialColor2DAd fetches an ad on the UI thread, storing it on success and clearing the
 * slot on failure. showInterstitialColor2DAd shows the stored ad and clears the slot once the ad
 * is dismissed or fails to show, so a fresh load is needed before the next show. Every outcome
 * reaches native code through the static native methods, tagged Interstitial_Color2D.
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

public class AdmobInterstitialColor2D {
    private static final String TAG = AdmobInterstitialColor2D.class.getSimpleName();
    private static AppActivity sActivity = AppActivity.getsActivity();

    /**
     * Non-null only between a successful load and the ad's dismissal or failure to show; the
     * availability check tests just this.
     */
    private static InterstitialAd mInterstitialAdColor2D = null;

    static AdRequest.Builder builder;

    private static final String interstitialColor2DAdName = "Interstitial_Color2D";

    /**
     * Empties the slot, so availability reads false until the next successful load.
     */
    public static void initInterstitialColor2DAd() {
        Log.v(TAG, "initInterstitialAd");
        mInterstitialAdColor2D = null;
        sActivity = AppActivity.getsActivity();
        builder = new AdRequest.Builder();
    }

    public static boolean isInterstitialColor2DAdsAvailable() {
        sActivity = AppActivity.getsActivity();
        // Blocks the caller until the UI thread has read the slot. When the caller is the UI
        // thread itself, runOnUiThread runs the task at once, so the latch is already at zero
        // before await.
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] adsAvailable = new boolean[1];
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adsAvailable[0] = AdmobInterstitialColor2D.getInterstitialAdColor2D() != null;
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

    public static void loadInterstitialColor2DAd(final String adUnitId) {
        Log.v(TAG, "loadInterstitialAd");
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                // The load is asynchronous; the callbacks below later set or clear the slot and
                // notify native code.
                InterstitialAd.load(AppActivity.getsActivity(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdmobInterstitialColor2D.setInterstitialAdColor2D(null);
                        onFireAdmobInterstitialColor2DAdFailedToLoad(interstitialColor2DAdName);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        AdmobInterstitialColor2D.setInterstitialAdColor2D(interstitialAd);
                        onFireAdmobInterstitialColor2DAdLoaded(interstitialColor2DAdName);
                    }
                });
            }
        });
    }

    public static void showInterstitialColor2DAd(){
        sActivity = AppActivity.getsActivity();
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Already on the UI thread here, so this check runs inline without waiting.
                if (isInterstitialColor2DAdsAvailable()) {
                    // The callback is attached before show so that both dismissal and a failure to
                    // show reach it.
                    getInterstitialAdColor2D().setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clearing after dismissal makes the next availability check
                                    // false until another load completes.
                                    AdmobInterstitialColor2D.setInterstitialAdColor2D(null);
                                    onFireAdmobInterstitialColor2DAdClosed(interstitialColor2DAdName);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                                    super.onAdFailedToShowFullScreenContent(e);
                                    // An ad that can't be shown is dropped, and the game is told it
                                    // closed.
                                    AdmobInterstitialColor2D.setInterstitialAdColor2D(null);
                                    onFireAdmobInterstitialColor2DAdClosed(interstitialColor2DAdName);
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
                    getInterstitialAdColor2D().show(AppActivity.getsActivity());
                }
                else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    public static native void onFireAdmobInterstitialColor2DAdClosed(String adName);
    public static native void onFireAdmobInterstitialColor2DAdFailedToLoad(String adName);
    public static native void onFireAdmobInterstitialColor2DAdLoaded(String adName);

    static InterstitialAd getInterstitialAdColor2D() {
        return mInterstitialAdColor2D;
    }

    static void setInterstitialAdColor2D(InterstitialAd interstitialAdColor2D) {
        AdmobInterstitialColor2D.mInterstitialAdColor2D = interstitialAdColor2D;
    }

}
