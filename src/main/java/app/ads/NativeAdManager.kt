/*
 * Loads one AdMob native ad at a time and renders native ads into FrameLayout containers, all
 * through one app-wide object whose fields every caller shares. loadNativeAd records the caller's
 * ad config and callbacks, shows a placeholder sized by the adType code, and calls requestNativeAd
 * only when no request is in flight and no unshown ad is held. The AdLoader hands the ad to
 * onNativeAdLoaded, which keeps it as currentNativeAd, publishes it through adState and invokes
 * onLoaded. preloadNativeAd renders a given ad with one of four populate methods chosen by the
 * same codes. The flags follow listener events, and destroyAfterImpression frees the ad once an
 * impression is recorded.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.language.AppSettings
import app.media.makeGone
import app.media.setHeight
import app.media.show2
import app.resources.Dimens
import app.ui.binding.NativeAdMediaBinding as AdBindingVideo
import app.ui.binding.AnimatedItemBinding as AdBindingWide
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.CompactItemBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.NativeAdBinding2
import app.ui.binding.NativeAdMediaBinding
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Manages loading and populating of native ads.
 * Handles ad requests, LiveData emissions, UI binding, and cleanup.
 */
object NativeAdManager : KoinComponent {

    /**
     * Counters feed only logAdStats and are never reset. They are bumped per request, per
     * delivered ad, per failure, per impression, per populate call and per destroy.
     */
    private var requestCount = 0
    private var loadCount = 0
    private var failedLoadCount = 0
    private var impressionCount = 0
    private var showCount = 0
    private var destroyCount = 0

    /**
     * Both hold the values from the latest loadNativeAd call. requestNativeAd reads adType here
     * for its options and ad unit id. The listener's impression and load logs read activityName
     * here, while onNativeAdLoaded uses the name captured when the request was built.
     */
    private var activityName: String = ""
    private var adType: NativeAdItem = NativeAdItem()

    /**
     * Replaced on every loadNativeAd call and read only when a listener event fires. So a result
     * from an earlier request goes to whichever callbacks were registered last.
     */
    private var onLoaded: ((NativeAd) -> Unit)? = null
    private var onFailed: ((LoadAdError?) -> Unit)? = null

    /**
     * isNativeAdLoaded is true from onAdLoaded until onAdImpression. Together with isAdLoading it
     * decides whether loadNativeAd starts a new request.
     */
    var isNativeAdLoaded = false
    var isAdLoading = false
    /**
     * Set by onAdImpression and cleared by onAdLoaded and destroyAfterImpression. It is the
     * condition that lets destroyAfterImpression act.
     */
    private var awaitingImpression = false

    /**
     * Holds the currently loaded native ad.
     * Used for LiveData to provide the most recent ad data.
     */
    private val adState = MutableLiveData<NativeAd?>(null)
    /**
     * Read-only view of adState for observers. It emits the delivered ad, or null after a failure
     * or a clear.
     */
    val adStateLiveData: LiveData<NativeAd?> get() = adState


    /**
     * Written only by onNativeAdLoaded, and reset to null by clearAd and destroyAfterImpression.
     */
    var currentNativeAd: NativeAd? = null
        private set

    // Injected lazily through Koin
    private val appSettings: AppSettings by inject()

    /**
     * Clears the current ad from state and destroys it.
     */
    fun clearAd() {
        // postValue queues the null emission for the main thread, so observers see it after the
        // destroy and reset below have already run. None of the flags change here, so
        // isNativeAdLoaded keeps its value.
        adState.postValue(null)
        currentNativeAd?.destroy()
        currentNativeAd = null
    }


    /**
     * Destroys the current ad after its impression is counted.
     */
    fun destroyAfterImpression() {
        // Call this ONLY after onAdImpression
        if (awaitingImpression && !isAdLoading) {
            // The guard passes only after an impression and while no new request runs. A second
            // call, or a call before any impression, does nothing, so each impression leads to at
            // most one destroy.
            currentNativeAd?.destroy()
            currentNativeAd = null
            // setValue emits synchronously and must run on the main thread, unlike the postValue
            // in clearAd.
            adState.value = null
            awaitingImpression = false
            destroyCount++
            Log.d("Ads_", "Native ad destroyed after impression")
            logAdStats()
        }
    }

