package org.cocos2dx.cpp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads Firebase Remote Config values for the game.
 */
public class FirebaseManager {

    /**
     * Returns "" when the key has no value, never null.
     */
    public static String getRemoteConfigValue(String key) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        // The null check keeps the never-null promise above even if getString returns null.
        return value == null ? "" : value;
    }
}
