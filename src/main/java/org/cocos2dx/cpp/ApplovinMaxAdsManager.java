/*
 * Wraps the AppLovin MAX SDK for the native layer: it initialises the SDK with the "max" mediation
 * provider and keeps one banner view, one interstitial and one rewarded ad in static fields, each
 * wired to a shared listener. Every init, load, show and remove step is posted to the UI thread
 * through runOnUiThread, while the is* checks read the fields on the calling thread. Each init
 * method must run before the matching load or show, since those dereference the field it sets. A
 * banner is shown by adding its view to the activity's content frame and removed by detaching it.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class ApplovinMaxAdsManager {

    private static String TAG = ApplovinMaxAdsManager.class.getSimpleName();

    /**
     * Each is null until its init runnable runs.
     */
    private static MaxAdView bannerAdView;
    private static MaxRewardedAd rewardedAd;
    private static MaxInterstitialAd interstitialAd;
    /**
     * One listener of each kind, created at class load and reused for every ad object the init
     * methods create.
     */
    private static RewardedAdListener applovinMaxRewardedAdsListener = new RewardedAdListener();
    private static MaxInterstitialAdListener applovinMaxInterstitialAdsListener = new MaxInterstitialAdListener();
    private static MaxBannerAdListener applovinMaxBannerAdsListener = new MaxBannerAdListener();
    public static boolean isBannerAdLoaded = false;

    public ApplovinMaxAdsManager() {

    }

    /**
     * Sets the mediation provider before initializeSdk; the completion callback only logs whether
     * the SDK is enabled, and isApplovinMaxInitialized reads the same flag.
     */
    public static void initApplovinMax() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AppLovinSdk.getInstance(AppActivity.getsActivity()).setMediationProvider( "max" );
                Log.v(getTAG(), "FPG test 1 applovin sdk: " + AppLovinSdk.getInstance(AppActivity.getsActivity()).isEnabled());
                AppLovinSdk.initializeSdk( AppActivity.getsActivity(), new AppLovinSdk.SdkInitializationListener()
                {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                    {
                        Log.v(getTAG(), "FPG test 2 applovin sdk: " + AppLovinSdk.getInstance(AppActivity.getsActivity()).isEnabled());

                    }
                } );
            }
        });
    }
    /**
     * Each call builds a fresh banner view and replaces the stored one.
     */
    public static void initBannerAd (final String adUnitIdOfBannerAd) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                setBannerAdView(new MaxAdView(adUnitIdOfBannerAd, AppActivity.getsActivity()));
                getBannerAdView().setListener(getApplovinMaxBannerAdsListener());

            }
        });
    }

    public static void initInterstitialAd (final String adUnitIdOfInterstitialAd) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                setInterstitialAd(new MaxInterstitialAd(adUnitIdOfInterstitialAd, AppActivity.getsActivity()));
                getInterstitialAd().setListener(getApplovinMaxInterstitialAdsListener());
            }
        });
    }

    public static void initRewardedAd (final String adUnitIdOfRewardedAd) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                // Rewarded ads come from the getInstance factory keyed by ad unit ID, while
                // interstitials are constructed directly.
                setRewardedAd(MaxRewardedAd.getInstance( adUnitIdOfRewardedAd, AppActivity.getsActivity()));
                getRewardedAd().setListener(getApplovinMaxRewardedAdsListener());

            }
        });
    }

    public static boolean isApplovinMaxInitialized() {
        return AppLovinSdk.getInstance(AppActivity.getsActivity()).isEnabled();
    }

    /**
     * True once a banner view exists, even if no ad has loaded into it.
     */
    public static boolean isBannerAdsAvailable() {
        if(bannerAdView != null) {
            return true;
        }
        return false;
    }

    /**
     * False before initInterstitialAd has run; afterwards the SDK's own readiness, and
     * isRewardedAdLoaded below works the same way.
     */
    public static boolean isInterstitialAdLoaded() {
        if(interstitialAd == null)
            return false;
        return interstitialAd.isReady();
    }

    public static boolean isRewardedAdLoaded() {
        if(rewardedAd == null)
            return false;
        return rewardedAd.isReady();
    }

    /**
     * Requires initBannerAd to have run first, as the view is dereferenced without a null check.
     */
    public static void loadBannerAd () {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                getBannerAdView().loadAd();
            }
        });
    }

    public static void loadInterstitialAd () {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                getInterstitialAd().loadAd();
            }
        });
    }

    public static void loadRewardedAd () {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                getRewardedAd().loadAd();
            }
        });
    }

    /**
     * Detaches only a view that has a parent; it stops refresh and hides the view first, and the
     * view itself is kept so showBannerAd can add it again.
     */
    public static void removeBannerAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                if(getBannerAdView() != null && getBannerAdView().getParent() != null){
                    getBannerAdView().stopAutoRefresh();
                    getBannerAdView().setVisibility(View.GONE);
                    ((ViewGroup) getBannerAdView().getParent()).removeView(getBannerAdView());
                }
            }
        });
    }
    /**
     * Position 0 places the banner at the top, 1 at the bottom, and any other value falls back to
     * the top; the banner spans the full width with the height of the banner_height dimension.
     */
    public static void showBannerAd(int position) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                // Does nothing until initBannerAd has created the view.
                if(isBannerAdsAvailable()) {
                    // Runs at once, as this is the UI thread, so a banner still shown is detached
                    // before addView below.
                    removeBannerAd();
                    // android.R.id.content is the activity's root content frame, a FrameLayout, so
                    // FrameLayout.LayoutParams and their gravity apply.
                    FrameLayout content = AppActivity.getsActivity().findViewById(android.R.id.content);

                    // getDimensionPixelSize already converts the dp value to pixels.
                    int height_px = AppActivity.getsActivity().getResources().getDimensionPixelSize(R.dimen.banner_height);
                    int width_px = ViewGroup.LayoutParams.MATCH_PARENT;
                    FrameLayout.LayoutParams bannerView_lp = new FrameLayout.LayoutParams(
                            width_px,
                            height_px);

                    int paramGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                    // For example, position 2 matches neither branch and keeps the top gravity set
                    // above.
                    if(position == 0)
                        paramGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    else if (position == 1)
                        paramGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                    bannerView_lp.gravity = paramGravity;
                    getBannerAdView().setLayoutParams(bannerView_lp);
                    content.addView(getBannerAdView());
                    // Resume refresh.
                    getBannerAdView().setVisibility(View.VISIBLE);
                    getBannerAdView().startAutoRefresh();
                }
            }
        });
    }
    /**
     * When the ad is not ready nothing is shown and no callback is raised here, so the caller sees
     * no result.
     */
    public static void showInterstitialAd () {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                if(isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Same rule for the rewarded ad: an unready ad is skipped silently.
     */
    public static void showRewardedAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() { // navigate to non-cocos thread
            @Override
            public void run() {
                if(isRewardedAdLoaded()) {
                    getRewardedAd().showAd();
                }
            }
        });
    }

    /**
     * Native callbacks for rewarded events, bound from the native library; this class only
     * declares them and does not call them.
     */
    public static native void onRewardedVideoCompleted(double rewardAmount, final String providerName);
    public static native void onRewardedVideoClosed(final String providerName);
    public static native void onRewardedAdLoaded(final String providerName);
    public static native void onRewardedError(final String providerName, final String errorInfo);
    /**
     * The getters and setters below let the anonymous runnables read and replace the private
     * static fields.
     */
    static String getTAG() {
        return TAG;
    }

    static MaxBannerAdListener getApplovinMaxBannerAdsListener() {
        return applovinMaxBannerAdsListener;
    }

    static MaxInterstitialAdListener getApplovinMaxInterstitialAdsListener () {
        return applovinMaxInterstitialAdsListener;
    }

    static RewardedAdListener getApplovinMaxRewardedAdsListener () {
        return applovinMaxRewardedAdsListener;
    }

    static MaxAdView getBannerAdView () {
        return bannerAdView;
    }

    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static MaxRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    static void setBannerAdView(MaxAdView bannerAdView) {
        ApplovinMaxAdsManager.bannerAdView = bannerAdView;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsManager.interstitialAd = interstitialAd;
    }

    static void setRewardedAd(MaxRewardedAd rewardedAd) {
        ApplovinMaxAdsManager.rewardedAd = rewardedAd;
    }
}
