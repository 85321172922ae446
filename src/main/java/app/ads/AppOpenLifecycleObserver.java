/*
 * Shows a cached app-open ad when the whole process returns to the foreground. Activity callbacks
 * track the latest started or resumed activity. On process onStart the class goes on only if that
 * activity is MainActivity and the navigation graph is not at the blocked destination.
 * showAdIfAvailable then checks the blocked setting and the enabled preference, and either shows
 * the stored ad or asks AppOpenAdManager to load one for later.
 */
package app.ads;

import app.core.TinyDB;
import app.language.AppSettings;
import app.resources.ResourceIds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.example.inovativetranslator.models.adModels.AppOpenItemModel;
import com.example.inovativetranslator.ui.activities.MainActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

public final class AppOpenLifecycleObserver implements DefaultLifecycleObserver,
        Application.ActivityLifecycleCallbacks, KoinComponent {

    /**
     * Holds the most recent started or resumed activity. It is set to null when any activity is
     * destroyed.
     */
    private Activity currentActivity;
    private final Lazy prefsLazy;
    private final Lazy adConfigLazy;

    /**
     * Each instance registers itself with both the application's activity callbacks and the
     * process lifecycle, so every new instance adds another set of listeners.
     */
    public AppOpenLifecycleObserver(Application myApplication) {
        prefsLazy = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new AppOpenPrefsLazy(this, null, null)
        );
        adConfigLazy = LazyKt.lazy(
                KoinPlatformTools.INSTANCE.defaultLazyMode(),
                new AppOpenConfigLazy((KoinComponent) this, (Qualifier) null, (Function0) null)
        );
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver((DefaultLifecycleObserver) this);
    }

    private AppSettings getAdConfig() {
        return (AppSettings) adConfigLazy.getValue();
    }

    private TinyDB getPrefs() {
        return (TinyDB) prefsLazy.getValue();
    }


    private void showAdIfAvailable() {
        boolean appOpenEnabled = getPrefs().getBoolean("PREF_APP_OPEN_ENABLED");
        String appOpenId = getPrefs().getString("PREF_APP_OPEN_ID", "");
        // A null id from the store becomes an empty string, so the model always receives a
        // non-null id.
        String appOpenId2 = appOpenId == null ? "" : appOpenId;


        // Goes on only when the blocked flag's value is exactly false. A null value counts as
        // blocked, as does a disabled app-open preference.
        if (!Intrinsics.areEqual(getAdConfig().getAppOpenBlocked().getValue(), false) || !appOpenEnabled) {
            return;
        }


        Activity activity = currentActivity;
        if (activity == null) return;

        AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
        Log.d("mCheck", "showAdIfAvailable: " + appOpenAdManager.isAdAvailable());

        if (appOpenAdManager.isAdAvailable()) {
            AppOpenAd ad = appOpenAdManager.getAppOpenAd();
            if (ad != null) {
                // The callback is attached before show, so a dismissal or a failure clears the
                // slot and reloads with this id.
                ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(appOpenId2, appOpenEnabled, activity));
            }

            AppOpenAd adToShow = appOpenAdManager.getAppOpenAd();
            if (adToShow != null) {
                adToShow.show(activity);
            }
        } else {
            // No ad is shown on this foreground. The load only fills the slot for a later onStart.
            appOpenAdManager.loadIfAllowed(new AppOpenItemModel(appOpenId2, appOpenEnabled), activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // AdActivity is the SDK's own full-screen activity. Returning from it, or from any
        // activity other than MainActivity, shows nothing.
        if (currentActivity == null || Intrinsics.areEqual(currentActivity.getClass(), AdActivity.class) || !Intrinsics.areEqual(currentActivity.getClass(), MainActivity.class)) {
            return;
        }
        Activity activity = currentActivity;
        NavController navController = activity != null ? Navigation.findNavController(activity, ResourceIds.navHostFragment) : null;
        NavDestination navDestination = null;
        if (navController != null) {
            navDestination = navController.getCurrentDestination();
        }
        if (navDestination != null && navDestination.getId() == ResourceIds.appOpenBlockedDestination) {
            return;
        }
        showAdIfAvailable();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
