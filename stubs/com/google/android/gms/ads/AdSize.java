// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served here): a banner size
// in dp. An anchored adaptive banner keeps the given width and takes the standard banner height that fits
// it (50 dp for phone widths, 60 dp from 468 dp, 90 dp from 728 dp).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        return new AdSize(width, height);
    }

    int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