    /**
     * Loads a native ad into the given FrameLayout.
     */
    fun loadNativeAd(
        context: Activity,
        adType: NativeAdItem,
        activityName: String,
        layout: FrameLayout?,
        onLoadedCallback: ((NativeAd) -> Unit)?,
        onFailedCallback: ((LoadAdError?) -> Unit)?
    ) {

        // These fields are assigned before the null and enabled checks. Even a call that returns
        // early replaces the callbacks that a pending request will invoke.
        this@NativeAdManager.activityName = activityName
        this@NativeAdManager.adType = adType
        this@NativeAdManager.onLoaded = onLoadedCallback
        this@NativeAdManager.onFailed = onFailedCallback

        // A null container returns without calling either callback.
        layout ?: return
        // onFailed with null signals that loading was skipped, not that it failed. Because the
        // check is `== true`, a null adsDisabled value counts as ads allowed.
        if (!adType.enabled || appSettings.adsDisabled.value == true || !NetworkUtils.hasNetworkConnection(context)) {
            onFailedCallback?.invoke(null)
            return
        }

        layout.visibility = View.VISIBLE
        // Placeholder per code: 1 is a button panel at the small height, 3 the wide layout, 4 the
        // list item at the medium height, and any other value the compact item. preloadNativeAd
        // later swaps in the real ad view using the same mapping.
        val binding: ViewBinding = when (adType.adType) {
            1 -> ButtonPanelBinding.inflate(LayoutInflater.from(context))
                .apply { layout.setHeight(context.resources.getDimensionPixelSize(Dimens.adSmallHeight)) }

            3 -> AdBindingWide.inflate(LayoutInflater.from(context))
                .apply { layout.setHeight(context.resources.getDimensionPixelSize(Dimens.adWideHeight)) }

            4 -> ListItemBinding.inflate(LayoutInflater.from(context))
                .apply { layout.setHeight(context.resources.getDimensionPixelSize(Dimens.adMediumHeight)) }

            else -> CompactItemBinding.inflate(LayoutInflater.from(context))
                .apply { layout.setHeight(context.resources.getDimensionPixelSize(Dimens.adCompactHeight)) }
        }

        // Clears whatever the container held before, so repeated calls show a single placeholder.
        layout.removeAllViews()
        layout.addView(binding.root)

        Log.d(
            "requestCheck___",
            "loadNativeAd: isAdLoading = $isAdLoading || isNativeAdLoaded = $isNativeAdLoaded"
        )
        // A new request starts only when nothing is loading and no unshown ad is held. For
        // example, a second call while the first is in flight just shows a placeholder and
        // repoints the callbacks. A call after onAdLoaded but before an impression requests
        // nothing and gets no onLoaded for this call.
        if (!isAdLoading && !isNativeAdLoaded) requestNativeAd(context, activityName)
    }

