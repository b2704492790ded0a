/*
 * Robolectric tests that call the game's AdMob wrappers through their static methods and check two
 * things: GameHost.calls, the ordered list of callback strings the wrappers produced, and each
 * wrapper's availability check. The GameHost shadows registered below stand in for the ad classes.
 * Every test begins with GameHost.start(), which returns the AppActivity.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameHost.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric applies a custom shadow only when it is listed here, so a wrapper added to these
 * tests needs its GameHost shadow in this array.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameHost.ShadowAdmobBannerListener.class, GameHost.ShadowAdmobInterstitialColor2D.class,
        GameHost.ShadowAdmobInterstitialJigsaw.class, GameHost.ShadowAdmobInterstitialSpin.class,
        GameHost.ShadowAdmobRewardedIsland.class, GameHost.ShadowAdmobIntMedAdsAndroid.class})
public class AdmobTest {

    // The cast assumes the shown banner has FrameLayout.LayoutParams, so this helper is called
    // only after a showBannerAd.
    private static int gravityOfBanner() {
        return ((FrameLayout.LayoutParams) AdmobBannerAndroid.getAdView().getLayoutParams()).gravity;
    }

    @Test
    public void bannerLoadsThenShowsAtTopOrBottomAndIsRemoved() {
        AppActivity activity = GameHost.start();
        FrameLayout content = activity.findViewById(android.R.id.content);

        AdmobBannerAndroid.initBannerAd();
        AdmobBannerAndroid.loadBannerAd("banner-unit");
        assertEquals(Collections.singletonList("loaded(BannerAd)"), calls);
        assertTrue(AdmobBannerAndroid.isBannerAdsAvailable());

        AdmobBannerAndroid.showBannerAd(0);
        assertSame(content, AdmobBannerAndroid.getAdView().getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravityOfBanner());

        // A second show with 1 keeps the same AdView under the same parent and only switches its
        // gravity from TOP to BOTTOM, still horizontally centred.
        AdmobBannerAndroid.showBannerAd(1);
        assertSame(content, AdmobBannerAndroid.getAdView().getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravityOfBanner());

        // getAdView still returns the view after removal, so a null parent here means it was
        // detached.
        AdmobBannerAndroid.removeBannerAd();
        assertNull(AdmobBannerAndroid.getAdView().getParent());
    }

    @Test
    public void bannerWithoutAdUnitFailsAndIsNotShown() {
        GameHost.start();
        AdmobBannerAndroid.initBannerAd();
        // An empty unit id is expected to end in one failed(BannerAd) entry and no loaded entry,
        // and the later show must leave the view unattached.
        AdmobBannerAndroid.loadBannerAd("");

        assertEquals(Collections.singletonList("failed(BannerAd)"), calls);
        assertFalse(AdmobBannerAndroid.isBannerAdsAvailable());
        AdmobBannerAndroid.showBannerAd(0);
        assertNull(AdmobBannerAndroid.getAdView().getParent());
    }

    @Test
    public void eachInterstitialSlotLoadsAndShowsOnce() {
        GameHost.start();
        AdmobInterstitialColor2D.initInterstitialColor2DAd();
        AdmobInterstitialColor2D.loadInterstitialColor2DAd("color2d-unit");
        assertTrue(AdmobInterstitialColor2D.isInterstitialColor2DAdsAvailable());
        AdmobInterstitialColor2D.showInterstitialColor2DAd();
        assertFalse(AdmobInterstitialColor2D.isInterstitialColor2DAdsAvailable());

        AdmobInterstitialJigsaw.initInterstitialJigsawAd();
        AdmobInterstitialJigsaw.loadInterstitialJigsawAd("jigsaw-unit");
        assertTrue(AdmobInterstitialJigsaw.isInterstitialJigsawAdsAvailable());
        AdmobInterstitialJigsaw.showInterstitialJigsawAd();
        assertFalse(AdmobInterstitialJigsaw.isInterstitialJigsawAdsAvailable());

        AdmobInterstitialSpin.initInterstitialSpinAd();
        AdmobInterstitialSpin.loadInterstitialSpinAd("spin-unit");
        assertTrue(AdmobInterstitialSpin.isInterstitialSpinAdsAvailable());
        AdmobInterstitialSpin.showInterstitialSpinAd();
        assertFalse(AdmobInterstitialSpin.isInterstitialSpinAdsAvailable());

        // Each closed entry comes right after its own loaded entry and before the next slot's
        // load, so under the shadows an ad closes within its show call. The tags are compared
        // exactly, including the lowercase spin in Interstitial_spin.
        assertEquals(Arrays.asList("loaded(Interstitial_Color2D)", "closed(Interstitial_Color2D)",
                "loaded(Interstitial_Jigsaw)", "closed(Interstitial_Jigsaw)",
                "loaded(Interstitial_spin)", "closed(Interstitial_spin)"), calls);
    }

    @Test
    public void adThatExpiredBeforeItsShowClosesAndLeavesItsSlot() {
        GameHost.start();
        AdmobInterstitialJigsaw.initInterstitialJigsawAd();
        AdmobInterstitialJigsaw.loadInterstitialJigsawAd("jigsaw-unit");
        AdmobInterstitialSpin.initInterstitialSpinAd();
        AdmobInterstitialSpin.loadInterstitialSpinAd("spin-unit");
        AdmobRewardedIsland.initRewardedIslandAd();
        AdmobRewardedIsland.loadRewardedIslandAd("island-unit");
        // Clearing drops the three loaded entries, so the assertion below sees only what the shows
        // produced.
        calls.clear();
        // This test counts on one hour of simulated main-looper time to put every loaded ad past
        // its expiry before it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));

        AdmobInterstitialJigsaw.showInterstitialJigsawAd();
        AdmobInterstitialSpin.showInterstitialSpinAd();
        AdmobRewardedIsland.showRewardedIslandAd();

        // An expired ad reports only closed, so the rewarded slot gets no rewarded entry.
        assertEquals(Arrays.asList("closed(Interstitial_Jigsaw)", "closed(Interstitial_spin)",
                "closed(Rewarded_Island)"), calls);
        assertFalse(AdmobInterstitialJigsaw.isInterstitialJigsawAdsAvailable());
        assertFalse(AdmobInterstitialSpin.isInterstitialSpinAdsAvailable());
        assertFalse(AdmobRewardedIsland.isRewardedIslandAdsAvailable());
    }

    @Test
    public void interstitialShownBeforeLoadOnlyLogs() {
        GameHost.start();
        AdmobInterstitialColor2D.initInterstitialColor2DAd();
        // Showing with nothing loaded emits no callback at all, neither closed nor failed.
        AdmobInterstitialColor2D.showInterstitialColor2DAd();

        assertTrue(calls.isEmpty());
    }

    @Test
    public void rewardedAdGrantsItsRewardThenCloses() {
        GameHost.start();
        AdmobRewardedIsland.initRewardedIslandAd();
        AdmobRewardedIsland.loadRewardedIslandAd("island-unit");
        assertTrue(AdmobRewardedIsland.isRewardedIslandAdsAvailable());

        AdmobRewardedIsland.showRewardedIslandAd();

        // The reward entry carries type coins and amount 10.0 and must come before closed.
        assertEquals(Arrays.asList("loaded(Rewarded_Island)", "rewarded(Rewarded_Island, coins, 10.0)",
                "closed(Rewarded_Island)"), calls);
        assertFalse(AdmobRewardedIsland.isRewardedIslandAdsAvailable());
    }

    @Test
    public void mediationInterstitialLoadsShowsAndClears() {
        GameHost.start();
        // The mediation wrapper is used with no init call, and its entries are named after
        // callback methods, such as onIntLoaded(), rather than tagged by slot.
        AdmobIntMedAdsAndroid.loadIntAds("mediation-unit");
        assertTrue(AdmobIntMedAdsAndroid.isIntAdLoaded());

        AdmobIntMedAdsAndroid.showIntAd();

        assertEquals(Arrays.asList("onIntLoaded()", "onIntClosed()"), calls);
        assertFalse(AdmobIntMedAdsAndroid.isIntAdLoaded());
    }

    @Test
    public void mediationInterstitialThatFailsToLoadHasNothingToShow() {
        GameHost.start();
        AdmobIntMedAdsAndroid.loadIntAds("");
        // After the failed load, the show adds nothing to calls.
        AdmobIntMedAdsAndroid.showIntAd();

        assertEquals(Collections.singletonList("onIntFailedToLoad()"), calls);
        assertFalse(AdmobIntMedAdsAndroid.isIntAdLoaded());
    }
}
