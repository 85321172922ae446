/*
 * Handles the end of an app-open ad's full-screen display. It empties AppOpenAdManager's slot and
 * asks for the next ad, using the id and enabled flag captured when the callback was attached.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.example.inovativetranslator.models.adModels.AppOpenItemModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    final String adId;
    final boolean enabled;
    final Activity activity;

    AppOpenFullScreenCallback(String adId, boolean enabled, Activity activity) {
        this.adId = adId;
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
        // The slot must be cleared first, because loadIfAllowed refuses to load while an ad is
        // still stored.
        appOpenAdManager.setAppOpenAd(null);
        Log.i("Ads_", "Show App Open From Application Class");
        appOpenAdManager.loadIfAllowed(new AppOpenItemModel(adId, enabled), activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("Ads_", "Show App Open Failed to show " + adError);
        AppOpenAdManager.INSTANCE.setAppOpenAd(null);
        // A failed show also discards the ad and starts a new load under the same checks.
        AppOpenAdManager.INSTANCE.loadIfAllowed(new AppOpenItemModel(adId, enabled), activity);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d("Ads_", "onAppOpenAdImpression: recorded");
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