    /**
     * Requests the native ad from the AdLoader and emits it in LiveData.
     */
    private fun requestNativeAd(context: Activity, activityName: String) {

        // Only types 3 and 4 set a media aspect ratio. Every other type uses default options with
        // just the AdChoices placement.
        val adOptions = if (adType.adType == 3 || adType.adType == 4) {

            val builder = NativeAdOptions.Builder()

            builder.setMediaAspectRatio(
                when (adType.adType) {
                    // Type 4 asks for landscape media and type 3 for square media.
                    4 -> {
                        Log.d("checkABC____", "NativeAdOptions: 4")
                        NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE
                    }

                    3 -> {
                        Log.d("checkABC____", "NativeAdOptions: 3")
                        NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE
                    }

                    else -> {
                        Log.d("checkABC____", "NativeAdOptions: else")
                        NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
                    }
                }
            )

            // Both branches put the AdChoices icon in the top-right corner.
            builder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
        } else {
            val builder = NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()
            builder
        }


        Log.d(
            "requestCheck___",
            "isNativeAdLoaded: $isNativeAdLoaded--------$isAdLoading"
        )
        // Counts real requests, not loadNativeAd calls that were gated off. isAdLoading is raised
        // before the loader is built so overlapping calls are blocked.
        requestCount++
        isAdLoading = true

        // The ad unit id comes from the shared adType field set by the latest loadNativeAd call.
        val adLoader = AdLoader.Builder(context, adType.adId)
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(activityName, context, nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                // A failure clears the loading flag and the published ad and passes the error to
                // onFailed. isNativeAdLoaded is left as it was.
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    Log.d("requestCheck___", "onAdFailedToLoad: $activityName ")
                    Log.d("Ads_", "$activityName onAdFailedToLoad: $p0")
                    failedLoadCount++
                    isAdLoading = false
                    adState.value = null
                    onFailed?.invoke(p0)
                }

                // After an impression the held ad counts as used. Clearing isNativeAdLoaded lets
                // the next loadNativeAd request a fresh ad, and awaitingImpression enables
                // destroyAfterImpression.
                override fun onAdImpression() {
                    super.onAdImpression()
                    isNativeAdLoaded = false
                    awaitingImpression = true
                    impressionCount++
                    Log.d("requestCheck___", "onAdImpression: ${this@NativeAdManager.activityName} ")
                }

                // isNativeAdLoaded is raised here, while the ad object itself arrives through
                // forNativeAd. onNativeAdLoaded also clears isAdLoading.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    isAdLoading = false
                    isNativeAdLoaded = true
                    awaitingImpression = false
                    Log.d("requestCheck___", "onAdLoaded: ${this@NativeAdManager.activityName} ")
                    // onLoaded is invoked from onNativeAdLoaded, so it is not invoked here.
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        // Requests a single ad.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
        Log.d("requestCheck___", "LoadNativeAdMethod: context is null ${this.activityName}")
    }

    /**
     * Emits ad to LiveData when it has loaded successfully.
     */
    private fun onNativeAdLoaded(activityName: String, context: Activity, nativeAd: NativeAd) {
        // Also clears the flag here, so a delivered ad always ends the loading state, whatever the
        // order of this and onAdLoaded.
        isAdLoading = false
        loadCount++

        if (currentNativeAd !== nativeAd) currentNativeAd?.destroy()
        // A different previous ad is destroyed before it is replaced, so at most one ad is held.
        // The identity check keeps the same instance from being destroyed when it is delivered
        // again.
        currentNativeAd = nativeAd
        // setValue emits at once to active observers and requires the main thread.
        adState.value = nativeAd
        Log.d(
            "requestCheck___",
            "------ Ad Loaded-------------${activityName}-----------------------------"
        )
        // Logged for every delivered ad, under the name captured when the request was built.
        AnalyticsLogger.logItemSelected(activityName, "native_ad_call", "request")


        // If the activity is already destroyed, onLoaded is skipped. The ad still stays in
        // currentNativeAd and adState.
        if (!context.isDestroyed) {
            onLoaded?.invoke(nativeAd)
        } else {
            Log.d(
                "custom_check",
                "LoadNativeAdMethod:check is alive "
            )
        }

    }

    /**
     * Logs the current ad analytics counters.
     */
    private fun logAdStats() {
        // Prints the running totals. destroyAfterImpression is the only caller.
        Log.d(
            "Ads_",
            "Ad Stats => Requests: $requestCount, Loads: $loadCount, Shows: $showCount, Impressions: $impressionCount, Failed Loads: $failedLoadCount, Destroyed: $destroyCount"
        )
    }

