/*
 * Robolectric tests that drive the IronSource, Unity Ads and Audience Network ad wrappers through
 * the GameHost shadows named in the class's Config and check the callbacks the game receives. Each
 * test starts the host activity with GameHost.start(), calls the static ad APIs in the order a
 * game would, and compares GameHost.calls with the expected strings in order. The assertions
 * expect calls to hold only the callbacks of the running test. Whether an id is in the list given
 * to setInstanceIds decides which callbacks the same load and show produce: mediation interstitial
 * ones or rewarded ones.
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

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation.FBIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.unity.interstitial.mediation.UnityIntMedAdsAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shadows listed here apply to every test in the class, so no test reaches the real ad SDK
 * classes they replace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameHost.ShadowIronSourceManager.class, GameHost.ShadowIronSourceIntMedAdsAndroid.class,
        GameHost.ShadowUnityAdsManager.class, GameHost.ShadowUnityIntMedAdsAndroid.class,
        GameHost.ShadowFBIntMedAdsAndroid.class})
public class IronSourceUnityAudienceTest {

    @Test
    public void ironSourceInstancesGoToMediationOrToRewardedCallbacks() {
        GameHost.start();
        IronSourceIntMedAdsAndroid.initIronSourceAds("app-key");
        // Only a and b become mediation instances. The later id c is outside this list and is
        // expected to take the rewarded path.
        IronSourceIntMedAdsAndroid.setInstanceIds("a,b");

        IronSourceIntMedAdsAndroid.loadIntAds("a");
        assertTrue(IronSourceIntMedAdsAndroid.isIntAdLoaded("a"));
        IronSourceIntMedAdsAndroid.showIntAd("a");
        // Showing consumes the loaded instance, so it is no longer reported as loaded until it is
        // loaded again.
        assertFalse(IronSourceIntMedAdsAndroid.isIntAdLoaded("a"));
        // Because c is not an instance id, its load and show yield the rewarded loaded, completed
        // and closed callbacks tagged IronSource, not interstitial ones.
        IronSourceIntMedAdsAndroid.loadIntAds("c");
        IronSourceIntMedAdsAndroid.showIntAd("c");

        // Instance a gives only onIntLoaded and onIntClosed, with no reward. Instance c gives the
        // three rewarded callbacks, completing with an amount of 10.0.
        assertEquals(Arrays.asList("onIntLoaded()", "onIntClosed()", "onRewardedAdLoaded(IronSource)",
                "onRewardedVideoCompleted(10.0, IronSource)", "onRewardedVideoClosed(IronSource)"), calls);
    }

    @Test
    public void ironSourceRewardedLoadsRewardsAndCloses() {
        GameHost.start();
        IronSourceManager.initIronSourceAds("app-key");
        IronSourceManager.loadRewardedAd("rewarded");
        assertTrue(IronSourceManager.isRewardedAdLoaded("rewarded"));

        IronSourceManager.showRewardedAd("rewarded");

        // The rewarded ad is consumed by the show, and the completed callback comes before the
        // closed one.
        assertFalse(IronSourceManager.isRewardedAdLoaded("rewarded"));
        assertEquals(Arrays.asList("onRewardedAdLoaded(IronSource)", "onRewardedVideoCompleted(10.0, IronSource)",
                "onRewardedVideoClosed(IronSource)"), calls);
    }

    @Test
    public void ironSourceFailedLoadsReachTheFailureCallbacks() {
        GameHost.start();
        IronSourceIntMedAdsAndroid.initIronSourceAds("app-key");
        IronSourceIntMedAdsAndroid.setInstanceIds("a,b");

        // An empty id fails on both paths. The interstitial failure arrives as onRewardedError
        // carrying the shadow error's name and message. The rewarded failure carries IronSource
        // and "No instance id".
        IronSourceIntMedAdsAndroid.loadIntAds("");
        IronSourceManager.loadRewardedAd("");

        assertEquals(Arrays.asList("onRewardedError(error name, error message)",
                "onRewardedError(IronSource, No instance id)"), calls);
    }

    @Test
    public void ironSourceBannerLoadsShowsAtTopOrBottomAndIsRemoved() {
        AppActivity activity = GameHost.start();
        // The banner is expected to be attached to the activity's content frame.
        FrameLayout content = activity.findViewById(android.R.id.content);
        IronSourceManager.initBannerAd("banner-unit");
        IronSourceManager.loadBannerAd();
        assertEquals(Collections.singletonList("onBannerAdLoaded()"), calls);
        assertTrue(IronSourceManager.isBannerAdsAvailable());

        // The second show in a row must leave the banner attached only once. Adding a view that
        // already has a parent makes Android throw.
        IronSourceManager.showBannerAd(0);
        IronSourceManager.showBannerAd(0);
        assertSame(content, IronSourceManager.getIronSourceBanner().getParent());
        // Position 0 maps to top-centre gravity and position 1 to bottom-centre, so the banner
        // keeps its horizontal centring at either edge.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) IronSourceManager.getIronSourceBanner().getLayoutParams()).gravity);
        // The banner is removed before it is shown again at the bottom.
        IronSourceManager.removeBannerAd();
        IronSourceManager.showBannerAd(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) IronSourceManager.getIronSourceBanner().getLayoutParams()).gravity);
        IronSourceManager.removeBannerAd();
        // getIronSourceBanner still returns the same view after removal, now detached from the
        // layout.
        assertNull(IronSourceManager.getIronSourceBanner().getParent());
    }

    @Test
    public void ironSourceBannerThatFailsToLoadIsNotAvailable() {
        GameHost.start();
        IronSourceManager.initBannerAd("banner-unit");
        IronSourceManager.loadBannerAd();

        // The failure is delivered by calling a new IronSourceListener directly, after the load
        // has already reported success.
        new IronSourceListener().onBannerAdLoadFailed(new IronSourceError(606, "No fill"));

        // A load failure clears availability even though a success was reported earlier.
        assertFalse(IronSourceManager.isBannerAdsAvailable());
        assertEquals(Arrays.asList("onBannerAdLoaded()", "onBannerAdLoadFailed()"), calls);
    }

    @Test
    public void unityPlacementsCloseAsMediationOrAsRewardedVideo() {
        GameHost.start();
        UnityIntMedAdsAndroid.initUnityAds("game-id");
        // Only "video" is a mediation placement. "rewardedVideo" ends through the rewarded
        // callbacks.
        UnityIntMedAdsAndroid.setInstanceIds("video");

        UnityIntMedAdsAndroid.loadIntAds("video");
        assertTrue(UnityIntMedAdsAndroid.isIntAdLoaded("video"));
        UnityIntMedAdsAndroid.showIntAd("video");
        UnityAdsManager.loadUnityAds("rewardedVideo");
        // The placement is shown by name here. The show at the end takes no argument and is
        // expected to produce the same completed and closed pair.
        UnityAdsManager.showUnityAd("rewardedVideo");
        UnityAdsManager.loadUnityAds("rewardedVideo");
        assertTrue(UnityAdsManager.isUnityAdLoaded());
        UnityAdsManager.showUnityAd();

        assertFalse(UnityAdsManager.isUnityAdLoaded());
        String completed = "onRewardedVideoCompleted(10.0, Unity)";
        String closed = "onRewardedVideoClosed(Unity)";
        // The mediation placement's close yields only onIntClosed. Each rewarded show yields
        // completed with 10.0 and then closed.
        assertEquals(Arrays.asList("onIntClosed()", completed, closed, completed, closed), calls);
    }

    @Test
    public void unityPlacementThatIsSkippedOrFailsStillEnds() {
        GameHost.start();
        // Unity Ads is not initialised here. The finish events are fed straight to a
        // UnityAdsListener.
        UnityIntMedAdsAndroid.setInstanceIds("video");
        UnityAdsListener listener = new UnityAdsListener();

        // For the mediation placement, SKIPPED ends as onIntClosed and ERROR as onIntFailedToShow.
        // For rewardedVideo, both states give only onRewardedVideoClosed and never a completed
        // reward.
        listener.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsFinish("video", UnityAds.FinishState.ERROR);
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);

        String closed = "onRewardedVideoClosed(Unity)";
        assertEquals(Arrays.asList("onIntClosed()", "onIntFailedToShow()", closed, closed), calls);
    }

    @Test
    public void audienceNetworkInterstitialLoadsClosesOrFails() {
        GameHost.start();
        // A non-empty placement id loads, and the show consumes the ad.
        FBIntMedAdsAndroid.loadIntAds("placement");
        assertTrue(FBIntMedAdsAndroid.isIntAdLoaded());
        FBIntMedAdsAndroid.showIntAd();
        assertFalse(FBIntMedAdsAndroid.isIntAdLoaded());

        // An empty placement id fails to load and leaves the interstitial not loaded.
        FBIntMedAdsAndroid.loadIntAds("");

        assertFalse(FBIntMedAdsAndroid.isIntAdLoaded());
        assertEquals(Arrays.asList("onIntLoaded()", "onIntClosed()", "onIntFailedToLoad()"), calls);
    }
}
