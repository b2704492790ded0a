/*
 * Single-method callback that hands back a success flag together with a Bitmap.
 */
package org.cocos2dx.cpp;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapResult(boolean success, Bitmap bitmap);
}