    /**
     * Preloads ad content into the View using different layout binding.
     */
    fun preloadNativeAd(
        context: Context,
        nativeAd: NativeAd,
        activityName: String,
        preAdItem: NativeAdItem,
        nativeAdContainer: FrameLayout
    ) {
        // Here only an explicit false renders the ad. A null setting hides the container, whereas
        // loadNativeAd treats null as allowed.
        if (appSettings.adsDisabled.value == false) {
            Log.d("Ads_", "$activityName preload inflate")
            nativeAdContainer.show2()
            // Codes match loadNativeAd: 1 is the small layout, 3 the video layout, 4 the large
            // media layout, and any other value the medium layout. Each branch populates, sizes
            // and attaches its own binding.
            when (preAdItem.adType) {
                1 -> {
                    val adView = NativeAdBinding.inflate(LayoutInflater.from(context))
                    nativeAdContainer.setHeight(context.resources.getDimensionPixelSize(Dimens.adSmallHeight))
                    populateSmallAd(nativeAd, preAdItem, adView, activityName)
                    // Replaces the placeholder that loadNativeAd attached with the populated ad
                    // view.
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adView.root)
                }

                3 -> {
                    val adViewNew = AdBindingVideo.inflate(LayoutInflater.from(context))
                    populateVideoAd(nativeAd, preAdItem, adViewNew, activityName)
                    nativeAdContainer.setHeight(context.resources.getDimensionPixelSize(Dimens.adWideHeight))
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adViewNew.root)
                }

                4 -> {
                    val adView = NativeAdMediaBinding.inflate(LayoutInflater.from(context))
                    populateLargeAd(nativeAd, preAdItem, adView, activityName)
                    nativeAdContainer.setHeight(context.resources.getDimensionPixelSize(Dimens.adMediumHeight))
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adView.root)
                }

