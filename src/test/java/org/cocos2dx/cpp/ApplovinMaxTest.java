/*
 * Drives the AppLovin MAX bridges (banner, interstitial, rewarded, the fight and jump
 * interstitials, and the mediation interstitial) and checks both their loaded flags and the
 * callbacks GameHost records from the four shadows listed in @Config. An empty ad unit id is used
 * to reach each failure path.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameHost.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.ApplovinMaxIntMedAdsAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registering these shadows is what routes the bridges' callbacks into GameHost.calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameHost.ShadowApplovinMaxAdsManager.class, GameHost.ShadowApplovinMaxAdsFightManager.class,
        GameHost.ShadowApplovinMaxAdsJumpManager.class, GameHost.ShadowApplovinMaxIntMedAdsAndroid.class})
public class ApplovinMaxTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannerIsBannerHeightHighAtTopOrBottom() {
        AppActivity activity = GameHost.start();
        FrameLayout content = activity.findViewById(android.R.id.content);
        ApplovinMaxAdsManager.initApplovinMax();
        assertTrue(ApplovinMaxAdsManager.isApplovinMaxInitialized());

        ApplovinMaxAdsManager.initBannerAd("banner-unit");
        ApplovinMaxAdsManager.loadBannerAd();
        assertTrue(ApplovinMaxAdsManager.isBannerAdLoaded);

        // Showing twice in a row leaves the banner attached to the content frame once without the
        // second call failing; position 0 puts it at the top.
        ApplovinMaxAdsManager.showBannerAd(0);
        ApplovinMaxAdsManager.showBannerAd(0);
        FrameLayout.LayoutParams top = (FrameLayout.LayoutParams) ApplovinMaxAdsManager.getBannerAdView().getLayoutParams();
        assertSame(content, ApplovinMaxAdsManager.getBannerAdView().getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, top.gravity);
        // 50dp at xxhdpi (3 pixels a dp)
        assertEquals(150, top.height);

        // Removing first detaches the view, so it can be added again at position 1, the bottom.
        ApplovinMaxAdsManager.removeBannerAd();
        ApplovinMaxAdsManager.showBannerAd(1);
        FrameLayout.LayoutParams bottom = (FrameLayout.LayoutParams) ApplovinMaxAdsManager.getBannerAdView().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bottom.gravity);

        ApplovinMaxAdsManager.removeBannerAd();
        // After removal the view still exists but has no parent.
        assertNull(ApplovinMaxAdsManager.getBannerAdView().getParent());
    }

    @Test
    public void bannerWithoutAdUnitIsNotLoaded() {
        GameHost.start();
        // An empty ad unit leaves the banner unloaded even after loadBannerAd.
        ApplovinMaxAdsManager.initBannerAd("");
        ApplovinMaxAdsManager.loadBannerAd();

        assertFalse(ApplovinMaxAdsManager.isBannerAdLoaded);
    }

    @Test
    public void interstitialAndRewardedReportLoadRewardAndClose() {
        GameHost.start();
        ApplovinMaxAdsManager.initInterstitialAd("interstitial-unit");
        ApplovinMaxAdsManager.loadInterstitialAd();
        assertTrue(ApplovinMaxAdsManager.isInterstitialAdLoaded());
        ApplovinMaxAdsManager.showInterstitialAd();
        // Showing clears the loaded flag and no reload follows, unlike the fight and jump
        // managers.
        assertFalse(ApplovinMaxAdsManager.isInterstitialAdLoaded());

        ApplovinMaxAdsManager.initRewardedAd("rewarded-unit");
        ApplovinMaxAdsManager.loadRewardedAd();
        assertTrue(ApplovinMaxAdsManager.isRewardedAdLoaded());
        ApplovinMaxAdsManager.showRewardedAd();
        assertFalse(ApplovinMaxAdsManager.isRewardedAdLoaded());

        String loaded = "onRewardedAdLoaded(Applovin)";
        String completed = "onRewardedVideoCompleted(10.0, Applovin)";
        String closed = "onRewardedVideoClosed(Applovin)";
        // Both formats report through the rewarded callbacks with provider Applovin, so each
        // load-and-show cycle adds loaded, completed with 10.0, then closed.
        assertEquals(Arrays.asList(loaded, completed, closed, loaded, completed, closed), calls);
    }

    @Test
    public void rewardedThatFailsToLoadReportsItsErrorCode() {
        GameHost.start();
        ApplovinMaxAdsManager.initRewardedAd("");
        ApplovinMaxAdsManager.loadRewardedAd();

        // A failed rewarded load reports the provider and the error code as text, here -5603, and
        // leaves the flag false.
        assertEquals(Collections.singletonList("onRewardedError(Applovin, errorcode is -5603)"), calls);
        assertFalse(ApplovinMaxAdsManager.isRewardedAdLoaded());
    }

    @Test
    public void fightAndJumpInterstitialsLoadAgainAfterClosing() {
        GameHost.start();
        ApplovinMaxAdsFightManager.initInterstitialAd("fight-unit");
        ApplovinMaxAdsFightManager.loadInterstitialAd();
        ApplovinMaxAdsFightManager.showInterstitialAd();
        // Closing reloads at once, so the flag is true again right after showing.
        assertTrue(ApplovinMaxAdsFightManager.isInterstitialAdLoaded());

        ApplovinMaxAdsJumpManager.initInterstitialAd("jump-unit");
        ApplovinMaxAdsJumpManager.loadInterstitialAd();
        ApplovinMaxAdsJumpManager.showInterstitialAd();
        assertTrue(ApplovinMaxAdsJumpManager.isInterstitialAdLoaded());

        String loaded = "onInterstitialAdLoaded()";
        String closed = "onInterstitialAdClosed()";
        // Per manager: loaded, closed, then loaded again from the reload; the recorded strings do
        // not name the manager.
        assertEquals(Arrays.asList(loaded, closed, loaded, loaded, closed, loaded), calls);
    }

    @Test
    public void fightAndJumpInterstitialsReportFailedLoads() {
        GameHost.start();
        ApplovinMaxAdsFightManager.initInterstitialAd("");
        ApplovinMaxAdsFightManager.loadInterstitialAd();
        ApplovinMaxAdsJumpManager.initInterstitialAd("");
        ApplovinMaxAdsJumpManager.loadInterstitialAd();

        // The fight and jump error callbacks carry no provider, only the code text.
        String error = "onInterstitialAdError(errorcode is -5603)";
        assertEquals(Arrays.asList(error, error), calls);
    }

    @Test
    public void adsThatFailToDisplayReportTheirErrorCode() {
        GameHost.start();
        // The listeners are created directly to reach the display-failure path without loading an
        // ad.
        MaxAd ad = new MaxAd("AppLovin");
        MaxError error = new MaxError(-1, "Display failed");
        new MaxInterstitialAdListener().onAdDisplayFailed(ad, error);
        new RewardedAdListener().onAdDisplayFailed(ad, error);

        // Both listeners report through the rewarded error callback, and the provider stays
        // Applovin whatever network name the ad carries.
        String rewardedError = "onRewardedError(Applovin, errorcode is -1)";
        assertEquals(Arrays.asList(rewardedError, rewardedError), calls);
    }

    @Test
    public void mediationInterstitialLoadsAndCloses() {
        GameHost.start();
        ApplovinMaxIntMedAdsAndroid.initApplovinMax();
        ApplovinMaxIntMedAdsAndroid.loadIntAds("mediation-unit");
        assertTrue(ApplovinMaxIntMedAdsAndroid.isIntAdLoaded());
        ApplovinMaxIntMedAdsAndroid.showIntAd();
        assertFalse(ApplovinMaxIntMedAdsAndroid.isIntAdLoaded());

        // Loading with an empty unit after a show reports onIntFailedToLoad and nothing else.
        ApplovinMaxIntMedAdsAndroid.loadIntAds("");

        assertEquals(Arrays.asList("onIntLoaded()", "onIntClosed()", "onIntFailedToLoad()"), calls);
    }
}
