// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads SDK, not served here): the banner
// view. No ad server is asked: a load completes on the main thread (onAdLoaded), and the impression is
// reported once the loaded banner is attached to a window.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean impressionRecorded;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and no ad server is reached in this stub, unlike the SDK. Each load
     * succeeds on the next main-loop turn.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        mainHandler.post(() -> {
            if (destroyed) return;
            loaded = true;
            impressionRecorded = false;
            if (adListener != null) adListener.onAdLoaded();
            recordImpressionIfShown();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpressionIfShown();
    }

    private void recordImpressionIfShown() {
        if (loaded && !impressionRecorded && isAttachedToWindow()) {
            impressionRecorded = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }
}
