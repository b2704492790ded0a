// Stand-in for the AppLovin MAX SDK (no ad network here): the configuration handed on at initialization.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
