// Stand-in for the ironSource SDK (no ad network here): a rewarded placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
