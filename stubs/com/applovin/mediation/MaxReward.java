// Stand-in for the AppLovin MAX SDK (no ad network here): the reward of a rewarded ad.
package com.applovin.mediation;

/**
 * Empty here; the SDK's reward has a label and amount.
 */
public class MaxReward {
}
