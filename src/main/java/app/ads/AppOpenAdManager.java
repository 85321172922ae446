/*
 * Holds at most one loaded app-open ad in static state and starts a new load only when the
 * preferences, the network and the current state allow it. loadIfAllowed checks the model's
 * enabled flag, the premium and can-request-ads preference flags, an empty slot, connectivity and
 * that no load is in flight. loadAd then sets isLoading and hands an AppOpenLoadCallback to
 * AppOpenAd.load. That callback later stores the ad and clears isLoading, and the full-screen
 * callbacks empty the slot after a show so the next check can refill it.
 */
package app.ads;

import app.core.NetworkUtils;
import app.core.TinyDB;

import android.content.Context;
import android.util.Log;

import com.example.inovativetranslator.models.adModels.AppOpenItemModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class AppOpenAdManager implements KoinComponent {
    public static final AppOpenAdManager INSTANCE;
    /**
     * The single cached ad. Null means the slot is empty, and loadIfAllowed starts no load while
     * it is non-null.
     */
    private static AppOpenAd appOpenAd;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * True from loadAd until a load callback calls setLoading(false). It keeps requests from
     * overlapping.
     */
    private static boolean isLoading;


    private static final Lazy prefsLazy;
    private static TinyDB getPrefs() {
        return  (TinyDB) prefsLazy.getValue();
    }

    private static int retryDelayMillis = 1000;

    static {
        AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
        INSTANCE = appOpenAdManager;

        // The TinyDB lookup in Koin's root scope is deferred until getPrefs is first called, so
        // Koin must be started before any load check runs.
        prefsLazy = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new AppOpenPrefsProvider(INSTANCE,null,null)
        );
    }

    private AppOpenAdManager() {
    }

    private static void loadAd(AppOpenItemModel appAdsId, Context myApplication) {
        isLoading = true;
        Log.i("Ads_", "AppOpen Loading");

        // AppOpen EventListener
        loadCallback = new AppOpenLoadCallback(myApplication);
        String loadId = appAdsId.getAdmobId();

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        Intrinsics.checkNotNull(callback);
        AppOpenAd.load(myApplication, loadId, request, callback);
    }


    public final void loadIfAllowed(AppOpenItemModel appAdsId, Context myApplication) {
        // Both flags are read again on every call, so a change to the preferences applies from the
        // next check on.
        boolean isPremium = getPrefs().getBoolean("PREF_USER_PREMIUM");
        boolean canRequestAds = getPrefs().getBoolean("PREF_CAN_REQUEST_ADS");

        // Check if conditions are met
        if (appAdsId.getEnabled() && !isPremium && canRequestAds && appOpenAd == null &&
                NetworkUtils.INSTANCE.hasNetworkConnection(myApplication) && !isLoading) {
            loadAd(appAdsId, myApplication);
        }
    }

    public final AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }


    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
