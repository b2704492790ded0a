/*
 * Static helpers for the native game layer that report app and device facts (package, version,
 * brand and model, OS release, Android ID, a lowercase country code), check connectivity and
 * installed packages, feed Firebase Crashlytics logs and keys, and open Play Store pages or the
 * in-app review flow. The country code passes from getUserCountryCode to getDeviceCountryCode,
 * which tries the SIM, then the network or a CDMA system property, then the locale. Store links go
 * through one of two openers chosen by a remote config value. Most calls share the activity
 * reference captured when the class loads.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ApplicationManager extends Cocos2dxActivity {
    private static final String TAG = ApplicationManager.class.getSimpleName();

    /**
     * Read once when the class is initialised; methods that call AppActivity.getsActivity()
     * directly look it up on each call instead, so the two can differ if that method later returns
     * another activity.
     */
    private static AppActivity sActivity = AppActivity.getsActivity();

    public ApplicationManager() {
    }

    public static String getApplicationPackageName() {
        Log.v(TAG, "getApplicationPackageName");
        // A fixed literal rather than the context's package name; rateIntentForUrl builds the
        // rating links from it, so they follow this value.
        return "com.example.game";
    }
    /**
     * Reads the CDMA home operator property through the hidden SystemProperties class by
     * reflection, takes its mobile country code and maps it with the table below; anything
     * unlisted or failing yields null.
     */
    @SuppressLint("PrivateApi")
    private static String getCDMACountryIso() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi") Method get = clazz.getMethod("get", String.class);
            // get is a static method, so invoke ignores the Class passed as its receiver.
            String cdmaMccmnc = (String) get.invoke(clazz, "ro.cdma.home.operator.numeric");
            // The mobile country code is the first three digits, e.g. "310260" gives 310, which
            // maps to "US"; a shorter or non-numeric string is caught below.
            int mccInt = Integer.parseInt(cdmaMccmnc.substring(0, 3));

            // map the mobile country code to an ISO country code
            switch (mccInt) {
                // US
                case 310:
                case 311:
                case 312:
                case 316:
                    return "US";
                // South Korea
                case 450:
                    return "KR";
                // Macau, China
                case 455:
                    return "MO";
                // China
                case 460:
                    return "CN";
                // Netherland
                case 204:
                    return "NL";
                // Austria
                case 232:
                    return "AT";
                // Latvia
                case 247:
                    return "LV";
                // Ukraine
                case 255:
                    return "UA";
                // Germany
                case 262:
                    return "DE";
                // Armenia
                case 283:
                    return "AM";
                // Uzbekistan
                case 434:
                    return "UZ";
                // Myanmar
                case 414:
                    return "MM";
                // Puerto Rico
                case 330:
                    return "PR";
                // Sierra Leone
                case 619:
                    return "SL";
                // Sudan
                case 634:
                    return "SD";
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException | StringIndexOutOfBoundsException | NumberFormatException ignored) {}

        // Reached for any code not listed and for the caught failures, including a null, short or
        // non-numeric property string.
        return null;
    }


    /**
     * Returns a two-letter lowercase code or the sentinel "01", taking the first source that
     * yields exactly two characters: the SIM country; otherwise the network country on non-CDMA
     * phones or the mapped CDMA property on CDMA phones; then the region of the current locale.
     * For example, with no SIM and a GSM network reporting "DE" it gives "de"; with no usable
     * telephony data and a locale of en_GB it gives "gb".
     */
    private static String getDeviceCountryCode(Context context) {

        String device_country_code = null;
        final TelephonyManager telephonyManager =  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the code goes straight to the locale fallback.
        if (telephonyManager != null) {
            final String simCountry = telephonyManager.getSimCountryIso();
            // The length check also rejects empty strings, so they fall through like null.
            if (simCountry != null && simCountry.length() == 2) {
                device_country_code = simCountry.toLowerCase();
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                final String networkCountry = telephonyManager.getNetworkCountryIso();

                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    device_country_code = networkCountry.toLowerCase();
                }
            } else {
                String cdmaCountryIso = getCDMACountryIso();
                if (cdmaCountryIso != null && cdmaCountryIso.length() == 2) {
                    device_country_code = cdmaCountryIso.toLowerCase();
                }
            }
        }

        if(device_country_code == null) {
            String mcc_country_code = null;
            // From API 24 the configuration holds a locale list whose first entry is the preferred
            // one; older releases expose a single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mcc_country_code = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            }
            else {
                mcc_country_code = context.getResources().getConfiguration().locale.getCountry();
            }

            // A locale with only a language, such as "en", has an empty country and falls through
            // to the sentinel.
            if(mcc_country_code != null && mcc_country_code.length() == 2) {
                device_country_code = mcc_country_code.toLowerCase();
            }
        }

        // With this sentinel every path returns a non-null value.
        if(device_country_code == null)
            device_country_code = "01";

        return device_country_code;
    }

    public static String getDeviceName() {
        Log.v(TAG, "getDeviceName");
        // Joined as BRAND-MODEL with a hyphen, using the brand field rather than the manufacturer
        // field despite the local name.
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        return manufacturer + "-" + model;
    }

    public static String getDeviceOSVersion() {
        Log.v(TAG, "getDeviceOSVersion");
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceUDID() {
        Log.v(TAG , "getDeviceUDID");
        // Uses the Cocos2dx context rather than sActivity to reach the content resolver.
        return Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserCountryCode() {
        // Passes the application context, which getDeviceCountryCode only uses for the telephony
        // service and resources.
        return getDeviceCountryCode(sActivity.getApplicationContext());
    }
    public static int getVersionCode() {
        int versionCode = 0;
        try
        {
            // Returns 0 when the package lookup throws NameNotFoundException, after printing the
            // trace.
            versionCode = AppActivity.getsActivity().getPackageManager().getPackageInfo(AppActivity.getsActivity().getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static String getVersionName () {
        // Stays "0.0" only if the lookup throws.
        String versionName = "0.0";

        try {
            versionName = AppActivity.getsActivity().getPackageManager().getPackageInfo(AppActivity.getsActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {

            e1.printStackTrace();
        }

        return versionName;
    }

    /**
     * Both steps are asynchronous, so this returns at once: requestReviewFlow obtains a
     * ReviewInfo, and only on success is it passed to launchReviewFlow. A failed request is only
     * logged, and the launch listener runs when the flow ends without telling whether the user
     * left a review, so nothing is reported back to the caller.
     */
    public static void inAppReview() {
        Log.v(TAG, "Sam test inAppReview start");
        ReviewManager manager = ReviewManagerFactory.create(AppActivity.getsActivity());
        manager.requestReviewFlow().addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                // We can get the ReviewInfo object
                Log.v(TAG, "Sam test inAppReview requestTask successfull");
                ReviewInfo reviewInfo = requestTask.getResult();

                manager.launchReviewFlow(AppActivity.getsActivity(), reviewInfo).addOnCompleteListener(launchTask -> {
                    Log.v(TAG, "Sam test inAppReview launchTask successfull reviewInfo: " + reviewInfo.describeContents());
                });
            } else {
                Log.v(TAG, "Sam test inAppReview requestTask failed");
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the result is false.
     */
    public static boolean isConnectedToInternet() {
        boolean res = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            res = true;
        }

        return res;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the manager cannot find, which is
     * how a missing package becomes false.
     */
    public static boolean isGameInstalledWithPackageName(String packageName) {
        PackageManager pm = sActivity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Goes to the Crashlytics log attached to the next report, not to logcat; the text is shaped
     * like a logcat error line, e.g. tag "Ads" and message "load failed" give "E/Ads: load
     * failed".
     */
    public static void log(String message, String tag) {
        String formattedLog = "E/" + tag + ": " + message;
        FirebaseCrashlytics.getInstance().log(formattedLog);
    }

    /**
     * Resolves the market link, and if a handler belongs to the Play Store package, launches that
     * activity explicitly so no chooser appears; otherwise opens the web store page. In both links
     * the referrer is "utm_source%3D" plus the collection name, which decodes to
     * utm_source=<collection>, e.g. id=a.b&referrer=utm_source%3Dlobby.
     */
    public static void openPlayStoreOption1(String packageNameString, String collectionNameString) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNameString + "&referrer=utm_source%3D" + collectionNameString));
        PackageManager pMgr = sActivity.getPackageManager();
        List<ResolveInfo> infos = pMgr.queryIntentActivities(intent, 0);
        boolean hasPlayStore = false;
        // Only the first Play Store match is launched; the break stops the loop there.
        for(ResolveInfo info : infos){
            if(info.activityInfo.applicationInfo.packageName.equals("com.android.vending")){
                hasPlayStore = true;
                ActivityInfo ainfo = info.activityInfo;
                ComponentName cname = new ComponentName(ainfo.applicationInfo.packageName,ainfo.name);
                // NEW_TASK starts the store in its own task; RESET_TASK_IF_NEEDED and CLEAR_TOP
                // reset that task and close activities above an existing instance, so the details
                // page ends up on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cname);
                sActivity.startActivity(intent);
                break;
            }
        }
        if(!hasPlayStore){
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageNameString + "&referrer=utm_source%3D" + collectionNameString));
            sActivity.startActivity(newIntent);
        }
    }

    /**
     * Lets the system pick any handler for the market link instead of checking for the Play Store,
     * and relies on ActivityNotFoundException to switch to the web page.
     */
    public static void openPlayStoreOption2(String packageNameString, String collectionNameString) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNameString + "&referrer=utm_source%3D" + collectionNameString));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sActivity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // No app handles market links, open the store page in the browser instead
            sActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageNameString + "&referrer=utm_source%3D" + collectionNameString)));
        }
    }

    /**
     * Tries the market link first and the https store page when no app handles it; both use the
     * fixed name from getApplicationPackageName.
     */
    public static void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            sActivity.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            sActivity.startActivity(rateIntent);
        }
    }

    private static Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getApplicationPackageName())));
        // NO_HISTORY keeps the store screen out of the back stack; MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task on API 21 and later, and older releases get
        // CLEAR_WHEN_TASK_RESET, the flag NEW_DOCUMENT supersedes.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);

        return intent;
    }

    /**
     * Sets a Crashlytics custom key; calling again with the same key replaces its value in later
     * reports.
     */
    public static void setString(String key, String value) {
        Log.v(TAG, "setString");
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Stored as the custom key "email", not as the Crashlytics user ID that setUserIdentifier
     * sets.
     */
    public static void setUserEmail (String email) {
        Log.v(TAG, "setUserEmail");
        FirebaseCrashlytics.getInstance().setCustomKey("email", email);
    }

    public static void setUserIdentifier(String userId) {
        Log.v(TAG, "setUserIdentifier");
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }
    public static void setUserName(String username) {
        Log.v(TAG, "setUserName");
        FirebaseCrashlytics.getInstance().setCustomKey("username", username);
    }
    /**
     * No pop-up is shown here; it goes straight to the store through rateApp, not through the
     * in-app review flow of inAppReview.
     */
    public static void showPopUpRate() {
        Log.v(TAG, "showPopUpRate");
        rateApp();
    }

    public static void startGameFromPlayStoreWithPackageName(String packageNameString, String collectionNameString) {
        // Only the exact string "1" selects openPlayStoreOption1; any other value, such as "2" or
        // "", selects openPlayStoreOption2.
        String gpsOpenType = FirebaseManager.getRemoteConfigValue("gpsOpenType");
        if (gpsOpenType.equals("1")){
            Log.v (TAG, "FPG test gpsOpenType: 1");
            openPlayStoreOption1(packageNameString, collectionNameString);
        } else{
            Log.v (TAG, "FPG test gpsOpenType: 2");
            openPlayStoreOption2(packageNameString, collectionNameString);
        }
    }

    /**
     * Opens the installed app, or its store page when it has no launch intent: the market link, or
     * the web page when no app handles market links.
     */
    public static void startInstalledGameWithPackageName(String packageNameString) {
        Intent intent = sActivity.getPackageManager().getLaunchIntentForPackage(packageNameString);
        if (intent == null) {
            // Not installed: open its store page instead
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageNameString));

        }
        // The flag is added whether the intent is the package's launch intent or the market link
        // built above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            sActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market link; the web intent gets its own NEW_TASK
            // flag since the first intent is discarded.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageNameString));
            sActivity.startActivity(webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
