// Stand-in for the Audience Network SDK (no ad network here): an interstitial. A load with a
// non-empty placement id succeeds; a shown ad is no longer loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "AudienceNetwork";

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * Answers the listener at once on the calling thread. The Audience Network SDK loads
     * asynchronously and reports later.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        Log.d(TAG, "loadAd " + placementId);
        listener = config.listener;
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No placement id"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Runs display, impression and dismissal inside show, whereas the real SDK reports dismissal
     * only when the user closes the ad.
     */
    public boolean show() {
        Log.d(TAG, "show " + placementId);
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    /** Releases the ad: it is no longer loaded and reports nothing more. */
    public void destroy() {
        loaded = false;
        listener = null;
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
