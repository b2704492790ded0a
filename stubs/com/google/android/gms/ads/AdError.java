// Stand-in for the Google Mobile Ads SDK (no ad network here): an error of an ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
