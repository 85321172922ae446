/*
 * A screen that lists app languages, lets the user pick one and applies it on a button tap, with a
 * banner ad in the right frame and a native ad in the left. The isSplash argument chooses between
 * two flows: from onboarding, saving or backing out moves forward in the navigation graph;
 * otherwise both go through a back interstitial. Setup must run in order: onCreateView reapplies
 * the saved language and inflates the binding, then onViewCreated wires the back callback, the
 * ads, the toolbar, the adapter and the list observer. Field selectedLanguageCode holds the
 * pending choice until Apply writes it to preferences.
 */
package com.example.inovativetranslator.ui.fragments.language

import adapters.AppLanguageRvAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.LanguageCatalog.INSTANCE as LanguageCatalog
import app.core.TinyDB
import app.media.jsonArrayToList
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.translation.viewmodel.AdViewModel
import app.ui.binding.FramedListBinding
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.LanguageModel
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class AppLanguageFragment : Fragment(),KoinComponent {

    /**
     * Assigned in onCreateView, so any method that touches views must run after that.
     */
    private lateinit var binding: FramedListBinding
    private var languageAdapter: AppLanguageRvAdapter? = null
    /**
     * Read from fragment arguments in setupLanguageList; it stays false if the argument is absent.
     */
    private var isSplash: Boolean = false

    private val preferences: TinyDB  by inject()
    private val viewModel: AdViewModel by activityViewModel()
    /**
     * The choice shown in the list; the adapter click changes it, but it is only persisted under
     * "languageCode" when saveLanguageAndNavigate runs.
     */
    private var selectedLanguageCode: String = "en"
    /**
     * Guards showNativeAd so that, after the reset in observeNativeAds, only the first ad-state
     * emission starts a load or a preload.
     */
    private var adRequested = false

    // Back press callback
    private val backCallback = object : OnBackPressedCallback(true) {
        // Registered with the view lifecycle owner, so it is removed when the view is destroyed;
        // the toolbar arrow and the non-splash save path also call it directly.
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                handleBackPress(activity)
            }
        }
    }

    /**
     * Load native ad
     */
    private fun loadNativeAd() {
        runIfFragmentActive { activity ->
            observeNativeAds(activity)
        }
    }
    private fun observeNativeAds(activity: FragmentActivity) {
        // Cleared here so that a fresh observation can request an ad once more.
        adRequested = false
        RemoteAdConfig.languageNativeAd.observe(viewLifecycleOwner) { item->
            onNativeAdItem(activity, item)

        }
    }
    /**
     * Each config emission first destroys the previous ad through the manager, then, only if the
     * item is enabled, observes the shared ad state; a disabled item leaves the left frame without
     * a new request.
     */
    private fun onNativeAdItem(activity: FragmentActivity, item: NativeAdItem) {
        NativeAdManager.destroyAfterImpression()
        if (item.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { ad ->
                showNativeAd(activity, item, ad)
            }
        }
    }
    /**
     * If the manager already holds an ad, it is preloaded straight into the left frame; otherwise
     * a load is started, and its success and failure callbacks lead to showLoadedAd or
     * onNativeAdFailed.
     */
    private fun showNativeAd(activity: FragmentActivity, item: NativeAdItem, ad: NativeAd?) {
        if (adRequested) return
        adRequested = true
        if (ad != null) {
            Log.d("Ads_", "Ad already loaded for screen language_native")
            NativeAdManager.preloadNativeAd(activity, ad, "language_native", item, binding.leftFrame)
        } else {
            NativeAdManager.loadNativeAd(activity
                , item, "language_native", binding.leftFrame,
                 { loadedAd ->
                    showLoadedAd(activity, item, loadedAd)
                },
                 { error ->
                    onNativeAdFailed(error)
                }
            )
        }
    }
    private fun showLoadedAd(activity: FragmentActivity, item: NativeAdItem, loadedAd: NativeAd) {
        NativeAdManager.preloadNativeAd(
            activity,
            loadedAd,
            "language_native",
            item,
            binding.leftFrame
        )
    }
    /**
     * Logs the error code and message, which print as "null : null" when no error object is given,
     * then hides the native frame so no empty space is left.
     */
    private fun onNativeAdFailed(error: LoadAdError?) {
        AnalyticsLogger.logSearch(
            "app_language_fragment_native_ad_track",
            "${error?.code} : ${error?.message}",
            "Call"
        )
        binding.leftFrame.makeGone()
    }



    /**
     * Save selected language and navigate
     */
    private fun saveLanguageAndNavigate() {
        // Preferences are written and the language applied before any navigation, so the next
        // screen starts with the new locale.
        runIfFragmentActive { activity ->
            // Save language preference
            preferences.putString2("languageCode", selectedLanguageCode)
            preferences.putBoolean2("isLanguageScreenShown", true)
            // Apply language change
            activity.setAppLanguage(selectedLanguageCode)

            // Outside splash mode, saving ends the same way as a back press: the back
            // interstitial, then a conditional return to home.
            if (!isSplash) {
                backCallback.handleOnBackPressed()
            }else {
                val isOnBoardingScreenShown = preferences.getBoolean("isOnBoardingScreenShown", false)
                val currentDestination = findNavController().currentDestination

                // Navigation only happens while the current destination is
                // onboardingOnCreateFragment; from any other destination the language is saved and
                // the screen stays.
                if (currentDestination != null && currentDestination.id == R.id.onboardingOnCreateFragment){
                    // Example: if onboarding has not been shown yet and the remote flag is on, the
                    // user goes to the first direction; if either is false, the user goes to the
                    // second.
                    if (!isOnBoardingScreenShown && RemoteAdConfig.isCheckOpenOnboard){
                        val onboardingScreen = LanguageSelectionDirections.companion.toFirstLanguage()
                        findNavController().navigate(onboardingScreen)
                    }else{
                        val permissionScreen = LanguageSelectionDirections.companion.toSecondLanguage()
                        findNavController().navigate(permissionScreen)
                    }
                }
            }
        }
    }

    /**
     * Restore previously selected language
     */
    private fun restoreSelectedLanguage(activity: FragmentActivity) {
        // A null stored value falls back to "en" before it is applied.
        val savedLanguageCode = preferences.getString("languageCode", "en")
        activity.setAppLanguage(savedLanguageCode ?: "en")
    }

    /**
     * Setup language list
     */
    private fun setupLanguageList(activity: FragmentActivity) {
        // Setup back press
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Check mode
        isSplash = arguments?.getBoolean("isSplash", false) ?: false

        // Analytics
        if (isSplash) {
            // isSplash is already read here, which matters because loadLanguages below calls
            // applyToolbar, whose toolbar setup branches on it.
            AnalyticsLogger.logItemSelected("language_from_splash", "", "")
        } else {
            AnalyticsLogger.logItemSelected("language_from_settings", "", "")
        }

        // Ads and toolbar
        loadLanguages()

        // Setup selected language
        selectedLanguageCode = preferences.getString("languageCode", "en") ?: "en"

        // Setup adapter
        languageAdapter = AppLanguageRvAdapter { lnModel: LanguageModel, position ->
            selectedLanguageCode = lnModel.countryCode
        }
        // The adapter callback only records the tapped code; nothing is saved or applied until
        // Apply.
        binding.listView.adapter = languageAdapter
        binding.listView.layoutManager = LinearLayoutManager(activity)

        // Observe languages
        RemoteAdConfig.languagesLiveData.observe(viewLifecycleOwner) { languages ->
            if (languages.isNotEmpty()) {
                // Use first language as default if no saved language
                val defaultCode = languages[0]
                // defaultCode is passed as the fallback for a missing saved code, so with a remote
                // list of ["fr", "en"] and no saved choice the selection becomes "fr".
                selectedLanguageCode = preferences.getString("languageCode", defaultCode) ?: defaultCode

                // Both branches hand the adapter its models together with the current code, so the
                // saved or default language shows as selected.
                val languageModels = LanguageCatalog.getLanguageModels(preferences, languages)
                languageAdapter?.updateItems(languageModels, selectedLanguageCode)
            } else {
                selectedLanguageCode = preferences.getString("languageCode", "en") ?: "en"
                // With an empty remote list, a built-in JSON list of 23 codes is parsed and used
                // instead, with "en" as the fallback selection.
                val languages = LanguageCatalog.getLanguageModels(preferences,"{\"languages\":[\"hi\",\"af\",\"ar\",\"bn\",\"ja\",\"ko\",\"en\",\"de\",\"es\",\"it\",\"th\",\"cs\",\"zh\",\"da\",\"nl\",\"fr\",\"id\",\"ms\",\"ur\",\"fa\",\"vi\",\"tr\",\"pt\"]}".jsonArrayToList("languages"))
                languageAdapter?.updateItems(languages, selectedLanguageCode)
            }
        }

        // Apply button click
        binding.actionButton.setOnClickListener { view ->
            InterstitialAdManager.showInterstitial(
                activity,
                RemoteAdConfig.languageIntroAppliedInterstitial,
                "language_intro_applied_inter_key",
                onClick = {
                    lifecycleScope.launchWhenResumed {
                        // launchWhenResumed holds the save and navigation until the fragment is
                        // resumed again, once the interstitial flow has called back.
                        saveLanguageAndNavigate()
                    }
                }
            )
        }
    }

    /**
     * Navigate back after ad
     */
    private fun launchNavigateBack() {
        lifecycleScope.launchWhenResumed {
            // Navigation to home happens only from onboardingOnCreateFragment; from any other
            // destination this does nothing.
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.onboardingOnCreateFragment) {
                findNavController().navigate(R.id.frag_home)
            }
        }
    }

    /**
     * Handle back press
     */
    private fun handleBackPress(activity: FragmentActivity) {
        Log.d("isSplash__", "handleOnBackPressed: $isSplash")
        // Outside splash mode, a back press shows the back interstitial before navigating; from
        // splash, no ad is shown.
        if (!isSplash) {
            InterstitialAdManager.showInterstitial(
                activity,
                RemoteAdConfig.languageIntroBackInterstitial,
                "language_intro_back_inter_key",
                onClick = {
                    launchNavigateBack()
                }
            )
        } else {
            // A back press from splash also marks the screen as shown, but it leaves the language
            // code untouched.
            preferences.putBoolean2("isLanguageScreenShown", true)

            val currentDestination = findNavController().currentDestination

            // From onboardingOnCreateFragment, the remote flag chooses between the onboarding
            // fragment and home; from other destinations nothing happens.
            if (currentDestination != null && currentDestination.id == R.id.onboardingOnCreateFragment){
                if (RemoteAdConfig.isCheckOpenOnboard){
                    findNavController().navigate(R.id.onboard_Fragment)
                }else{
                    findNavController().navigate(R.id.frag_home)
                }
            }
        }
    }



    /**
     * Set up ads and the toolbar
     */
    private fun loadLanguages() {
        runIfFragmentActive { activity ->
            applyToolbar(activity)
        }
    }

    /**
     * Starts both ads and sets the toolbar. Callers must have set isSplash first, since it decides
     * whether the arrow icon and the back-press path are used or the splash handler that goes
     * home.
     */
    private fun applyToolbar(activity: FragmentActivity) {
        // The view model is refreshed before the banner reads its ads flag and premium state.
        viewModel.refresh()
        observeBannerAd()
        loadNativeAd()

        if (!isSplash) {
            binding.toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_back_white)
                setNavigationOnClickListener {
                    onBackClicked()
                }
            }
        } else {
            binding.toolbar.setNavigationOnClickListener {
                onBackToOnboarding()
            }
        }
    }
    private fun onBackClicked() {
        backCallback.handleOnBackPressed()
    }
    private fun onBackToOnboarding() {
        // Unlike the system back press in splash mode, the toolbar arrow always goes to home from
        // onboardingOnCreateFragment, whatever the onboarding flag says.
        val currentDestination = findNavController().currentDestination

        if (currentDestination != null && currentDestination.id == R.id.onboardingOnCreateFragment) {
            findNavController().navigate(R.id.frag_home)
        }
    }

    private fun observeBannerAd() {
        runIfFragmentActive { activity ->
            loadBannerAd(activity)
        }
    }
    private fun loadBannerAd(activity: FragmentActivity) {
        RemoteAdConfig.languageBanner.observe(viewLifecycleOwner) { bannerItem ->
            showBannerAd(activity, bannerItem)
        }
    }
    /**
     * The premium state is taken as false when its LiveData has no value yet; the helper reports
     * through the callback whether an ad loaded.
     */
    private fun showBannerAd(activity: FragmentActivity, bannerItem: BannerItemDataClass) {
        val container = binding.rightFrame
        val tag = viewModel.adsFlag()
        val premiumFlag = viewModel.premiumState().value ?: false
        BannerAdHelper.showBannerAd(activity, container, "language_banner", tag, premiumFlag, bannerItem, true) { isAdLoaded ->
            setBannerVisibility(isAdLoaded)
        }
    }
    /**
     * A banner that fails to load collapses its frame to GONE rather than leaving it blank.
     */
    private fun setBannerVisibility(visible: Boolean) {
        binding.rightFrame.visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Restore saved language
        runIfFragmentActive { activity ->
            restoreSelectedLanguage(activity)
        }

        // Shared-axis transitions for this fragment
        enterTransition = MaterialSharedAxis(0, true)

        // Enter uses the forward direction of the shared axis and exit the backward one.
        exitTransition = MaterialSharedAxis(0, false)



        // Inflate the layout for this fragment
        binding = FramedListBinding.inflate(inflater, container, false)
        // The binding is created only after the saved language is applied, so the inflated views
        // use that locale.
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        // Both bar colors are set again on every start, so a colour changed by another screen is
        // replaced whenever this one becomes visible.
        activity?.setStatusBarColor2(R.color.white)
        activity?.setNavigationBarColor2(R.color.white)
    }

    /**
     * Setup runs here rather than in onCreateView because it needs both the binding and
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup language list
        runIfFragmentActive { activity ->
            setupLanguageList(activity)
        }
    }

}
