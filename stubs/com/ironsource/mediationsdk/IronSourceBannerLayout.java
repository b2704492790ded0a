// Stand-in for the ironSource SDK (no ad network here): the banner's layout.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * This stays an empty frame, while the real layout shows the fetched banner.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    BannerListener getBannerListener() {
        return bannerListener;
    }

    ISBannerSize getSize() {
        return size;
    }
}
