/*
 * Checks ApplicationManager's static helpers on an activity from GameHost.start(), steering each
 * answer through Robolectric shadows of the system services, build fields, settings, system
 * properties and locale. Store and launch tests read back the intent the activity was asked to
 * start; the review and Crashlytics tests read log lines.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ApplicationManagerTest {
    private static final String STORE_PAGE = "details?id=com.other.game&referrer=utm_source%3Dcollection";

    /**
     * Builds what the shadow package manager returns for an intent; the package is set on the
     * activity and on its ApplicationInfo, and the activity name becomes the class of the
     * component that gets started.
     */
    private static ResolveInfo activityOf(String packageName, String activityName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = activityName;
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    /**
     * Registers the package so the package manager reports it installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Message text of each entry logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void deviceAndAppInfo() {
        // Brand and model are joined with a hyphen, giving "acme-one".
        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("one");
        ShadowBuild.setVersionRelease("15");
        AppActivity activity = GameHost.start();
        // Written after startup and still returned, so the ID is read at call time.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals(Arrays.asList("com.example.game", "acme-one", "15", "a1b2c3", 1, "1.0"),
                Arrays.asList(ApplicationManager.getApplicationPackageName(), ApplicationManager.getDeviceName(),
                        ApplicationManager.getDeviceOSVersion(), ApplicationManager.getDeviceUDID(),
                        ApplicationManager.getVersionCode(), ApplicationManager.getVersionName()));
    }

    @Test
    public void userCountryComesFromSimThenNetworkThenCdmaThenLocale() {
        AppActivity activity = GameHost.start();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("FR");
        shadowOf(telephony).setNetworkCountryIso("DE");
        // SIM country wins and comes back lower case: "FR" gives "fr".
        assertEquals("fr", ApplicationManager.getUserCountryCode());

        // An empty SIM country falls through to the network country.
        shadowOf(telephony).setSimCountryIso("");
        assertEquals("de", ApplicationManager.getUserCountryCode());

        // With a CDMA phone type the network country is passed over and the home-operator property
        // decides.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "450050");
        assertEquals("kr", ApplicationManager.getUserCountryCode());

        // An operator value that yields no country, an empty one and one with a letter in it all
        // fall back to the locale's region, "jp" for ja-rJP.
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "999999");
        RuntimeEnvironment.setQualifiers("ja-rJP");
        assertEquals("jp", ApplicationManager.getUserCountryCode());
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "");
        assertEquals("jp", ApplicationManager.getUserCountryCode());
        ShadowSystemProperties.override("ro.cdma.home.operator.numeric", "31O260");
        assertEquals("jp", ApplicationManager.getUserCountryCode());

        // A locale without a region yields "01".
        RuntimeEnvironment.setQualifiers("ja");
        assertEquals("01", ApplicationManager.getUserCountryCode());
    }

    @Test
    public void connectionAndInstalledGames() {
        AppActivity activity = GameHost.start();
        install("com.other.game");
        assertTrue(ApplicationManager.isConnectedToInternet());
        assertTrue(ApplicationManager.isGameInstalledWithPackageName("com.other.game"));
        assertFalse(ApplicationManager.isGameInstalledWithPackageName("com.missing.game"));

        // No active network at all reads as not connected.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(ApplicationManager.isConnectedToInternet());
    }

    @Test
    public void storeOptionOneTargetsTheStoreAppElseTheWebPage() {
        AppActivity activity = GameHost.start();
        ShadowActivity shadow = shadowOf(activity);
        // gpsOpenType "1" selects the store-app option.
        FirebaseRemoteConfig.getInstance().setValue("gpsOpenType", "1");

        ApplicationManager.startGameFromPlayStoreWithPackageName("com.other.game", "collection");
        assertEquals(Uri.parse("http://play.google.com/store/apps/" + STORE_PAGE), shadow.getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE_PAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, activityOf("com.android.vending", "Store"));
        ApplicationManager.startGameFromPlayStoreWithPackageName("com.other.game", "collection");
        Intent started = shadow.getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "Store"), started.getComponent());
        assertEquals(market.getData(), started.getData());
    }

    @Test
    public void storeOptionTwoOpensTheMarketLinkElseTheWebPage() {
        AppActivity activity = GameHost.start();
        ShadowActivity shadow = shadowOf(activity);
        FirebaseRemoteConfig.getInstance().setValue("gpsOpenType", "2");
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + STORE_PAGE));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE_PAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, activityOf("com.browser", "Browser"));
        // checkActivities(true) makes starting an intent with no handler throw; only the web link
        // has one so far, so the market start fails and the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ApplicationManager.startGameFromPlayStoreWithPackageName("com.other.game", "collection");
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());

        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, activityOf("com.android.vending", "Store"));
        ApplicationManager.startGameFromPlayStoreWithPackageName("com.other.game", "collection");
        assertEquals(market.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void installedGameIsLaunchedElseItsMarketOrWebPageOpens() {
        AppActivity activity = GameHost.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.other.game");
        // The launcher intent resolves to the package's Main activity, which is what gets started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, activityOf("com.other.game", "Main"));

        ApplicationManager.startInstalledGameWithPackageName("com.other.game");
        assertEquals(new ComponentName("com.other.game", "Main"), shadowOf(activity).getNextStartedActivity().getComponent());

        ApplicationManager.startInstalledGameWithPackageName("com.missing.game");
        assertEquals(Uri.parse("market://details?id=com.missing.game"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.missing.game");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), activityOf("com.browser", "Browser"));
        // With checks on and only the https page resolvable, the market start fails and the web
        // page opens; this path uses https where the store options use http.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplicationManager.startInstalledGameWithPackageName("com.missing.game");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateOpensTheMarketPageOfTheGame() {
        AppActivity activity = GameHost.start();
        ApplicationManager.showPopUpRate();

        // Rating opens the market page of the game's own package.
        assertEquals(Uri.parse("market://details?id=com.example.game"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void inAppReviewFailsWithoutPlayStoreAndLogsIt() throws InterruptedException {
        GameHost.start();
        ApplicationManager.inAppReview();
        // The review result arrives asynchronously, so each round drains the main looper and
        // sleeps 50 ms until the failure line appears, for at most 100 rounds, about five seconds.
        for (int i = 0; i < 100 && !logs("ApplicationManager").contains("Sam test inAppReview requestTask failed"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Asserted again so a timeout fails the test instead of passing silently.
        assertTrue(logs("ApplicationManager").contains("Sam test inAppReview requestTask failed"));
    }

    @Test
    public void crashlyticsGetsLogsKeysAndUser() {
        GameHost.start();
        ApplicationManager.log("level failed", "Game");
        ApplicationManager.setString("level", "7");
        ApplicationManager.setUserEmail("ann@example.com");
        ApplicationManager.setUserName("ann");
        ApplicationManager.setUserIdentifier("user-1");

        // Each call leaves one line under the FirebaseCrashlytics tag, in call order: log becomes
        // an E-level line under the given tag, email and user name become custom keys, and the
        // identifier becomes the user ID.
        assertEquals(Arrays.asList("log E/Game: level failed", "setCustomKey level = 7", "setCustomKey email = ann@example.com",
                "setCustomKey username = ann", "setUserId user-1"), logs("FirebaseCrashlytics"));
    }
}
