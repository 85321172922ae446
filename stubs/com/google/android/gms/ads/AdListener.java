// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served here): banner and
// native ad events; every method is a no-op the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
