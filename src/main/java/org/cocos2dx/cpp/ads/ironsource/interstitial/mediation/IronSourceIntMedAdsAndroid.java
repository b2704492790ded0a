/*
 * Routes IronSource interstitial callbacks to one of two places, depending on whether the
 * callback's instance id is in a stored comma-separated list: listed ids go to the native game
 * code, and any other id goes to IronSourceManager's rewarded-video callbacks. setInstanceIds must
 * run before any callback arrives, because isForIntMed walks the list that setInstanceIds stores.
 * The init, load, show and ready-check methods pass straight through to IronSourceManager.
 */
package org.cocos2dx.cpp.ads.ironsource.interstitial.mediation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.IronSourceManager;

public class IronSourceIntMedAdsAndroid {
	
	public static void initIronSourceAds(String _appId){
		IronSourceManager.initIronSourceAds(_appId);
	}
	
	private static final String TAG = "IronSourceIntMedAdsAndroid";
	
	// IronSource interstitial ads mediation, start
	private static List<String> instanceIdsArray;
	private static String  instanceIdsStr;
	
	public static void setInstanceIds(String _instanceIdsStr){
		instanceIdsArray = new ArrayList<String>();
		instanceIdsStr = _instanceIdsStr;
		// split does not trim, so "a, b" gives "a" and " b", and a later lookup of "b" fails.
		// Trailing empty entries are dropped, so "a,b," gives two ids, while an empty input gives
		// a single empty id.
		instanceIdsArray = Arrays.asList(instanceIdsStr.split(","));
		
		for(String _instanceIds: instanceIdsArray){
			Log.v(TAG, "ACME test instanceIdsArray: " + _instanceIds);
		}
	}
	
	/**
	 * Does a linear, case-sensitive equals scan. If setInstanceIds has not been called, the list
	 * is null and the loop throws NullPointerException.
	 */
	public static boolean isForIntMed(String _instanceId){
		for(String _instanceIds: instanceIdsArray){
			Log.v(TAG, "ACME test instanceId: " +_instanceIds);
			if (_instanceIds.equals(_instanceId)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * These are implemented in native code, and the String overloads below call them only for
	 * listed ids.
	 */
	public static native void onIntLoaded();
	public static native void onIntFailedToLoad();
	public static native void onIntClosed();
	public static native void onIntFailedToShow();
			
	public static void onIntLoaded(String _instanceId){
		if (isForIntMed(_instanceId)){
			Log.v(TAG, "ACME test found _instanceId: "+_instanceId);
			onIntLoaded();
		}else{
			Log.v(TAG, "ACME test not found _instanceId: "+_instanceId);
			IronSourceManager.onRewardedAdLoaded("IronSource");
		}
	}
	
	public static void onIntFailedToLoad(String _instanceId){
		if (isForIntMed(_instanceId)){
			Log.v(TAG, "ACME test found _instanceId: "+_instanceId);
			onIntFailedToLoad();
		}else{
			Log.v(TAG, "ACME test not found _instanceId: "+_instanceId);
			IronSourceManager.onRewardedError("error name", "error message");
		}
	}
	
	public static void onIntClosed(String _instanceId){
		if (isForIntMed(_instanceId)){
			Log.v(TAG, "ACME test found _instanceId: "+_instanceId);
			onIntClosed();
		}else{
			Log.v(TAG, "ACME test not found _instanceId: "+_instanceId);
			// Completion is reported before close, so the rewarded handler sees the reward before
			// the close event.
			IronSourceManager.onRewardedVideoCompleted(10.0, "IronSource");  //10 is used as the reward amount
			IronSourceManager.onRewardedVideoClosed("IronSource");
		}
	}
	
	public static void onIntFailedToShow(String _instanceId){
		if (isForIntMed(_instanceId)){
			Log.v(TAG, "ACME test found _instanceId: "+_instanceId);
			onIntFailedToShow();
		}else{
			Log.v(TAG, "ACME test not found _instanceId: "+_instanceId);
			IronSourceManager.onRewardedVideoClosed("IronSource");
		}
	}
	
	public static boolean isIntAdLoaded(String _instanceId){
		return IronSourceManager.isInterstitialAdLoaded(_instanceId);
	}
	
	public static void loadIntAds(String _instanceId) {
		IronSourceManager.loadInterstitialAd(_instanceId);
	}
	
	public static void showIntAd(String _instanceId) {
		IronSourceManager.showInterstitialAd(_instanceId);
	}
	
	// IronSource interstitial ads mediation, end
	
}
