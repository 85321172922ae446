/*
 * Receives the result of the load started by AppOpenAdManager.loadAd. A success stores the ad in
 * the manager's slot, and both outcomes clear the loading flag so a later loadIfAllowed can try
 * again.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final Context context;

    AppOpenLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
        appOpenAdManager.setAppOpenAd(appOpenAd);
        appOpenAdManager.setLoading(false);
        Log.i("Ads_", "Loaded App Open ad from Application Class");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nothing is retried here; a new attempt waits for the next loadIfAllowed call.
        super.onAdFailedToLoad(loadAdError);
        AppOpenAdManager.INSTANCE.setLoading(false);
        Log.d("Ads_", "Failed to load App Open ad from Application Class: " + loadAdError);
    }
}
