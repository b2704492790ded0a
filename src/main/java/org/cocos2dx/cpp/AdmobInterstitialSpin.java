/*
 * Keeps a single interstitial ad for the Spin slot in a static field and links it to native code.
 * loadInterstitialSpinAd asks for an ad on the UI thread and stores it on success or clears the
 * slot on failure. showInterstitialSpinAd displays the held ad and clears the slot when it is
 * dismissed or fails to show, so the game must load again before another show. Results go to
 * native code through the static native methods, tagged Interstitial_spin.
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

public class AdmobInterstitialSpin {
    private static final String TAG = AdmobInterstitialSpin.class.getSimpleName();
    private static AppActivity sActivity = AppActivity.getsActivity();

    /**
     * Holds an ad only from a successful load until dismissal or failure to show; availability is
     * simply a non-null test.
     */
    private static InterstitialAd mInterstitialAdSpin = null;

    static AdRequest.Builder builder;

    private static final String interstitialSpinAdName = "Interstitial_spin";


    /**
     * Resets the slot to empty, so nothing is reported available until a load succeeds.
     */
    public static void initInterstitialSpinAd() {
        Log.v(TAG, "initInterstitialAd");
        mInterstitialAdSpin = null;
        sActivity = AppActivity.getsActivity();
        builder = new AdRequest.Builder();
    }

    public static boolean isInterstitialSpinAdsAvailable() {
        sActivity = AppActivity.getsActivity();
        // The calling thread waits here until the UI thread has read the slot. A call made on the
        // UI thread runs the task inline through runOnUiThread, so the count is already zero when
        // await runs.
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] adsAvailable = new boolean[1];
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adsAvailable[0] = AdmobInterstitialSpin.getInterstitialAdSpin() != null;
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

    public static void loadInterstitialSpinAd(final String adUnitId) {
        Log.v(TAG, "loadInterstitialAd");
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                // Asynchronous: one of the callbacks below later stores or clears the ad and
                // informs native code.
                InterstitialAd.load(AppActivity.getsActivity(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdmobInterstitialSpin.setInterstitialAdSpin(null);
                        onFireAdmobInterstitialSpinAdFailedToLoad(interstitialSpinAdName);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        AdmobInterstitialSpin.setInterstitialAdSpin(interstitialAd);
                        onFireAdmobInterstitialSpinAdLoaded(interstitialSpinAdName);
                    }
                });
            }
        });
    }

    public static void showInterstitialSpinAd(){
        sActivity = AppActivity.getsActivity();
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Running on the UI thread, the check completes immediately rather than waiting.
                if (isInterstitialSpinAdsAvailable()) {
                    // Registered before show so that dismissal and a failure to show are both
                    // handled.
                    getInterstitialAdSpin().setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Releasing the ad after dismissal means availability stays
                                    // false until a new load completes.
                                    AdmobInterstitialSpin.setInterstitialAdSpin(null);
                                    onFireAdmobInterstitialSpinAdClosed(interstitialSpinAdName);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                                    super.onAdFailedToShowFullScreenContent(e);
                                    // An ad that can't be shown is dropped, and the game is told it
                                    // closed.
                                    AdmobInterstitialSpin.setInterstitialAdSpin(null);
                                    onFireAdmobInterstitialSpinAdClosed(interstitialSpinAdName);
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
                    getInterstitialAdSpin().show(AppActivity.getsActivity());
                }
                else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    public static native void onFireAdmobInterstitialSpinAdClosed(String adName);
    public static native void onFireAdmobInterstitialSpinAdFailedToLoad(String adName);
    public static native void onFireAdmobInterstitialSpinAdLoaded(String adName);

    static InterstitialAd getInterstitialAdSpin() {
        return mInterstitialAdSpin;
    }

    static void setInterstitialAdSpin(InterstitialAd interstitialAdSpin) {
        AdmobInterstitialSpin.mInterstitialAdSpin = interstitialAdSpin;
    }

}
