/*
 * Holds one rewarded ad for the Island slot and drives it from native code. loadRewardedIslandAd
 * fetches and stores the ad, isRewardedIslandAdsAvailable reports whether one is held, and
 * showRewardedIslandAd shows it and passes any earned reward back with its type and amount. The
 * slot is cleared on load failure, dismissal or failure to show, so another load is needed after
 * each show. Unlike the interstitial classes, the availability check for a show runs on the
 * caller's thread before the show is posted to the UI thread.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.CountDownLatch;

public class AdmobRewardedIsland {
    private static final String TAG = AdmobRewardedIsland.class.getSimpleName();

    private static AppActivity sActivity = AppActivity.getsActivity();

    private static final String rewardedIslandAdName = "Rewarded_Island";

    /**
     * Null whenever no loaded, unshown ad is held; read and written on the UI thread.
     */
    private static RewardedAd mRewardedAd = null;

    /**
     * Only empties the slot; the activity is picked up from AppActivity elsewhere.
     */
    public static void initRewardedIslandAd() {
        mRewardedAd = null;
    }

    public static boolean isRewardedIslandAdsAvailable() {
        sActivity = AppActivity.getsActivity();
        // Makes the calling thread wait until the UI thread has read the slot. If the caller is
        // the UI thread, runOnUiThread runs the task inline and the latch is already open.
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] adsAvailable = new boolean[1];
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adsAvailable[0] = AdmobRewardedIsland.getRewardedAd() != null;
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

    public static void loadRewardedIslandAd(final String adUnitId) {
        Log.v(TAG, "loadRewardedIslandAd load called: " + adUnitId);
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdRequest adRequest = new AdRequest.Builder().build();
                // Completion arrives later through this callback; until then the slot keeps its
                // previous value.
                RewardedAd.load(AppActivity.getsActivity(), adUnitId, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdmobRewardedIsland.setRewardedAd(null);
                        Log.v(TAG, "loadRewardedIslandAd onRewardedAdFailedToLoad code: " + loadAdError.getCode());
                        onFireAdmobRewardedIslandAdFailedToLoad(rewardedIslandAdName);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        AdmobRewardedIsland.setRewardedAd(rewardedAd);
                        Log.v(TAG, "loadRewardedIslandAd onRewardedAdLoaded");
                        onFireAdmobRewardedIslandAdLoaded(rewardedIslandAdName);
                    }
                });
            }
        });
        // Logged right after the task is posted, before the load itself has run.
        Log.v(TAG, "loadRewardedIslandAd load called 7");
    }

    public static void showRewardedIslandAd() {
        Log.v(TAG, "showRewardedIslandAd");

        // Runs on the calling thread and waits for the UI thread, so when called from another
        // thread, the UI thread must be free to run the check.
        if (isRewardedIslandAdsAvailable()) {
            sActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The slot may have been cleared since the check above.
                    if (getRewardedAd() == null) {
                        return;
                    }
                    // Set before show so that both dismissal and a failure to show clear the slot.
                    getRewardedAd().setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdmobRewardedIsland.setRewardedAd(null);
                                onFireAdmobRewardedIslandAdClosed(rewardedIslandAdName);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                                super.onAdFailedToShowFullScreenContent(e);
                                // An ad that can't be shown is dropped, and the game is told it
                                // closed, with no reward.
                                AdmobRewardedIsland.setRewardedAd(null);
                                onFireAdmobRewardedIslandAdClosed(rewardedIslandAdName);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        }
                    );

                    // The reward amount arrives from the SDK as an int and is widened to double
                    // for native code, so 10 becomes 10.0.
                    getRewardedAd().show(AppActivity.getsActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem item) {
                            String rewardType = item.getType();
                            double rewardAmount = item.getAmount();
                            onFireAdMobRewardedIslandRewarded(rewardedIslandAdName, rewardType, rewardAmount);
                        }
                    });
                }
            });
        }
    }

    public static native void onFireAdMobRewardedIslandRewarded(String adName, String rewardType, double rewardAmount);
    public static native void onFireAdmobRewardedIslandAdClosed(String adName);
    public static native void onFireAdmobRewardedIslandAdFailedToLoad(String adName);
    public static native void onFireAdmobRewardedIslandAdLoaded(String adName);

    /**
     * Exposes the log tag to other classes in the package.
     */
    static String getTag(){
        return TAG;
    }

    static RewardedAd getRewardedAd() {
        return mRewardedAd;
    }

    static void setRewardedAd(RewardedAd mRewardedAd) {
        AdmobRewardedIsland.mRewardedAd = mRewardedAd;
    }
}
