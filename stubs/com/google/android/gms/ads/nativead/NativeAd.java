// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served here). A
// stand-in ad has no creative: its headline is the ad unit it was loaded for, and it has no body, call to
// action, icon or media. When a NativeAdView shows it, the impression goes to the loader's AdListener once.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(String headline, AdListener adListener) {
        this.headline = headline;
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }

    void recordImpression() {
        if (!destroyed && !impressionRecorded) {
            impressionRecorded = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }
}
