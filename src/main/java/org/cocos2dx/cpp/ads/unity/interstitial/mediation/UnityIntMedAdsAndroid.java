/*
 * Splits Unity callbacks by instance id in the same way as the IronSource mediation class, but
 * only the close callback is routed here. Listed Unity instance ids go to native onIntClosed, and
 * any other id is reported to UnityAdsManager as a finished and closed rewarded video. The init,
 * load, show and ready-check methods pass straight to UnityAdsManager. setInstanceIds must be
 * called before onIntClosed, since the lookup iterates the stored list.
 */
package org.cocos2dx.cpp.ads.unity.interstitial.mediation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.UnityAdsManager;

public class UnityIntMedAdsAndroid {
	
	
	public static void initUnityAds(String _gameId){
		UnityAdsManager.initUnityAds(_gameId);
	}
	
	private static final String TAG = "UnityIntMedAdsAndroid";
	
	// Unity interstitial ads mediation, start
	private static List<String> instanceIdsArray;
	private static String  instanceIdsStr;
	
	public static void setInstanceIds(String _instanceIdsStr){
		instanceIdsArray = new ArrayList<String>();
		instanceIdsStr = _instanceIdsStr;
		instanceIdsArray.clear();
		// Parsing matches the IronSource class: ids are not trimmed, and Arrays.asList yields a
		// fixed-size list backed by the split array.
		instanceIdsArray = Arrays.asList(instanceIdsStr.split(","));
		
		for(String _instanceIds: instanceIdsArray){
			Log.v(TAG, "ACME test instanceIdsArray: " + _instanceIds);
		}
	}
	
	public static boolean isForIntMed(String _instanceId){
		// Equality is exact and case-sensitive, and a null list, meaning setInstanceIds was never
		// called, throws NullPointerException here.
		for(String _instanceIds: instanceIdsArray){
			Log.v(TAG, "ACME test instanceId: " +_instanceIds);
			if (_instanceIds.equals(_instanceId)){
				return true;
			}
		}
		return false;
	}
	
	public static native void onIntLoaded();
	public static native void onIntFailedToLoad();
	public static native void onIntClosed();
	public static native void onIntFailedToShow();
			
	

	public static boolean isIntAdLoaded(String _instanceId){
		return UnityAdsManager.isUnityAdLoaded(_instanceId);
	}
	
	public static void loadIntAds(String _instanceId) {
		Log.v(TAG, "ACME test loadIntAds instanceId: "+_instanceId);
		UnityAdsManager.loadUnityAds(_instanceId);
	}
	
	public static void showIntAd(String _instanceId) {
		UnityAdsManager.showUnityAd(_instanceId);
	}
	
	/**
	 * Unlisted ids are treated as rewarded, so a reward of 10.0 is reported to UnityAdsManager
	 * before the close event.
	 */
	public static void onIntClosed(String _instanceId){
		if (isForIntMed(_instanceId)){
			Log.v(TAG, "ACME test found _instanceId: "+_instanceId);
			onIntClosed();
		}else{
			Log.v(TAG, "ACME test not found _instanceId: "+_instanceId);
			UnityAdsManager.onRewardedVideoCompleted(10.0, "Unity");  //10 is used as the reward amount
			UnityAdsManager.onRewardedVideoClosed("Unity");
		}
	}
	// Unity interstitial ads mediation, end
	
}
