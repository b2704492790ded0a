/*
 * Receives the banner's load and display events and keeps AdmobBannerAndroid.isAdLoaded in step
 * with the last load result. Closed, failed and loaded events are forwarded to native code tagged
 * "BannerAd"; opened and clicked are only logged.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdmobBannerListener extends AdListener {

    private static final String TAG = AdmobBannerListener.class.getSimpleName();

    @Override
    public void onAdClosed() {
        Log.v(TAG, " Banner Ad onAdClosed");
        onFireAdmobBannerAdClosed("BannerAd");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.v(TAG, " Banner Ad onAdFailedToLoad");
        // Cleared so that showBannerAd stops adding the view after a failed load.
        AdmobBannerAndroid.isAdLoaded = false;
        onFireAdmobBannerAdFailedToLoad("BannerAd");
    }

    @Override
    public void onAdLoaded() {
        Log.v(TAG, " Banner Ad onAdLoaded");
        AdmobBannerAndroid.isAdLoaded = true;
        onFireAdmobBannerAdLoaded("BannerAd");
    }

    @Override
    public void onAdOpened() {
        Log.v(TAG, " Banner Ad onAdOpened");
    }

    @Override
    public void onAdClicked() {
        Log.v(TAG, " Banner Ad onAdClicked");
    }

    /**
     * Implemented on the native side; each one receives the fixed ad name.
     */
    public static native void onFireAdmobBannerAdClosed(String adName);
    public static native void onFireAdmobBannerAdFailedToLoad(String adName);
    public static native void onFireAdmobBannerAdLoaded(String adName);

}
