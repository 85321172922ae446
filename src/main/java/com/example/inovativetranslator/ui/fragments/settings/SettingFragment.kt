/*
 * Builds the translator's settings screen. It applies the saved app language, inflates the detail
 * layout and links each row to navigation, sharing, web pages or a rating dialog. It also fills a
 * native ad frame and a banner frame from remote ad configs. onViewCreated hands off to
 * setupViews, which registers the back callback, asks the activity-scoped AdViewModel to load ads,
 * and then starts the native and banner observers. Back, the toolbar and the history, favorite and
 * language rows all show an interstitial first. The navigation itself runs in the interstitial's
 * callback, in a coroutine held until the fragment is resumed, and the navigating rows only move
 * if the current destination is still settingFragment.
 */
package com.example.inovativetranslator.ui.fragments.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.gone
import app.media.openUrl
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor
import app.media.setStatusBarColor
import app.media.shareApp
import app.media.show
import app.translation.viewmodel.AdViewModel
import databinding.RatingBinding
import app.ui.binding.ScreenDetailBinding
import com.bumptech.glide.Glide
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.ui.customViews.MyRatingView
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.speech.SpeechOverlay as SpeechPopup

// The screen's names for the detail binding's native ad and banner frames
private val ScreenDetailBinding.adsView get() = leftFrame
private val ScreenDetailBinding.adsViewBanner get() = rightFrame

/**
 * The screen keeps one flag of its own. The ad state lives in the shared AdViewModel, the
 * RemoteAdConfig LiveData objects and the ad manager singletons.
 */
class SettingFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so this screen shares its AdViewModel instance with any
     * other fragment of that activity. The fragment uses it for loadAds, isConfigOverrideActive
     * and isEmulator.
     */
    private val settingsViewModel: AdViewModel by activityViewModel()
    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException, so every use sits in onViewCreated or later callbacks.
     */
    private lateinit var _binding: ScreenDetailBinding
    private val binding: ScreenDetailBinding get() = _binding
    /**
     * Injected by Koin. It is read here only for the "languageCode" key.
     */
    private val preferences: TinyDB by inject()

    // Set once the native ad has been handled, so later emissions are ignored
    private var nativeAdLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The locale is set before the layout is inflated, so strings resolved during inflation
        // use it. A missing or null stored code falls back to "en".
        runIfFragmentActive {
            it.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        // The screen enters sliding forward along the X axis.
        setEnterTransition(
            MaterialSharedAxis(
                MaterialSharedAxis.X,
                true
            )
        )
        // The exit uses the same axis with forward = false, so it reads as the reverse slide.
        setExitTransition(MaterialSharedAxis(MaterialSharedAxis.X, false))
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ScreenDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The bar colours are applied on every start, so coming back from another screen restores
        // the background colour here.
        activity?.setStatusBarColor(R.color.background)
        activity?.setNavigationBarColor(R.color.background)
    }

    /**
     * Enabled from construction. setupViews registers it with viewLifecycleOwner, so the
     * dispatcher drops it when the view is destroyed, and the toolbar's navigation icon calls it
     * directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.settingsBackInterstitial,
                    "settings_back_inter_key",
                    onClick = { isClosed ->
                        lifecycleScope.launchWhenResumed {
                            // After the interstitial, if this screen is still the current
                            // destination the back stack is popped. Any other destination leads to
                            // the action toward mainFragment.
                            when (findNavController().currentDestination?.id) {
                                R.id.settingFragment -> findNavController().popBackStack()
                                else -> {
                                    findNavController().navigate(R.id.action_settingFragment_to_mainFragment)
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything wired in setupViews needs both the activity and the view-bound binding, so it
        // runs only after the view exists.
        runIfFragmentActive { activity ->
            setupViews(activity)
        }
    }

    private fun setupViews(activity: FragmentActivity) {
        with(activity) {
            // The callback is added under viewLifecycleOwner rather than the fragment, so a
            // recreated view registers a fresh one without the old one lingering.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backCallback
            )
        }
        with(settingsViewModel) {
            // Ads are requested on the shared view model before the observers below subscribe to
            // their configs.
            loadAds()
        }
        observeNativeAd()
        observeBannerAd()
        with(binding) {
            // Setting isSelected on these text views lets a marquee ellipsize, when the layout
            // sets one, keep scrolling long text.
            captionText.isSelected = true
            titleText.isSelected = true
            textThree.isSelected = true
            textTwo.isSelected = true
            textFour.isSelected = true
            textOne.isSelected = true
            toolbar.setNavigationOnClickListener {
                // Reuses the back path, so the toolbar arrow shows the same interstitial and pops
                // or navigates the same way.
                backCallback.handleOnBackPressed()
            }
            // History row. The destination check inside the callback means a late or repeated
            // callback navigates only while settingFragment is current. Without it, a second
            // navigate from another destination could fail to find the action.
            seventhLayout.setOnClickListener {
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.historySettingsInterstitial,
                    "history_settings_inter_key",
                    onClick = { isClosed ->
                        lifecycleScope.launchWhenResumed {
                            when (findNavController().currentDestination?.id) {
                                R.id.settingFragment -> findNavController().navigate(
                                    SettingFragmentDirections.actionToHistory()
                                )
                            }
                        }
                    },
                )
            }
            // Favorite row, following the same interstitial-then-checked-navigation path under its
            // own ad unit and key.
            sixthLayout.setOnClickListener {
                InterstitialAdManager.showInterstitial(
                    activity,
                    adUnitId = RemoteAdConfig.favoriteInterstitial,
                    msg = "favorite_inter_key",
                    onClick = { isClosed ->
                        lifecycleScope.launchWhenResumed {
                            when (findNavController().currentDestination?.id) {
                                R.id.settingFragment -> findNavController().navigate(
                                    SettingFragmentDirections.actionToFavorite()
                                )
                            }
                        }

                    }
                )
            }
            // Language row, following the same path toward the languages screen.
            contentLayout.setOnClickListener {
                InterstitialAdManager.showInterstitial(
                    activity,
                    adUnitId = RemoteAdConfig.languageIntroInterstitial,
                    msg = "language_intro_inter_key",
                    onClick = { isClosed ->
                        lifecycleScope.launchWhenResumed {
                            when (findNavController().currentDestination?.id) {
                                R.id.settingFragment -> findNavController().navigate(
                                    SettingFragmentDirections.actionToLanguages()
                                )
                            }
                        }
                    }
                )
            }
            // Opens the rating dialog built in showRatingDialog.
            thirdLayout.setOnClickListener { showRatingDialog() }
            // Hands sharing of the app to the shareApp helper on the activity.
            fourthLayout.setOnClickListener { activity.shareApp() }
            // Opens the usage policy page.
            fifthLayout.setOnClickListener {
                activity.openUrl("https://app-pages.example/usage-policy")
            }
            // Opens the privacy policy page.
            headerLayout.setOnClickListener {
                activity.openUrl("https://app-pages.example/privacy-policy")
            }
        }
    }

    /**
     * Each config emission first calls NativeAdManager.destroyAfterImpression. When the config is
     * enabled, the method shows either the ad already held in adStateLiveData or a freshly loaded
     * one in the left frame.
     */
    private fun observeNativeAd() {
        runIfFragmentActive { activity ->
            nativeAdLoading = false
            with(RemoteAdConfig.settingsNativeAd) {
                observe(viewLifecycleOwner) { nativeAdConfig ->
                    NativeAdManager.destroyAfterImpression()
                    // With the config disabled nothing is loaded, and the frame is left in its
                    // current state.
                    if (nativeAdConfig.enabled) {
                        NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                            if (nativeAdLoading) {
                                return@observe
                            }
                            nativeAdLoading = true
                            // A non-null state means an ad is already loaded, and preloadNativeAd
                            // places it directly instead of requesting another.
                            if (nativeAd != null) {
                                Log.d("Ads_", "Ad already loaded for screen settings_native")
                                NativeAdManager.preloadNativeAd(
                                    context = activity,
                                    nativeAd = nativeAd,
                                    activityName = "settings_native",
                                    preAdItem = nativeAdConfig,
                                    nativeAdContainer = binding.adsView
                                )
                            } else {
                                // On a fresh load the loaded ad goes through the same
                                // preloadNativeAd call. On failure the error code and message are
                                // sent to analytics, for example "3 : No fill", and the frame is
                                // hidden.
                                NativeAdManager.loadNativeAd(
                                    context = activity,
                                    adType = nativeAdConfig,
                                    activityName = "settings_native",
                                    layout = binding.adsView,
                                    onLoadedCallback = { addedNativeAd ->
                                        NativeAdManager.preloadNativeAd(
                                            context = activity,
                                            nativeAd = addedNativeAd,
                                            activityName = "settings_native",
                                            preAdItem = nativeAdConfig,
                                            nativeAdContainer = binding.adsView
                                        )
                                    },
                                    onFailedCallback = { adError ->
                                        val errorCode = adError?.code
                                        val errorMessage = adError?.message
                                        AnalyticsLogger.logSearch(
                                            "setting_fragment_native_ad_track",
                                            "$errorCode : $errorMessage",
                                            "Call"
                                        )
                                        binding.adsView.gone()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Every emission of the remote banner config, including the first, triggers showBannerAd with
     * that config.
     */
    private fun observeBannerAd() {
        runIfFragmentActive { mContext ->
            with(RemoteAdConfig.settingsBanner) {
                observe(viewLifecycleOwner) { bannerConfig ->
                    showBannerAd(mContext, bannerConfig)
                }
            }
        }
    }

    /**
     * isEmulator defaults to false when its LiveData holds no value yet. The helper reports
     * through the last lambda whether a banner is available, and that result drives the frame's
     * visibility.
     */
    private fun showBannerAd(activity: FragmentActivity, bannerConfig: BannerItemDataClass){
        BannerAdHelper.showBannerAd(
            activity,
            binding.adsViewBanner,
            "settings_banner",
            settingsViewModel.isConfigOverrideActive,
            settingsViewModel.isEmulator.value ?: false,
            bannerConfig,
            true,
            { isAvailable: Boolean ->
                setBannerVisibility(isVisible = isAvailable)
            }
        )
    }

    private fun setBannerVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the banner frame stops taking layout space when no banner
        // is available.
        binding.adsViewBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The dialog is a RatingBinding layout shown through the SpeechPopup found for the activity.
     * If no popup is found, nothing is shown and the listeners below are never reached by the
     * user.
     */
    private fun showRatingDialog() {
        runIfFragmentActive { activity ->
            val binding = RatingBinding.inflate(layoutInflater)
            with(binding) {
                initialView.show()
                // Holds the last rating chosen in the dialog. It stays null until the rating view
                // reports a change.
                val ratingLiveData = MutableLiveData<Int>()
                myRatingView.setCallbackRatingView(object :
                    MyRatingView.RatingChangeCallback {
                    override fun onRatingChange(oldRate: Float, rate: Float) {
                        // toInt truncates, so 3.5 stars becomes 3 and 0.5 becomes 0.
                        val rating = rate.toInt()

                        // The mapping is as follows. 0 shows the default emoji with the bad texts.
                        // 1, 2 and 3 show the sad, angry and medium emoji with the okay texts. 4
                        // shows the happy emoji and 5 the default emoji, both with the great
                        // texts. Any other value leaves the views unchanged but is still stored.
                        when (rating) {
                            0 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiDefault)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleBad)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleBad)
                            }

                            1 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiSad)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleOkay)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleOkay)
                            }

                            2 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiAngry)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleOkay)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleOkay)
                            }

                            3 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiMedium)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleOkay)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleOkay)
                            }

                            4 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiHappy)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleGreat)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleGreat)
                            }

                            5 -> {
                                Glide.with(ratingImage.context)
                                    .load(R.drawable.emojiDefault)
                                    .into(ratingImage)
                                ratingTitle.text = getString(R.string.ratingTitleGreat)
                                ratingSubtitle.text = getString(R.string.ratingSubtitleGreat)
                            }
                        }
                        // Stored after the views update, so confirm reads the value the user last
                        // saw.
                        ratingLiveData.value = rating
                    }
                })
                // A rating of 1 to 5 opens the app's store page and falls through to dismissal. A
                // rating of 0 shows a toast and returns, keeping the dialog open. A null rating,
                // with nothing chosen, or an out-of-range one dismisses without opening anything.
                confirmButton.setOnClickListener { v ->
                    val rating = ratingLiveData.value
                    if (rating in 1..5) {
                        activity.openUrl("http://play.google.com/store/apps/details?id=" + activity.packageName)
                    } else if (rating == 0) {
                        Toast.makeText(
                            activity,
                            getString(R.string.selectRatingMessage),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@setOnClickListener
                    }
                    SpeechPopup.find(activity)?.dismiss()
                }
                // Cancel only dismisses the popup.
                cancelButton.setOnClickListener(View.OnClickListener { v ->
                    SpeechPopup.find(
                        activity
                    )?.dismiss()
                })
                // The popup is dismissed first, then the store page for this package is opened.
                rateButton.setOnClickListener(View.OnClickListener { v ->
                    SpeechPopup.find(
                        activity
                    )?.dismiss()
                    activity.openUrl("http://play.google.com/store/apps/details?id=" + activity.packageName)
                })
                // Feedback swaps the initial view for the star rating view inside the same dialog.
                feedbackButton.setOnClickListener(View.OnClickListener { v ->
                    initialView.gone()
                    ratingView.show()
                })
                // The dialog root is attached to the popup, and show is called only when attach
                // returns a non-null result. The onDismiss block is empty.
                SpeechPopup.find(activity)?.let { popup ->
                    popup.attach(
                        binding.root,
                        true,
                        onDismiss = {
                        }
                    )?.show()
                }
            }
        }
    }
}
