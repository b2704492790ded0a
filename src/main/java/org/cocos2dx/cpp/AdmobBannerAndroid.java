/*
 * Manages one shared AdMob banner view for the activity. initBannerAd builds the view and attaches
 * AdmobBannerListener, loadBannerAd requests content for a unit id, and showBannerAd pins the view
 * to the top or bottom of the content frame once an ad has loaded. isAdLoaded is the state shared
 * with the listener, which sets it on each load result, and showBannerAd does nothing until it is
 * true. initBannerAd must run before the other calls, because they use the view it creates.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAndroid {
    private static final String TAG = AdmobBannerAndroid.class.getSimpleName();

    /**
     * Read once, when the class initializes, so AppActivity must already hold its activity before
     * any method here is first used.
     */
    private static AppActivity sActivity = AppActivity.getsActivity();

    private static AdView mAdView = null;

    /**
     * Written by the listener on the UI thread and read on whatever thread calls showBannerAd,
     * hence volatile.
     */
    public static volatile boolean isAdLoaded = false;

    public static void initBannerAd(){
        mAdView = new AdView(sActivity);
        mAdView.setAdSize(AdSize.BANNER);

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdmobBannerAndroid.getAdView().setAdListener(new AdmobBannerListener());
            }
        });
    }

    public static boolean isBannerAdsAvailable() {
        // True only after init has built the view and the listener has seen a successful load.
        if (mAdView == null || !isAdLoaded) {
            return false;
        }
        return true;
    }

    public static void loadBannerAd(final String adUnitId) {
        Log.v(TAG, "Banner loadBannerAd: " + adUnitId);
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdmobBannerAndroid.getAdView().setAdUnitId(adUnitId);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdmobBannerAndroid.getAdView().loadAd(builder.build());
            }
        });
    }

    public static void removeBannerAd(){
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdmobBannerAndroid.getAdView() != null && AdmobBannerAndroid.getAdView().getParent() != null) {
                    ((ViewGroup) AdmobBannerAndroid.getAdView().getParent()).removeView(AdmobBannerAndroid.getAdView());
                }
            }
        });
    }

    public static void showBannerAd(final int position) {
        if (isBannerAdsAvailable()) {
            sActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runs at once because the code is already on the UI thread, so the view
                    // is detached before addView; adding a view that still has a parent throws.
                    removeBannerAd();

                    FrameLayout container = AdmobBannerAndroid.getActivity().findViewById(android.R.id.content);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Top is the fallback: position 0 gives top, 1 gives bottom, and any other
                    // value, such as 5, falls to default and keeps top.
                    params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                    switch (position) {
                        case 0:
                            params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                            break;
                            case 1:
                                params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                                break;
                            default:
                                break;
                    }

                    AdmobBannerAndroid.getAdView().setLayoutParams(params);
                    container.addView(AdmobBannerAndroid.getAdView());

                }
            });
        }
    }

    static AdView  getAdView(){
        return mAdView;
    }

    static AppActivity getActivity(){
        return sActivity;
    }
}
