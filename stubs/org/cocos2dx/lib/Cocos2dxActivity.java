// Stand-in for the Cocos2d-x engine's activity. The engine (its GL view and native game) is not
// part of this build; this keeps the context that the game's Java bridges read.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    private static Context sContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Log.d(TAG, "onCreate: " + getClass().getName() + " (stand-in engine, no native game view)");
    }

    public static Context getContext() {
        return sContext;
    }
}
