package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The static bridges reach the running game through getsActivity().
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity sActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate returns, so getsActivity() gives null until the first
        // onCreate has run.
        sActivity = this;
    }

    public static AppActivity getsActivity() {
        return sActivity;
    }
}
