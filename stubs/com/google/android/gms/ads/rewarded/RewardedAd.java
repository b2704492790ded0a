// Stand-in for the Google Mobile Ads SDK (no ad network here): a rewarded ad. Watched to the end, it grants
// the reward set for its ad unit (here one reward for every unit).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static final String REWARD_TYPE = "coins";
    public static final int REWARD_AMOUNT = 10;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(new RewardedAd(adUnitId), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (present(activity)) {
            // Rewards and closes at once; the SDK waits for viewing.
            listener.onUserEarnedReward(new RewardItem(REWARD_TYPE, REWARD_AMOUNT));
            dismiss();
        }
    }
}
