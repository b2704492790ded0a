// Stand-in for the Unity Ads SDK (no ad network here). A load of a non-empty placement id
// succeeds; a shown ad plays to its end (COMPLETED) and is no longer ready.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    private static final String TAG = "UnityAds";

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> readyPlacements = new LinkedHashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
        Log.d(TAG, "initialize gameId: " + gameId + " testMode: " + testMode + " perPlacementLoad: " + enablePerPlacementLoad);
    }

    public static void load(String placementId) {
        Log.d(TAG, "load " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id");
            }
            return;
        }
        // The placement is marked ready at once, where the real SDK fetches content and calls
        // onUnityAdsReady later.
        readyPlacements.add(placementId);
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Whether any placement is ready; show(Activity) plays the first loaded one. */
    public static boolean isReady() {
        return !readyPlacements.isEmpty();
    }

    public static void show(Activity activity, String placementId) {
        Log.d(TAG, "show " + placementId);
        if (!readyPlacements.remove(placementId)) {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            }
            return;
        }
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
        for (IUnityAdsListener listener : listeners) {
            // The finish is always COMPLETED and comes right after the start here; the real ad
            // finishes when its video ends and may report SKIPPED.
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }

    public static void show(Activity activity) {
        show(activity, readyPlacements.isEmpty() ? null : readyPlacements.iterator().next());
    }
}
