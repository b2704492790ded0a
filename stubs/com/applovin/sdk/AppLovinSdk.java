// Stand-in for the AppLovin MAX SDK (no ad network here): the SDK, enabled once initialized.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private boolean enabled = false;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        Log.d(TAG, "setMediationProvider " + provider);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Calls the listener at once on the calling thread, while AppLovin's SDK reports
     * initialization asynchronously.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.d(TAG, "initializeSdk");
        INSTANCE.enabled = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