                else -> {
                    val adView = NativeAdBinding2.inflate(LayoutInflater.from(context))
                    populateMediumAd(nativeAd, preAdItem, adView, activityName)
                    nativeAdContainer.setHeight(context.resources.getDimensionPixelSize(Dimens.adCompactHeight))
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adView.root)
                }
            }
        } else {
            // When ads are disabled or the setting is unknown, the container is hidden and nothing
            // is inflated.
            nativeAdContainer.makeGone()
        }
    }

    /**
     * Populates the Native ad small layout.
     */
    private fun populateSmallAd(
        ad: NativeAd,
        adItem: NativeAdItem,
        binding: NativeAdBinding,
        activityName: String
    ) {
        // showCount grows on every populate call, so rendering the same ad twice counts twice.
        Log.d("Ads_", "populateFirstMediaAdmob: $activityName")
        showCount++
        val adView = binding.adView
        // Marking the text views selected lets marquee ellipsizing scroll, if the layout enables
        // it.
        binding.body.isSelected = true
        binding.advertiser.isSelected = true

        // Set the views
        adView.headlineView = binding.advertiser
        // The headline asset is registered on, and written into, binding.advertiser. Asset views
        // are registered before setNativeAd so the SDK can link them to the ad.
        adView.callToActionView = binding.callToAction
        adView.bodyView = binding.body
        adView.iconView = binding.icon

        try {
            // A malformed color string such as "12345" makes parseColor throw
            // IllegalArgumentException. It is caught below and the button keeps its layout tint.
            val colorStr = adItem.ctaBtnColor
            // Parse the color and set it as the background tint
            binding.callToAction.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorStr))

        } catch (e: IllegalArgumentException) {
            // Log the error
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)

        }
        // Populate the ad views with data
        binding.advertiser.text = ad.headline

        // A null call to action leaves the button's layout text unchanged.
        if (ad.callToAction != null) {
            binding.callToAction.text = ad.callToAction
        }

        // Invisible keeps the body's space in the layout. A missing icon below uses gone and
        // collapses instead.
        if (ad.body != null) {
            binding.body.text = ad.body
        } else {
            binding.body.isInvisible = true
        }

        // The `!!` relies on iconView having been assigned just above.
        if (ad.icon == null) {
            adView.iconView!!.isGone = true
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            adView.iconView!!.isVisible = true
        }

        // Set the NativeAd to the AdView
        adView.setNativeAd(ad)

        // Made visible only after setNativeAd has bound the ad.
        adView.isVisible = true

    }

    /**
     * Populates the large native ad layout.
     */
    private fun populateLargeAd(
        ad: NativeAd,
        adType: NativeAdItem,
        binding: NativeAdMediaBinding,
        activityName: String
    ) {
        // Same steps as populateSmallAd, plus a MediaView for the ad's media content.
        Log.d("Ads_", "populateFourthMediaAdmob: $activityName")
        showCount++
        val adView = binding.adView
        binding.body.isSelected = true
        binding.headline.isSelected = true

        adView.headlineView = binding.headline
        adView.callToActionView = binding.callToAction
        adView.mediaView = binding.media
        adView.bodyView = binding.body
        adView.iconView = binding.icon

        // Images the SDK adds into the MediaView are set to CENTER_INSIDE, so the whole image fits
        // without cropping.
        adView.mediaView?.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ImageView) {
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })

       try {
            val colorStr = adType.ctaBtnColor
           // Parse the color and set it as the background tint
            binding.callToAction.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorStr))

        } catch (e: IllegalArgumentException) {
            // Log the error
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)

        }
        binding.headline.text = ad.headline

        // Hides the media area when the ad has no media content. Otherwise the SDK fills the
        // registered MediaView after setNativeAd.
        if (ad.mediaContent == null) {
            binding.media.isGone = true
        }

        if (ad.callToAction != null) {
            binding.callToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.body.text = ad.body
        } else {
            binding.body.isInvisible = true
        }

        if (ad.icon == null) {
            adView.iconView!!.isGone = true
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            adView.iconView!!.isVisible = true
        }

        // Binding the ad after every asset view is registered and filled lets the SDK track
        // impressions and clicks on them.
        adView.setNativeAd(ad)
        adView.isVisible = true
    }

    /**
     * Populates the native ad layout with a media view.
     */
    private fun populateVideoAd(
        ad: NativeAd,
        adType: NativeAdItem,
        binding: AdBindingVideo,
        activityName: String
    ) {
        // Used for code 3. Its registration and fill steps match populateLargeAd, differing only
        // in the binding type.
        Log.d("Ads_", "populateThirdMediaAdmob: $activityName")
        showCount++
        val adView = binding.adView
        binding.headline.isSelected = true
        binding.body.isSelected = true

        adView.headlineView = binding.headline
        adView.callToActionView = binding.callToAction
        adView.mediaView = binding.media
        adView.bodyView = binding.body
        adView.iconView = binding.icon
        // Same CENTER_INSIDE scaling for images added to the media view.
        adView.mediaView?.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ImageView) {
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
       try {
            val colorStr = adType.ctaBtnColor
            // Parse the color and set it as the background tint
            binding.callToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(colorStr))

        } catch (e: IllegalArgumentException) {
            // Log the error
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        binding.headline.text = ad.headline

        // Collapses the media area when the ad carries no media content.
        if (ad.mediaContent == null) {
            binding.media.isGone = true
        }

        if (ad.callToAction != null) {
            binding.callToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.body.text = ad.body
        } else {
            binding.body.isInvisible = true
        }

        if (ad.icon == null) {
            adView.iconView!!.isGone = true
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            adView.iconView!!.isVisible = true
        }

        adView.setNativeAd(ad)
        adView.isVisible = true
    }

    /**
     * Populates the medium native ad layout.
     */
    private fun populateMediumAd(
        ad: NativeAd,
        adType: NativeAdItem,
        binding: NativeAdBinding2,
        activityName: String
    ) {
        // Used for the default code. This layout has no MediaView, so only text, icon and call to
        // action are bound.
        Log.d("Ads_", "populateSecondMediaAdmob: $activityName")
        showCount++
        val adView = binding.nativeAdView
        binding.headline.isSelected = true
        binding.body.isSelected = true

        adView.headlineView = binding.headline
        adView.callToActionView = binding.callToAction
        adView.bodyView = binding.body
        // The icon asset is registered on binding.image, which receives ad.icon below.
        adView.iconView = binding.image


        try {
            val colorStr = adType.ctaBtnColor
            // Parse the color and set it as the background tint
            binding.callToAction.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(colorStr))
        } catch (e: IllegalArgumentException) {
            // Log the error
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        binding.headline.text = ad.headline

        if (ad.callToAction != null) {
            binding.callToAction.text = ad.callToAction
        }

        if (ad.body != null) {
            binding.body.text = ad.body
        } else {
            binding.body.isInvisible = true
        }

        if (ad.icon == null) {
            adView.iconView!!.isGone = true
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            adView.iconView!!.isVisible = true
        }

        // The ad is bound last, after all asset views are set, then the view is shown.
        adView.setNativeAd(ad)
        adView.isVisible = true
    }
}
