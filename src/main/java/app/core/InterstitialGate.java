/*
 * Counts user actions and navigations in two static counters and decides when either count has
 * reached its threshold. Callers increase the counters with countAction and countNavigation, then
 * ask shouldShowPremium or resetActionCountIf. Each check that finds the limit reached posts a
 * reset of its counter to the main thread 500 ms later. AppSettings is pulled lazily from Koin's
 * root scope for the premium check.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;

import app.ads.RemoteAdConfig;
import app.language.AppSettings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialGate implements KoinComponent {
    public static final InterstitialGate INSTANCE = new InterstitialGate();
    private static int actionCount;
    private static int navigationCount;
    /**
     * Resolved only on the first getSettings call, so Koin must be started before
     * shouldShowPremium runs.
     */
    private static final Lazy<AppSettings> settingsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new LazyResolver(INSTANCE, null, null));

    private InterstitialGate() {
    }

    // Resolves the settings from Koin's root scope on first access.
    public static final class LazyResolver extends Lambda<AppSettings> implements Function0<AppSettings> {
        private final KoinComponent koin;
        private final Function0 parameters;
        private final Qualifier qualifier;

        public LazyResolver(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.koin = koinComponent;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final AppSettings invoke() {
            KoinComponent koinComponent = this.koin;
            return (AppSettings) koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSettings.class), this.qualifier, this.parameters);
        }
    }

    private final AppSettings getSettings() {
        return settingsLazy.getValue();
    }

    public final void countAction() {
        actionCount++;
    }

    public final boolean shouldShowPremium(Context context) {
        boolean shouldShow;
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: with a remote counter of 3 and an actionCount of 3, 3 >= 3 reaches the limit.
        // With a counter of 0, every call reaches it.
        final long featureToPremiumCounter = RemoteAdConfig.INSTANCE.getFeatureToPremiumCounter();
        final boolean limitReached = ((long) actionCount) >= featureToPremiumCounter;
        // Reset the counter shortly after it has reached the limit.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (limitReached) {
                    InterstitialGate.INSTANCE.resetActionCount();
                }
            }
        }, 500L);
        // areEqual with false means a null premium state also blocks the prompt. The network check
        // runs last.
        if (limitReached && Intrinsics.areEqual(getSettings().getPremiumState().getValue(), false) && NetworkUtils.INSTANCE.hasNetworkConnection(context)) {
            shouldShow = true;
        } else {
            shouldShow = false;
        }
        return shouldShow;
    }

    public final boolean resetActionCountIf(int i) {
        boolean result;
        // This follows the same threshold and delayed-reset rule as shouldShowPremium, but
        // the caller supplies the threshold.
        final boolean limitReached = navigationCount >= i;
        // Reset the counter shortly after it has reached the limit.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (limitReached) {
                    InterstitialGate.INSTANCE.resetNavigationCount();
                }
            }
        }, 500L);
        result = limitReached;
        return result;
    }

    public final void countNavigation() {
        navigationCount++;
    }

    private final void resetActionCount() {
        actionCount = 0;
    }

    public final void resetNavigationCount() {
        navigationCount = 0;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
