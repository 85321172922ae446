package app.ads;

import app.core.TinyDB;
import app.media.ViewUtilsKt;
import app.resources.StringResources;
import app.ui.binding.CardProgressBinding;
import ui.speech.SpeechOverlay;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import android.app.Activity;
import android.util.Log;

import com.example.inovativetranslator.models.adModels.AdItemInterstitial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Manages rewarded ad loading, showing, and dismissal.
 * Handles premium user checks and loading indicators.
 */
public final class RewardedAdManager implements org.koin.core.component.KoinComponent {

    /**
     * Single shared instance. The ad and the loading flag are static, so all callers share one ad
     * slot and one load in flight.
     */
    public static final RewardedAdManager INSTANCE = new RewardedAdManager();

    /** Current loaded rewarded ad, or {@code null} if none available. */
    private static RewardedAd rewardedAd = null;

    /** Flag indicating if an ad is currently being loaded. */
    private static boolean isLoading = false;

    /**
     * This must stay below INSTANCE. Static fields initialize in textual order, and INSTANCE would
     * still be null here if declared later.
     */
    private static final Lazy premiumService = kotlin.LazyKt.lazy(
            org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(),
            new PremiumServiceProvider(INSTANCE, null, null)
    );

    private RewardedAdManager() { }

    /**
     * The cast relies on PremiumServiceProvider resolving TinyDB.class.
     */
    private final TinyDB getPremiumService() {
        return (TinyDB) premiumService.getValue();
    }

    private final boolean isAdLoaded() {
        return rewardedAd != null;
    }

