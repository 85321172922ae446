/*
 * Keeps one shared AdView and a loaded flag in static fields, so a banner loaded for one screen
 * can be moved to another instead of being requested again. getLoadedBanner returns the view only
 * when both fields are set. loadBanner returns at once if a banner is ready; otherwise it builds a
 * new AdView and installs it from its listener on success. attachCachedBanner moves the shared
 * view into a container and replaces its listener, and destroyBanner releases the view and resets
 * both fields.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.example.inovativetranslator.models.adModels.BannerItemDataClass;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdManager {
    public static final BannerAdManager INSTANCE;
    private static AdView bannerView;
    /**
     * getLoadedBanner requires both this flag and a non-null bannerView, so either one alone means
     * no banner is ready.
     */
    private static boolean bannerLoaded;

    static {
        BannerAdManager bannerAdManager = new BannerAdManager();
        INSTANCE = bannerAdManager;
    }

    private BannerAdManager() {
    }

    public static final void setBannerLoaded(boolean z) {
        bannerLoaded = z;
    }

    public static final void setBannerView(AdView adView) {
        bannerView = adView;
    }

    /**
     * Call this when the banner is no longer needed
     */
    public final void destroyBanner() {
        // Destroying releases the view. Both fields are cleared even when no view was held, so the
        // next loadBanner builds a new view.
        BaseAdView adView = bannerView;
        if (adView != null) {
            adView.destroy();
        }
        bannerView = null;
        bannerLoaded = false;

    }

    /**
     * Returns the currently loaded banner if available, else null
     */
    public final AdView getLoadedBanner() {
        AdView adView = bannerView;
        if (adView != null && bannerLoaded) {
            return adView;
        }
        return null;
    }

    /**
     * Loads a banner ad if not already loaded.
     */
    public final void loadBanner(Context context, BannerItemDataClass bannerModel, boolean collapsibleTop, Function0 getAdSize, Function1 onLoaded) {
        if (bannerLoaded && bannerView != null) {
            onLoaded.invoke(true);
            return;
        }

        // Create new banner
        AdView view = new AdView(context.getApplicationContext());
        view.setAdUnitId(bannerModel.getAdBannerId());
        // getAdSize runs here, only when a new view is built.
        view.setAdSize((AdSize) getAdSize.invoke());

        Bundle extras = new Bundle();
        // The extra names the edge the collapsible banner anchors to. It is sent only when the
        // model marks the banner as collapsing; otherwise the request is plain.
        extras.putString("collapsible", collapsibleTop ? "top" : "bottom");
        AdRequest adRequest;
        if (bannerModel.isCollapsing()) {
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            adRequest = new AdRequest.Builder()
                    .build();
        }
        Intrinsics.checkNotNull(adRequest);
        // The new view becomes the shared banner only in onAdLoaded, and only if no other banner
        // is ready; until then bannerView keeps its earlier value. A failure clears both fields
        // unless another banner is ready, so later calls start a fresh request.
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
                AdView current = bannerAdManager.getLoadedBanner();
                // Example: two screens call loadBanner before either request completes. The first
                // to succeed becomes the shared banner. The second destroys its own view but still
                // reports true, because a banner is ready.
                if (current != null && current != view) {
                    view.destroy();
                    onLoaded.invoke(true);
                    return;
                }
                BannerAdManager.setBannerView(view);
                BannerAdManager.setBannerLoaded(true);
                onLoaded.invoke(true);
                Log.d("BannerAdManager", "Ad loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdView current = BannerAdManager.INSTANCE.getLoadedBanner();
                if (current != null && current != view) {
                    view.destroy();
                } else {
                    BannerAdManager.setBannerView(null);
                    BannerAdManager.setBannerLoaded(false);
                }
                onLoaded.invoke(false);
                Log.e("BannerAdManager", "Ad failed: " + error.getMessage());
            }
        });
        view.loadAd(adRequest);
    }

    /**
     * Attaches a previously loaded ad view to a given FrameLayout
     */
    public final void attachCachedBanner(FrameLayout binding, AdView cachedAd, Function1 onLoaded) {
        // If previously added to another parent, remove first
        if (cachedAd.getParent() != null) {
            ViewParent viewParent = cachedAd.getParent();
            ViewGroup parent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (parent != null) {
                parent.removeView(cachedAd);
            }
        }

        binding.removeAllViews();
        binding.addView(cachedAd);

        // This replaces the listener that loadBanner installed, so this container's onLoaded
        // receives the refresh results and the earlier callback no longer does.
        cachedAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
                BannerAdManager.setBannerView(cachedAd);
                BannerAdManager.setBannerLoaded(true);
                onLoaded.invoke(true);
                Log.d("BannerAdManager", "Ad loaded.");
            }


            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("BannerAdManager", "Ad onAdImpression: $");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed refresh drops the view from the manager but does not remove it from the
                // container or destroy it.
                BannerAdManager.setBannerView(null);
                BannerAdManager.setBannerLoaded(false);
                onLoaded.invoke(false);
                Log.e("BannerAdManager", "Ad failed: " + error.getMessage());
            }
        });
    }
}
