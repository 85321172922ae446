/*
 * Places a banner ad into a caller's FrameLayout and reports through callBackAd whether one is
 * shown. showBannerAd first runs the eligibility checks, then reuses the banner held by
 * BannerAdManager if one is ready. Otherwise it puts a placeholder in the container and asks the
 * manager to load a banner sized to the window width. handleBannerResult then moves the loaded
 * view into the container or hides the container.
 */
package app.ads;

import app.core.NetworkUtils;
import app.media.ViewUtilsKt;
import app.resources.Dimens;
import app.ui.binding.EmptyViewBinding;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import com.example.inovativetranslator.models.adModels.BannerItemDataClass;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class BannerAdHelper {
   public static final void showBannerAd(Activity activity, FrameLayout binding, String activityName, boolean z1, boolean z2, BannerItemDataClass bannerModel, boolean collapsibleTop, final Function1<? super Boolean, Unit> callBackAd) {
        // Any failing check (no network, banner disabled, z1 false or z2 true) hides the container
        // with GONE, reports false and starts no request.
        if (!NetworkUtils.INSTANCE.hasNetworkConnection(activity) || !bannerModel.getEnabled() || !z1 || z2) {
            binding.setVisibility(View.GONE);
            callBackAd.invoke(false);
            return;
        }

        BannerAdManager bannerManager = BannerAdManager.INSTANCE;
        AdView cachedAd = bannerManager.getLoadedBanner();
        if (cachedAd != null) {
            // On this path callBackAd is not called right away. It fires only when the reused
            // view's new listener later reports a load or a failure.
            bannerManager.attachCachedBanner(binding, cachedAd, callBackAd);
            Log.d("BannerAd", activityName + " - showing cached banner ad");
            return;
        }

        EmptyViewBinding smallSpaceBinding = EmptyViewBinding.inflate(activity.getLayoutInflater());

        // Set initial space height
        int spaceHeight = activity.getResources().getDimensionPixelSize(Dimens.bannerPlaceholderHeight);
        ViewUtilsKt.setHeight(binding, spaceHeight);
        binding.removeAllViews();
        binding.addView(smallSpaceBinding.getRoot());
        ViewUtilsKt.resetMargins(binding);

        Log.d("BannerAd", activityName + " - loading banner ad");

        // Function reference to the ad size computation, as compiled from a local function
        final class AdSizeReference extends FunctionReferenceImpl implements Function0 {
            AdSizeReference() {
                super(0, Intrinsics.Kotlin.class, "getAdSize", "showBannerAd$getAdSize(Landroid/app/Activity;)Lcom/google/android/gms/ads/AdSize;", 0);
            }

            @Override
            public AdSize invoke() {
                return BannerAdHelper.adSizeFor(activity);
            }
        }

        // A size function is passed rather than a size, so the size is computed only if the
        // manager builds a new AdView. If a banner is already ready, the manager answers true at
        // once.
        bannerManager.loadBanner(
                activity,
                bannerModel,
                collapsibleTop,
                new AdSizeReference(),
                result -> handleBannerResult(binding, callBackAd, activityName, (Boolean) result)
        );
    }

    public static final AdSize adSizeFor(Activity activity) {

        return computeAdSize(activity);

    }

    private static AdSize computeAdSize(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int width;
        // From API 30 the current window bounds are used, which follow the window's own width.
        // Older versions use the display width.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            width = windowMetrics.getBounds().width();
        } else {
            width = displayMetrics.widthPixels;
        }
        // Pixels divided by density gives dp. For example, a window 1080 pixels wide at density
        // 2.75 gives (int) 392.7 = 392 dp as the adaptive banner width.
        int adWidth = (int) (width / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        return adSize;
    }

    private static Unit handleBannerResult(FrameLayout binding, Function1 callBackAd, String activityName, boolean success) {
        if (success) {
            View bannerView = BannerAdManager.INSTANCE.getLoadedBanner();
            if (bannerView != null) {
                // An AdView can have only one parent, so it is detached from any earlier container
                // before addView, which would otherwise throw.
                if (bannerView.getParent() != null) {
                    ViewParent viewParent = bannerView.getParent();
                    ViewGroup parent = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
                    if (parent != null) {
                        parent.removeView(bannerView);
                    }

                }
                binding.removeAllViews();
                binding.addView(bannerView);
                binding.setVisibility(View.VISIBLE);
                callBackAd.invoke(true);
                Log.d("BannerAd", activityName + " - banner ad loaded and displayed");
            } else {
                binding.setVisibility(View.GONE);
                callBackAd.invoke(false);
            }
        } else {
            binding.setVisibility(View.GONE);
            callBackAd.invoke(false);
            Log.e("BannerAd", activityName + " - banner ad failed to load");
        }
        return Unit.INSTANCE;
    }
}
