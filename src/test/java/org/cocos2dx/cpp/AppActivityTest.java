/*
 * Starts AppActivity through Robolectric's full lifecycle and checks that the resulting instance
 * is the one both AppActivity.getsActivity() and Cocos2dxActivity.getContext() return, so either
 * static accessor reaches the live activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertSame;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startedActivityIsTheSharedActivity() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.getsActivity());
        assertSame(activity, Cocos2dxActivity.getContext());
    }
}