    /**
     * Callback for ad load events that automatically shows the ad on success.
     */
    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {
        final Activity activity;
        final kotlin.jvm.functions.Function0 onAdFailedToLoad;
        final kotlin.jvm.functions.Function2 onUserEarnedReward;
        final kotlin.jvm.functions.Function0 onAdDismissed;
        final int maxRetries;

        RewardedLoadCallback(
                Activity activity,
                kotlin.jvm.functions.Function0 onAdFailedToLoad,
                kotlin.jvm.functions.Function2 onUserEarnedReward,
                kotlin.jvm.functions.Function0 onAdDismissed,
                int maxRetries
        ) {
            this.activity = activity;
            this.onAdFailedToLoad = onAdFailedToLoad;
            this.onUserEarnedReward = onUserEarnedReward;
            this.onAdDismissed = onAdDismissed;
            this.maxRetries = maxRetries;
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            // Store the ad and clear the flag before showing. showAd reads the stored ad, and
            // loadAd drops calls while isLoading is true.
            setRewardedAd(ad);
            setLoading(false);
            Log.d("rewardedAd_", "Rewarded ad loaded successfully");

            RewardedAd loadedAd = getRewardedAd();
            if (loadedAd != null) {
                // Attach this before showAd so that closing or a show failure hides the overlay
                // and empties the slot.
                loadedAd.setFullScreenContentCallback(new FullScreenCallback(activity, onAdFailedToLoad, onAdDismissed));
            }

            // Immediately show the loaded ad
            INSTANCE.showAd(activity, onAdFailedToLoad, onUserEarnedReward);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clear the flag first so a later loadAd call can start a new request.
            setLoading(false);
            Log.e("rewardedAd_", "Ad failed to load: " + loadAdError);
            ViewUtilsKt.showToastWithDefaults(activity, activity.getString(StringResources.ad_not_available), 0, 2, null);
            // maxRetries appears only in this log. This callback makes no further load attempt.
            Log.e("rewardedAd_", "onAdFailedToLoad: Failed to load ad after " + maxRetries + " retries: " + loadAdError);
            dismissDialogFor(INSTANCE, activity);
            onAdFailedToLoad.invoke();
            // Emptying the slot means the next loadAd starts a fresh request.
            setRewardedAd(null);
        }

        /**
         * Callbacks for full-screen ad events; hides the overlay and clears the ad when it closes or fails to show.
         */
        public static final class FullScreenCallback extends FullScreenContentCallback {
            final Activity activity;
            final kotlin.jvm.functions.Function0 onAdFailedToLoad;
            final kotlin.jvm.functions.Function0 onAdDismissed;

            FullScreenCallback(Activity activity, kotlin.jvm.functions.Function0 onAdFailedToLoad, kotlin.jvm.functions.Function0 onAdDismissed) {
                this.activity = activity;
                this.onAdFailedToLoad = onAdFailedToLoad;
                this.onAdDismissed = onAdDismissed;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("rewardedAd_", "Ad dismissed");
                // Hide the overlay, notify the caller, then drop the used ad so the next loadAd
                // loads a new one instead of reshowing it.
                dismissDialogFor(INSTANCE, activity);
                onAdDismissed.invoke();
                setRewardedAd(null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e("rewardedAd_", "Ad failed to show: " + adError);
                ViewUtilsKt.showToastWithDefaults(activity, activity.getString(StringResources.ad_not_available), 0, 2, null);
                dismissDialogFor(INSTANCE, activity);
                // Show failures reuse the load-failure callback, so callers handle both cases the
                // same way.
                onAdFailedToLoad.invoke();
                setRewardedAd(null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("rewardedAd_", "Ad shown, preloading next ad");
            }
        }
    }

    /**
     * Calls {@link #loadAd} with 0 for each retry value whose bit is set in {@code mask}.
     */
    public static void loadAdWithDefaults(
            RewardedAdManager manager,
            Activity activity,
            AdItemInterstitial adUnitId,
            int retryCount,
            int maxRetries,
            kotlin.jvm.functions.Function0 onAdFailedToLoad,
            kotlin.jvm.functions.Function0 onAdDismissed,
            kotlin.jvm.functions.Function2 onUserEarnedReward,
            int mask,
            Object marker
    ) {
        // Example: mask 4 passes retryCount 0 and keeps maxRetries. Mask 12 passes 0 for both.
        // Other bits and marker are not read.
        manager.loadAd(activity, adUnitId, (mask & 4) != 0 ? 0 : retryCount, (mask & 8) != 0 ? 0 : maxRetries,
                onAdFailedToLoad, onAdDismissed, onUserEarnedReward);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Loads and immediately shows a rewarded ad if not premium.
     *
     * @param activity           the host Activity.
     * @param adUnitId           the ad unit configuration.
     * @param retryCount         current retry attempt.
     * @param maxRetries         maximum retry attempts.
     * @param onAdFailedToLoad   called when the ad cannot be loaded or shown.
     * @param onAdDismissed      called when ad is dismissed.
     * @param onUserEarnedReward called when user earns a reward.
     */
    public final void loadAd(
            Activity activity,
            AdItemInterstitial adUnitId,
            int retryCount,
            int maxRetries,
            kotlin.jvm.functions.Function0<Unit> onAdFailedToLoad,
            kotlin.jvm.functions.Function0<Unit> onAdDismissed,
            kotlin.jvm.functions.Function2<? super String, ? super Integer, Unit> onUserEarnedReward
    ) {
        // Skip loading for premium users or when the ad unit is disabled or has no id
        if (getPremiumService().getBoolean("PREF_USER_PREMIUM") || !adUnitId.getEnabled() || adUnitId.getAdmobId().length() == 0) {
            // Reached for premium users, a disabled unit or an empty id. This rejection reports
            // through the same toast and callback as a failed load. adUnitId and its id must be
            // non-null.
            ViewUtilsKt.showToastWithDefaults(activity, activity.getString(StringResources.ad_not_available), 0, 2, null);
            onAdFailedToLoad.invoke();
            Log.e("rewardedAd_", "RewardedAdItem Failed");
            return;
        }
        // If already loading, do nothing
        if (isLoading) {
            // A second call during a load is dropped without invoking any of its callbacks. Only
            // the first caller's callbacks are held by the pending load.
            Log.d("rewardedAd_", "Ad is already loading");
            return;
        }
        // If an ad is already loaded, show it immediately
        if (isAdLoaded()) {
            // A cached ad uses this caller's failure and reward callbacks. The dismiss callback
            // stays the one attached when the ad loaded.
            showAd(activity, onAdFailedToLoad, onUserEarnedReward);
            return;
        }

        // Set before the overlay and the request. It is cleared only by RewardedLoadCallback.
        isLoading = true;
        Log.d("rewardedAd_", "Loading ad with unit ID: " + adUnitId + " (Retry " + retryCount + "/" + maxRetries + ")");
        showLoadingDialog(activity);

        // The load callback shows the ad as soon as it arrives.
        RewardedAd.load(
                activity,
                adUnitId.getAdmobId(),
                new AdRequest.Builder().build(),
                new RewardedLoadCallback(activity, onAdFailedToLoad, onUserEarnedReward, onAdDismissed, maxRetries)
        );
    }

    /**
     * Shows the currently loaded rewarded ad and handles premium check.
     *
     * @param activity           the host Activity.
     * @param onAdFailedToLoad   called if no ad is loaded.
     * @param onUserEarnedReward called when reward is granted.
     */
    public final void showAd(
            Activity activity,
            kotlin.jvm.functions.Function0 onAdFailedToLoad,
            kotlin.jvm.functions.Function2 onUserEarnedReward
    ) {
        // Premium users get no ad and none of the callbacks run.
        if (getPremiumService().getBoolean("PREF_USER_PREMIUM")) return;
        if (rewardedAd != null) {
            Log.d("rewardedAd_", "Showing ad");
            RewardedAd ad = rewardedAd;
            if (ad != null) {
                // The reward callback receives the reward type and amount. Dismissal is handled by
                // the FullScreenCallback attached at load.
                ad.show(activity, item -> handleReward(onUserEarnedReward, item));
            }
        } else {
            Log.e("rewardedAd_", "Rewarded ad not loaded");
            // Hide any overlay left from loading before reporting the failure.
            dismissDialogFor(INSTANCE, activity);
            onAdFailedToLoad.invoke();
        }
    }

    /**
     * Hides the loading overlay of the given manager.
     */
    private static void dismissDialogFor(RewardedAdManager manager, Activity activity) {
        manager.dismissLoadingDialog(activity);
    }

    /**
     * Sets the rewardedAd holder.
     */
    private static void setRewardedAd(RewardedAd ad) {
        rewardedAd = ad;
    }

    /**
     * Returns the currently loaded rewarded ad, if any.
     */
    private static RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * Sets the loading state flag.
     */
    private static void setLoading(boolean flag) {
        isLoading = flag;
    }

    /**
     * Handles reward granting callback.
     */
    private static void handleReward(kotlin.jvm.functions.Function2 onUserEarnedReward, RewardItem rewardItem) {
        Log.d("rewardedAd_", "User earned reward: " + rewardItem.getType() + ", " + rewardItem.getAmount());
        String type = rewardItem.getType();
        onUserEarnedReward.invoke(type, rewardItem.getAmount());
    }

    /**
     * Displays the overlay dialog and its binding.
     */
    private void showLoadingDialog(Activity activity) {
        CardProgressBinding binding = CardProgressBinding.inflate(activity.getLayoutInflater());
        SpeechOverlay overlay = SpeechOverlay.Companion.find(activity);
        if (overlay != null) {
            // If the activity has no LoadingOverlay, nothing is shown and the inflated binding is
            // unused.
            SpeechOverlay shown = overlay.attach(binding.getRoot(), false);
            if (shown != null) {
                shown.show();
            }
        }
    }

    /**
     * Dismisses progress dialog overlay if present.
     */
    private void dismissLoadingDialog(Activity activity) {
        // Does nothing when the activity has no overlay, so it can be called when none was shown.
        SpeechOverlay overlay = SpeechOverlay.Companion.find(activity);
        if (overlay != null) {
            overlay.dismiss();
        }
    }

    /**
     * Resolves the TinyDB instance for the lazily initialized premiumService field.
     */
    public static final class PremiumServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        final org.koin.core.component.KoinComponent component;
        final org.koin.core.qualifier.Qualifier qualifier;
        final kotlin.jvm.functions.Function0 parameters;

        public PremiumServiceProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            org.koin.core.component.KoinComponent component = this.component;
            // For premiumService, both qualifier and parameters are null.
            return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TinyDB.class), this.qualifier, this.parameters);
        }
    }
}
