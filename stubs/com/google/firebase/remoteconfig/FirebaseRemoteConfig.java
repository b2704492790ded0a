// Stand-in for Firebase Remote Config (no Firebase here): values that a test set, "" for others.
package com.google.firebase.remoteconfig;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        Log.d("FirebaseRemoteConfig", "getString " + key);
        return values.getOrDefault(key, "");
    }

    /** For tests only: the value fetched for a key. */
    public void setValue(String key, String value) {
        values.put(key, value);
    }
}
