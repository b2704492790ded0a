// Stand-in for Firebase Crashlytics (no Firebase here): it logs what it would report.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, "log " + message);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, "setCustomKey " + key + " = " + value);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }
}
