// Stand-in for the ironSource SDK (no ad network here): the integration check, which only logs here.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "validateIntegration " + activity.getClass().getName());
    }
}
