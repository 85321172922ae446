/*
 * Runs the translator's home screen. It wires each button, explore-sheet row and bottom-nav item
 * to a route, and keeps the source and target language labels in step with the translation view
 * model. Most actions first ask InterstitialGate.shouldShowPremium. If it answers true, they open
 * a paywall picked by RemoteAdConfig.getBillingVariant; otherwise they show an interstitial whose
 * callback starts a coroutine that navigates once the fragment is started. Every navigation first
 * checks that the current destination is still homeFragment, so a late callback or a second tap
 * does nothing once another screen is showing. setupUpdateLauncher runs in onCreateView before
 * setupViewCreated calls checkForAppUpdate, which returns early while its launcher is null.
 */
package com.example.inovativetranslator.ui.fragments.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.ui.fragments.home.HomeFragmentDirections.companion as HomeFragmentDirections
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.InterstitialGate.INSTANCE as InterstitialGate
import app.core.NetworkUtils
import app.core.TinyDB
import app.ui.binding.CardItemBinding2 as CardItemBinding
import app.ui.binding.MainScreenBinding2 as MainScreenBinding
import app.ui.binding.ProfileDetailsBinding
import databinding.RatingBinding as RatingDialogBinding
import popups.CoachMark
import popups.FloatingPrompt
import resources.R
import app.media.getClipboardText
import app.media.hasPermission
import app.media.makeGone
import app.media.makeVisible
import app.media.openAppSettings
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.showToast
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.TranslationViewModel2 as TranslationViewModel
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// The paywall actions under the names this screen calls them by: toTranslationLanguage opens
// Premium1, toTranslationLanguageV2 Premium2. tag is the paywall's navFrom; source and action are
// the extractedText and text it hands on when it goes on to the new translation screen.
private fun com.example.inovativetranslator.ui.fragments.home.HomeFragmentDirections.Companion.toTranslationLanguage(
    tag: String, source: String = "extractedText", action: String = ""
) = toPremium1(false, tag, source, action)

private fun com.example.inovativetranslator.ui.fragments.home.HomeFragmentDirections.Companion.toTranslationLanguageV2(
    tag: String, source: String = "extractedText", action: String = ""
) = toPremium2(false, tag, source, action)

// The home screen's names for the views of its binding (MainScreenBinding2).
private val MainScreenBinding.adsView get() = contentFrame
/**
 * adsView receives the native ad and adsViewBanner the banner; showBannerAd toggles the banner
 * frame's visibility, and onNativeAdFailed hides the native frame.
 */
private val MainScreenBinding.adsViewBanner get() = adFrame
private val MainScreenBinding.aiChatButtonLayoutHome get() = headerLayout
private val MainScreenBinding.textSourceLang get() = title
private val MainScreenBinding.textTargetLang get() = subtitle
private val MainScreenBinding.bottomNavigationView get() = bottomNav
private val MainScreenBinding.textEditorButton get() = primaryButton
private val MainScreenBinding.cameraButtonHome get() = shareButton
private val MainScreenBinding.talkingTranslatorButtonHome get() = saveButton
private val MainScreenBinding.documentTranslatorButtonHome get() = deleteButton
private val MainScreenBinding.rateUsButton get() = doneButton
private val MainScreenBinding.titleText get() = labelOne
private val MainScreenBinding.subtitleText get() = labelTwo
private val MainScreenBinding.settingsButton get() = icon
private val MainScreenBinding.premiumButtonHome get() = banner
/**
 * Each tap on this icon flips its rotation and swaps the two languages (see
 * onExpandToggleClicked).
 */
private val MainScreenBinding.expandCollapseIcon get() = thumbnail
/**
 * Hidden by default in the layout's terms here; onStart makes it visible when the clipboard holds
 * non-blank text and nothing in this class hides it again.
 */
private val MainScreenBinding.pastButtonHome get() = badge
private val MainScreenBinding.buttonVoice get() = closeIcon

// The rating dialog's names for the views of the rating binding.
private val RatingDialogBinding.ratingBar get() = myRatingView
private val RatingDialogBinding.submitButton get() = confirmButton
private val RatingDialogBinding.rateNowButton get() = rateButton
private val RatingDialogBinding.startRatingButton get() = feedbackButton

/**
 * Four of the five result launchers are registered in setupViewCreated and the update launcher in
 * onCreateView, so all exist before any click handler or the posted notification check can launch
 * them.
 */
class MyTranslatorHomeFragment : Fragment() {

    /**
     * Nullable rather than lateinit so checkForAppUpdate can test it; it stays null if
     * runIfFragmentActive does not run its block in onCreateView.
     */
    private var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Launched only from the notification dialog's allow button; its result callback is empty.
     */
    private lateinit var notificationRequestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Whatever the returned result, onFullScreenIntentResult re-reads the full-screen-intent
     * permission from NotificationManager.
     */
    private lateinit var fullScreenIntentLauncher: ActivityResultLauncher<Intent>
    /**
     * Results go to onCameraPermissionResult: granted opens the camera, a permanent denial opens
     * app settings, and any other denial asks again through a confirm dialog.
     */
    private lateinit var cameraRequestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Results go to onVoicePermissionResult, which shows the talking interstitial when granted and
     * otherwise re-prompts or sends the user to app settings.
     */
    private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Only tracks the icon's rotation: true after an odd number of taps (rotated 180 degrees),
     * false after an even number (back at 0).
     */
    private var isBannerExpanded = false
    /**
     * Reset to false by observeNativeAds and set by the first showNativeAd call, so only one ad
     * load or preload runs per observation.
     */
    private var isNativeAdLoaded = false

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MainScreenBinding
    private val binding: MainScreenBinding get() = _binding

    /**
     * Holds the "languageCode" key, read with "en" as the default in two places, and the
     * "PREF_COUNT_AMOUNT" count logged at view creation.
     */
    private val prefManager: TinyDB by inject()
    /**
     * Its premium LiveData value is read directly, not observed: only an exact true hides the
     * premium button, and null or false leave it shown.
     */
    private val premiumViewModel: AdViewModel by viewModel()
    /**
     * Supplies the input and output language LiveData, the language swap, the rating-shown flag
     * and the in-app review request.
     */
    private val homeViewModel: TranslationViewModel by viewModel()

    /**
     * Used as the source language whenever inputLanguage emits null; bindSourceCountry shows it as
     * "English" because everything from "(" on is cut off.
     */
    private var englishCountry = CountryNamesModel(
        0, "English(En)", "en", R.drawable.eng
    )
    /**
     * Used as the target language whenever outputLanguage emits null, and shown up to its first
     * "(" in the same way.
     */
    private var urduCountry = CountryNamesModel(
        0, "Urdu (اردو)", "ur", R.drawable.urdu
    )

    // Shows the microphone rationale dialog, which then asks for RECORD_AUDIO
    private val voicePermissionPrompt: () -> Unit = {
        runIfFragmentActive { activity ->
            showVoicePermissionDialog(activity)
        }
    }

    /**
     * Enabled from the start and added with viewLifecycleOwner in setupViewCreated, so it replaces
     * the default back behaviour only while this view exists.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                AiDialogs.showResultDialog(
                    activity,
                    layoutInflater,
                    R.drawable.baseline_info,
                    getString(R.string.exit),
                    getString(R.string.are_you_sure_you_want_to_exit),
                    getString(R.string.yes),
                    getString(R.string.no),
                    {
                        // Only the "yes" button finishes the activity instead of popping the back
                        // stack; the other two callbacks leave the screen as it is.
                        activity.finish()
                    },
                    {},
                    {}
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, so the stored language code is applied and the update launcher
        // exists by the time onViewCreated starts the update check.
        runIfFragmentActive {
            setupUpdateLauncher(it)
        }
        // Shared-axis Z transitions: forward when this screen enters, backward when it returns.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupViewCreated(activity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the clipboard or another app can reveal the paste
        // button; blank clipboard text (after trim) leaves it as it was.
        runIfFragmentActive { activity ->
            if (activity.getClipboardText().toString().trim().isNotEmpty()) {
                binding.pastButtonHome.makeVisible()
            }
            // Reselects the translator tab after coming back from another tab's screen;
            // onBottomNavItemSelected has no branch for menuTranslator, so if the listener fires
            // here it only moves the highlight.
            binding.bottomNavigationView.selectedItemId = R.id.menuTranslator
            // Hides the premium button when the premium value is already true at start; a later
            // change to the LiveData is not picked up until the next start.
            if (premiumViewModel.getPremiumLiveData().value == true) {
                binding.premiumButtonHome.makeGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the home colours are restored each time the
        // screen returns to the foreground.
        activity?.setStatusBarColor2(R.color.white)
        activity?.setNavigationBarColor2(R.color.splashBackgroundColor)
    }

    /**
     * Reads the language code, where a null from getString also falls back to "en", and applies it
     * before registering the immediate-update result handler.
     */
    private fun setupUpdateLauncher(activity: FragmentActivity) {
        val languageCode = prefManager.getString("languageCode", "en") ?: "en"
        activity.setAppLanguage(languageCode)
        updateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK, such as a cancelled update, opens a dialog that
                // cannot be dismissed: Cancel closes the whole task with finishAffinity, and Ok
                // runs checkForAppUpdate again, so the user either updates or leaves.
                AlertDialog.Builder(activity).setTitle("Update Available").setIcon(R.drawable.ic_update)
                    .setMessage("App Update is required to use the App. Please Update.").setCancelable(false)
                    .setNegativeButton("Cancel") { _, _ -> activity.finishAffinity() }
                    .setPositiveButton("Ok") { _, _ -> checkForAppUpdate(activity) }.show()
            }
        }
    }

    /**
     * Order matters here: the update check needs the launcher made in onCreateView, the ad
     * observers and language reload run before the buttons are wired, and all result launchers are
     * registered before any listener that launches them.
     */
    private fun setupViewCreated(activity: FragmentActivity) {
        checkForAppUpdate(activity)
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallback
        )
        // Always logs the home visit, then one of two launch events depending on network
        // availability at this moment.
        AnalyticsLogger.logItemSelected("home_screen", "", "")
        if (NetworkUtils.hasNetworkConnection(activity)) {
            AnalyticsLogger.logItemSelected("home_launch_with_internet", "splash", "launch")
        } else {
            AnalyticsLogger.logItemSelected("home_launch_without_internet", "splash", "launch")
        }

        // Both refreshes run before the premium value is read further down; that read sees
        // whatever value the LiveData holds at that instant.
        premiumViewModel.refreshPremiumStatus()
        homeViewModel.reloadSavedLanguages()

        // Logs the stored count, or -1 when the key has never been written.
        Log.d("CoinCount___", "onViewCreated: ${prefManager.getInt("PREF_COUNT_AMOUNT", -1)}")
        observeNativeAds()
        observeBannerAds()
        // The item listener is only attached further down, so this selection triggers no
        // navigation.
        binding.bottomNavigationView.selectedItemId = R.id.menuTranslator

        // Selected state lets long labels scroll as a marquee
        binding.textSourceLang.isSelected = true
        binding.textTargetLang.isSelected = true
        binding.titleText.isSelected = true
        binding.subtitleText.isSelected = true
        binding.cameraButtonHome.isSelected = true
        binding.talkingTranslatorButtonHome.isSelected = true
        binding.documentTranslatorButtonHome.isSelected = true
        binding.rateUsButton.isSelected = true

        // Registered each time the view is created.
        fullScreenIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            onFullScreenIntentResult(activity)
        }
        notificationRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
        }
        cameraRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onCameraPermissionResult(activity, isGranted)
        }
        voiceRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onVoicePermissionResult(activity, isGranted)
        }

        // Posting to the main looper defers the check until onViewCreated has returned, so the
        // dialog is built only after the whole view setup has finished; nothing is posted when
        // notifications are already permitted.
        if (!hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            Handler(Looper.getMainLooper()).post {
                checkNotificationPermission()
            }
        }
        if (premiumViewModel.getPremiumLiveData().value == true) {
            binding.premiumButtonHome.makeGone()
        }
        // Opens the main premium screen, but only when online.
        binding.premiumButtonHome.setOnClickListener {
            onHomeClicked(activity)
        }
        binding.settingsButton.setOnClickListener {
            onSettingsClicked(activity)
        }
        // onBottomNavItemSelected always returns true, so the tapped tab is shown as selected even
        // when the premium or destination checks block navigation.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            onBottomNavItemSelected(activity, item)
        }
        binding.textSourceLang.setOnClickListener {
            onSourceLanguageClicked(activity)
        }
        binding.textTargetLang.setOnClickListener {
            onTargetLanguageClicked(activity)
        }
        // Each tap swaps the source and target languages as well as rotating the icon.
        binding.expandCollapseIcon.setOnClickListener {
            onExpandToggleClicked()
        }
        binding.textEditorButton.setOnClickListener {
            onEditorClicked(activity)
        }
        binding.pastButtonHome.setOnClickListener {
            onPasteClicked(activity)
        }
        binding.buttonVoice.setOnClickListener {
            onVoiceClicked(activity)
        }
        // These four buttons use setDebouncedClickListener; the other buttons use plain click
        // listeners.
        binding.aiChatButtonLayoutHome.setDebouncedClickListener { onAiChatClicked(activity) }
        binding.cameraButtonHome.setDebouncedClickListener { onCameraButtonClicked(activity) }
        binding.talkingTranslatorButtonHome.setDebouncedClickListener { onTalkingButtonClicked(activity) }
        binding.documentTranslatorButtonHome.setDebouncedClickListener { onDocumentButtonClicked(activity) }
        // The rate-us button opens the explore-options sheet, not the rating prompt.
        binding.rateUsButton.setOnClickListener { onSetupButtonClicked() }

        // A null language makes the bind method store a default, which makes the LiveData emit
        // again with that default and sets the label on the second pass.
        homeViewModel.inputLanguage.observe(viewLifecycleOwner) { country ->
            bindSourceCountry(country)
        }
        homeViewModel.outputLanguage.observe(viewLifecycleOwner) { country ->
            bindTargetCountry(country)
        }
    }

    /**
     * Does anything only on Android 14 and later: if full-screen intents are allowed it moves on
     * to the network check, otherwise it shows a toast.
     */
    private fun onFullScreenIntentResult(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (activity.getSystemService(NotificationManager::class.java).canUseFullScreenIntent()) {
                onNetworkCheckRequested()
            } else {
                showToast(activity, getString(R.string.full_screen_intent_permission_required))
            }
        }
    }

    private fun onCameraPermissionResult(activity: FragmentActivity, isGranted: Boolean) {
        if (isGranted) {
            // A grant goes straight to the camera screen, with no interstitial and no
            // InterstitialGate.countAction call.
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController().navigate(R.id.cameraFragment)
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openAppSettings(activity)
        } else {
            AiDialogs.showConfirmDialog(activity, layoutInflater) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * A grant shows the talking interstitial and then navigates through openTalkingWithoutAd,
     * which does not count the action; a permanent denial opens app settings.
     */
    private fun onVoicePermissionResult(activity: FragmentActivity, isGranted: Boolean) {
        if (isGranted) {
            InterstitialAdManager.showInterstitial(
                activity = activity,
                adUnitId = RemoteAdConfig.getTalkingHomeInterstitial(),
                msg = "talking_home_inter_key",
                onClick = { status ->
                    openTalkingAfterPermission(status)
                })
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            openAppSettings(activity)
        } else {
            // Shows the rationale dialog and the toast together; the dialog's confirm button
            // launches the RECORD_AUDIO request again.
            voicePermissionPrompt()
            showToast(activity, getString(R.string.microphone_permission_required))
        }
    }

    /**
     * Reapplies the stored language code before showing the dialog, whose confirm callback
     * launches the microphone permission request.
     */
    private fun showVoicePermissionDialog(activity: FragmentActivity) {
        val languageCode = prefManager.getString("languageCode", "en") ?: "en"
        activity.setAppLanguage(languageCode)
        AiDialogs.showAppLangSetupDialog(activity, layoutInflater) {
            voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Each emission of the banner config renders the banner again in the same frame for as long as
     * the view lives.
     */
    private fun observeBannerAds() {
        runIfFragmentActive { activity ->
            RemoteAdConfig.getTranslatorHomeBanner().observe(viewLifecycleOwner) { bannerItem ->
                showBannerAd(activity, bannerItem)
            }
        }
    }

    /**
     * The online and premium flags are read at call time, with a null premium value treated as not
     * premium; the helper's boolean callback sets the banner frame's visibility.
     */
    private fun showBannerAd(activity: FragmentActivity, bannerItem: BannerItemDataClass) {
        BannerAdHelper.showBannerAd(
            activity,
            binding.adsViewBanner,
            "translator_home_banner",
            premiumViewModel.isInternetConnected(),
            premiumViewModel.getPremiumLiveData().value ?: false,
            bannerItem,
            true,
            {
                binding.adsViewBanner.isVisible = it
            },
        )
    }

    /**
     * Resets the flag before observing, so the first ad emission after each view creation is
     * handled again.
     */
    private fun observeNativeAds() {
        runIfFragmentActive { activity ->
            isNativeAdLoaded = false
            RemoteAdConfig.getTranslatorHomeNativeAd().observe(viewLifecycleOwner) { nativeAdItem ->
                onNativeAdItem(activity, nativeAdItem)
            }
        }
    }

    /**
     * Clears the manager's current ad on every config emission. A disabled item stops there; an
     * enabled one adds an observer on adStateLiveData, and showNativeAd's flag keeps repeated
     * observers from loading more than once.
     */
    private fun onNativeAdItem(activity: FragmentActivity, nativeAdItem: NativeAdItem) {
        NativeAdManager.clearAd()
        if (nativeAdItem.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                showNativeAd(activity, nativeAdItem, nativeAd)
            }
        }
    }

    /**
     * A cached ad from adStateLiveData is preloaded straight into adsView; a null triggers
     * loadNativeAd, whose success callback preloads the fresh ad into the same frame. The flag is
     * set before either path, so emissions that arrive while a load is in flight are ignored.
     */
    private fun showNativeAd(activity: FragmentActivity, nativeAdItem: NativeAdItem, nativeAd: NativeAd?) {
        // Only the first emission is shown
        if (isNativeAdLoaded) {
            return
        }
        isNativeAdLoaded = true
        if (nativeAd != null) {
            Log.d("Ads_", "Ad already loaded for screen translator_home_native")
            NativeAdManager.preloadNativeAd(
                activity, nativeAd, "translator_home_native", nativeAdItem, binding.adsView
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                nativeAdItem,
                "translator_home_native",
                binding.adsView,
                { ad: NativeAd ->
                    NativeAdManager.preloadNativeAd(
                        activity, ad, "translator_home_native", nativeAdItem, binding.adsView
                    )
                },
                { error: LoadAdError? ->
                    onNativeAdFailed(error)
                }
            )
        }
    }

    /**
     * Logs the error's code and message, which become "null : null" when no error object is given,
     * and hides the native ad frame.
     */
    private fun onNativeAdFailed(error: LoadAdError?) {
        AnalyticsLogger.logItemSelected(
            "home_fragment_native_ad_track",
            "${error?.code} : ${error?.message}",
            "Call"
        )
        binding.adsView.makeGone()
    }

    /**
     * The first time, shows the notification dialog. After that, either starts the rating flow or
     * resets the navigation count, depending on InterstitialGate.resetActionCountIf(4).
     */
    private fun checkNotificationPermission() {
        if (!AiDialogs.isNotificationDialogShown()) {
            showNotificationDialog()
        } else {
            if (InterstitialGate.resetActionCountIf(4)) {
                launchRatingFlow()
            } else {
                InterstitialGate.resetNavigationCount()
            }
        }
    }

    private fun showNotificationDialog() {
        runIfFragmentActive { activity ->
            setupNotificationDialog(activity)
        }
    }

    /**
     * Logs the dialog event, builds the card with three buttons and shows it at 90% of the width.
     * The dialog is marked as shown right away, so later checks take the rating/reset branch
     * whichever button the user presses.
     */
    private fun setupNotificationDialog(activity: FragmentActivity) {
        AnalyticsLogger.logItemSelected("notif_permission_1st_dilogue_allow", "", "")
        val dialogBinding = CardItemBinding.inflate(layoutInflater)
        dialogBinding.primaryButton.setOnClickListener {
            onNotificationAllowClicked(activity)
        }
        dialogBinding.icon.setOnClickListener {
            onNotificationLaterClicked(activity)
        }
        dialogBinding.secondaryButton.setOnClickListener {
            onNotificationSettingsClicked(activity)
        }
        FloatingPrompt.get(activity)?.setup(dialogBinding.root, true, widthRatio = 0.9f)?.show()
        AiDialogs.setNotificationDialogShown(true)
    }

    private fun onNotificationAllowClicked(activity: FragmentActivity) {
        // The permission request is launched before the prompt is dismissed; its result is handled
        // by the empty callback registered in setupViewCreated.
        notificationRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        FloatingPrompt.get(activity)?.dismiss()
    }

    private fun onNotificationLaterClicked(activity: FragmentActivity) {
        FloatingPrompt.get(activity)?.dismiss()
    }

    /**
     * Despite its button, this neither opens settings nor requests the permission; it logs an
     * event, runs the same rating-or-reset choice as checkNotificationPermission, and dismisses
     * the prompt.
     */
    private fun onNotificationSettingsClicked(activity: FragmentActivity) {
        AnalyticsLogger.logItemSelected("notif_permission_allow", "", "")
        if (InterstitialGate.resetActionCountIf(4)) {
            launchRatingFlow()
        } else {
            InterstitialGate.resetNavigationCount()
        }
        FloatingPrompt.get(activity)?.dismiss()
    }

    private fun showExploreOptions() {
        runIfFragmentActive { activity ->
            setupHomeButtonListeners(activity)
        }
    }

    /**
     * Rows map as follows: first to camera, second to documents, fourth to talking, fifth to a
     * VOICE-mode new translation, sixth to the word game. Each row handler dismisses the sheet
     * before acting, and closing the sheet reselects the translator tab.
     */
    private fun setupHomeButtonListeners(activity: FragmentActivity) {
        val exploreOptionsBinding = ProfileDetailsBinding.inflate(layoutInflater)
        exploreOptionsBinding.firstRow.setOnClickListener {
            onCameraClicked(activity)
        }
        exploreOptionsBinding.fourthRow.setOnClickListener {
            onTalkingClicked(activity)
        }
        exploreOptionsBinding.secondRow.setOnClickListener {
            onDocsClicked(activity)
        }
        exploreOptionsBinding.fifthRow.setOnClickListener {
            onTranslationClicked(activity)
        }
        exploreOptionsBinding.sixthRow.setOnClickListener {
            onWordsClicked(activity)
        }
        CoachMark.getInstance(activity)?.setup(
            exploreOptionsBinding.root,
            true,
            {
                requestLanguageSetupFromTop()
            }
        )?.show()
    }

    /**
     * Only resets the bottom-nav highlight to the translator tab; no navigation branch handles
     * that item.
     */
    private fun requestLanguageSetupFromTop() {
        binding.bottomNavigationView.selectedItemId = R.id.menuTranslator
    }

    /**
     * The premium check comes first, so the paywall opens even when camera permission is missing.
     * Without permission, the confirm dialog leads to onCameraPermissionResult, which skips the
     * interstitial. With permission, the ad is shown and then openCameraFromMenu runs.
     */
    private fun onCameraClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                // Variant 2 opens Premium2 through toTranslationLanguageV2; any other value,
                // including 0 or 1, opens Premium1.
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "cameraHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "cameraHome")
                    )
                }
            }
        } else if (!hasPermission(activity, Manifest.permission.CAMERA)) {
            AiDialogs.showConfirmDialog(activity, layoutInflater) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            InterstitialAdManager.showInterstitial(
                activity = activity,
                adUnitId = RemoteAdConfig.getCameraHomeInterstitial(),
                msg = "camera_home_inter_key",
                onClick = { status ->
                    openCameraOptionAfterAd(status)
                }
            )
        }
    }

    /**
     * With RECORD_AUDIO granted, shows the talking interstitial and then counts the action as it
     * navigates. Without it, shows the rationale dialog; a later grant shows the interstitial
     * again but navigates without counting.
     */
    private fun onTalkingClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "talkingHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "talkingHome")
                    )
                }
            }
        } else if (hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getTalkingHomeInterstitial(),
                msg = "talking_home_inter_key",
                onClick = { status ->
                    openTalkingAfterAd(status)
                })
        } else {
            voicePermissionPrompt()
        }
    }

    /**
     * Needs no runtime permission, so the only choice is between the paywall and the files
     * interstitial.
     */
    private fun onDocsClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "docsHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "docsHome")
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getFilesHomeInterstitial(),
                msg = "files_home_inter_key",
                onClick = { status ->
                    openDocsAfterAd(status)
                })
        }
    }

    /**
     * The paywall receives action "VOICE"; the ad path ends in openVoiceTranslation, so this row
     * opens the voice mode of the new translation screen too.
     */
    private fun onTranslationClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "VOICE"
                        )
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "VOICE"
                        )
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getGotoNewTranslationInterstitial(),
                msg = "goto_new_translation_inter_key",
                onClick = { status ->
                    openTranslationAfterAd(status)
                })
        }
    }

    /**
     * The word-game route is inlined in openWordsAfterAd rather than in a separate open method.
     */
    private fun onWordsClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "wordsHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "wordsHome")
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getWordGameInterstitial(),
                msg = "word_game_inter_key",
                onClick = { status ->
                    openWordsAfterAd(status)
                })
        }
    }

    /**
     * Without a network connection only a toast is shown; online, the main premium screen opens
     * with "HOME" as its argument, and only while home is the current destination.
     */
    private fun onHomeClicked(activity: FragmentActivity) {
        if (NetworkUtils.hasNetworkConnection(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController().navigate(HomeFragmentDirections.toPremiumMain("HOME"))
            }
        } else {
            showToast(activity, getString(R.string.no_internet))
        }
    }

    /**
     * Has no premium gate, so the settings interstitial is requested on every tap, and
     * openSettings does not count the action.
     */
    private fun onSettingsClicked(activity: FragmentActivity) {
        InterstitialAdManager.showInterstitial(activity = activity,
            adUnitId = RemoteAdConfig.getSettingsInterstitial(),
            msg = "settings_inter_key",
            onClick = { status ->
                openSettingsAfterAd(status)
            })
    }

    /**
     * Unlike the buttons, each branch checks the destination before asking shouldShowPremium. Only
     * the non-paywall path calls countNavigation before navigating. Items without a branch, such
     * as menuTranslator, do nothing.
     */
    private fun onBottomNavItemSelected(activity: FragmentActivity, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDorbeNo -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    if (InterstitialGate.shouldShowPremium(activity)) {
                        if (RemoteAdConfig.getBillingVariant() == 2L) {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguageV2(tag = "dorbeNoHome")
                            )
                        } else {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguage(tag = "dorbeNoHome")
                            )
                        }
                    } else {
                        InterstitialGate.countNavigation()
                        findNavController().navigate(HomeFragmentDirections.toSecondScreen())
                    }
                }
            }
            R.id.menuDictionary -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    if (InterstitialGate.shouldShowPremium(activity)) {
                        if (RemoteAdConfig.getBillingVariant() == 2L) {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguageV2(tag = "dictionaryHome")
                            )
                        } else {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguage(tag = "dictionaryHome")
                            )
                        }
                    } else {
                        InterstitialGate.countNavigation()
                        findNavController().navigate(HomeFragmentDirections.toDictionary(""))
                    }
                }
            }
            R.id.menuConversation -> {
                if (findNavController().currentDestination?.id == R.id.homeFragment) {
                    if (InterstitialGate.shouldShowPremium(activity)) {
                        if (RemoteAdConfig.getBillingVariant() == 2L) {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguageV2(tag = "conversationHome")
                            )
                        } else {
                            findNavController().navigate(
                                HomeFragmentDirections.toTranslationLanguage(tag = "conversationHome")
                            )
                        }
                    } else {
                        InterstitialGate.countNavigation()
                        findNavController().navigate(HomeFragmentDirections.toThirdScreen())
                    }
                }
            }
        }
        return true
    }

    /**
     * Source and target share one interstitial unit and key; only the follow-up differs, passing 1
     * for the source and 2 for the target to the language screen.
     */
    private fun onSourceLanguageClicked(activity: FragmentActivity) {
        InterstitialAdManager.showInterstitial(activity = activity,
            adUnitId = RemoteAdConfig.getLanguageTranslateInterstitial(),
            msg = "language_translate_inter_key",
            onClick = { status ->
                openSourceLanguageAfterAd(status)
            })
    }

    private fun onTargetLanguageClicked(activity: FragmentActivity) {
        InterstitialAdManager.showInterstitial(activity = activity,
            adUnitId = RemoteAdConfig.getLanguageTranslateInterstitial(),
            msg = "language_translate_inter_key",
            onClick = { status ->
                openTargetLanguageAfterAd(status)
            })
    }

    /**
     * The view model's swap runs on every tap, whichever way the icon turns. For example, the
     * first tap rotates it to 180 and swaps English and Urdu, so the observers relabel source as
     * Urdu and target as English.
     */
    private fun onExpandToggleClicked() {
        binding.expandCollapseIcon.isClickable = false
        if (!isBannerExpanded) {
            isBannerExpanded = true
            binding.expandCollapseIcon.animate()?.rotation(180f)?.start()
        } else {
            isBannerExpanded = false
            binding.expandCollapseIcon.animate()?.rotation(0f)?.start()
        }
        binding.expandCollapseIcon.isClickable = true
        homeViewModel.swapLanguages()
    }

    /**
     * Same gate-then-ad pattern as paste and voice; the three differ only in the action string
     * ("EDITOR", "PASTE", "VOICE") sent to the paywall or the new translation screen.
     */
    private fun onEditorClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "EDITOR"
                        )
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "EDITOR"
                        )
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getGotoNewTranslationInterstitial(),
                msg = "goto_new_translation_inter_key",
                onClick = { status ->
                    openEditorAfterAd(status)
                })
        }
    }

    /**
     * Does not itself read the clipboard; it only passes "PASTE" as the mode to the next screen.
     */
    private fun onPasteClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "PASTE"
                        )
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "PASTE"
                        )
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getGotoNewTranslationInterstitial(),
                msg = "goto_new_translation_inter_key",
                onClick = { status ->
                    openPasteAfterAd(status)
                })
        }
    }

    private fun onVoiceClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "VOICE"
                        )
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(
                            tag = "newTranslationHome",
                            source = "home_screen",
                            action = "VOICE"
                        )
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getGotoNewTranslationInterstitial(),
                msg = "goto_new_translation_inter_key",
                onClick = { status ->
                    openVoiceAfterAd(status)
                })
        }
    }

    /**
     * Opens the first screen after the AI-chat interstitial; the analytics event is logged only
     * when the navigation actually happens.
     */
    private fun onAiChatClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "aiChatHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "aiChatHome")
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getAiChatInterstitial(),
                msg = "ai_chat_inter_key",
                onClick = { status ->
                    openAiChatAfterAd(status)
                })
        }
    }

    /**
     * Same flow as onCameraClicked, minus the CoachMark dismissal, ending in openCamera; both
     * paths count the action before navigating.
     */
    private fun onCameraButtonClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "cameraHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "cameraHome")
                    )
                }
            }
        } else if (!hasPermission(activity, Manifest.permission.CAMERA)) {
            AiDialogs.showConfirmDialog(activity, layoutInflater) {
                cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            InterstitialAdManager.showInterstitial(
                activity = activity,
                adUnitId = RemoteAdConfig.getCameraHomeInterstitial(),
                msg = "camera_home_inter_key",
                onClick = { status ->
                    openCameraAfterAd(status)
                }
            )
        }
    }

    /**
     * Same flow as onTalkingClicked for the home button, ending in openTalking after the ad.
     */
    private fun onTalkingButtonClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "talkingHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "talkingHome")
                    )
                }
            }
        } else if (hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getTalkingHomeInterstitial(),
                msg = "talking_home_inter_key",
                onClick = { status ->
                    openTalkingButtonAfterAd(status)
                })
        } else {
            voicePermissionPrompt()
        }
    }

    /**
     * Same as onDocsClicked without the CoachMark dismissal; the ad callback ends in openDocs.
     */
    private fun onDocumentButtonClicked(activity: FragmentActivity) {
        if (InterstitialGate.shouldShowPremium(activity)) {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                if (RemoteAdConfig.getBillingVariant() == 2L) {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguageV2(tag = "docsHome")
                    )
                } else {
                    findNavController().navigate(
                        HomeFragmentDirections.toTranslationLanguage(tag = "docsHome")
                    )
                }
            }
        } else {
            InterstitialAdManager.showInterstitial(activity = activity,
                adUnitId = RemoteAdConfig.getFilesHomeInterstitial(),
                msg = "files_home_inter_key",
                onClick = { status ->
                    openFilesAfterAd(status)
                })
        }
    }

    private fun onSetupButtonClicked() {
        showExploreOptions()
    }

    /**
     * launchWhenStarted holds the navigation until the fragment is at least STARTED, so a callback
     * that arrives while the ad is still covering the screen waits until home is visible again.
     */
    private fun openTargetLanguageAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openModeTwo()
        }
    }

    private fun openSourceLanguageAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openModeOne()
        }
    }

    /**
     * Runs in the view's lifecycle scope, so the pending navigation is cancelled if the view is
     * destroyed before it reaches STARTED.
     */
    private fun openAiChatAfterAd(status: Boolean) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            openAiChat()
        }
    }

    private fun openCameraAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openCamera()
        }
    }

    private fun openCameraOptionAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openCameraFromMenu()
        }
    }

    private fun openTalkingAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openTalkingFromMenu()
        }
    }

    /**
     * Used after a fresh microphone grant; the route it takes skips countAction.
     */
    private fun openTalkingAfterPermission(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openTalkingWithoutAd()
        }
    }

    private fun openTalkingButtonAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openTalking()
        }
    }

    private fun openDocsAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openDocsFromMenu()
        }
    }

    private fun openWordsAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            // A null destination ends the coroutine without navigating.
            val destination = findNavController().currentDestination ?: return@launchWhenStarted
            if (destination.id == R.id.homeFragment) {
                // Counted only when the navigation happens, like the other counted routes.
                InterstitialGate.countAction()
                findNavController().navigate(R.id.wordGameFragment)
            }
        }
    }

    private fun openSettingsAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openSettings()
        }
    }

    private fun openVoiceAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openVoiceTranslation()
        }
    }

    private fun openEditorAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openEditorTranslation()
        }
    }

    private fun openPasteAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openPasteTranslation()
        }
    }

    /**
     * Reuses the voice route, so the explore sheet's translation row opens VOICE mode.
     */
    private fun openTranslationAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openVoiceTranslation()
        }
    }

    private fun openFilesAfterAd(status: Boolean) {
        lifecycleScope.launchWhenStarted {
            openDocs()
        }
    }

    private fun onNetworkCheckRequested() {
        runIfFragmentActive { activity ->
            handleNetworkPermissionResult(activity)
        }
    }

    /**
     * Both paths end in the same rating-or-reset choice; offline, it waits until the simple
     * dialog's callback runs.
     */
    private fun handleNetworkPermissionResult(activity: FragmentActivity) {
        if (!NetworkUtils.hasNetworkConnection(activity)) {
            AiDialogs.showSimpleDialog(activity, layoutInflater) {
                if (InterstitialGate.resetActionCountIf(4)) {
                    launchRatingFlow()
                } else {
                    InterstitialGate.resetNavigationCount()
                }
            }
        } else {
            if (InterstitialGate.resetActionCountIf(4)) {
                launchRatingFlow()
            } else {
                InterstitialGate.resetNavigationCount()
            }
        }
    }

    private fun launchRatingFlow() {
        runIfFragmentActive { activity ->
            setupRatingView(activity)
        }
    }

    /**
     * The prompt shows at most once, because setReviewDialogShown(true) is stored before it
     * appears. selectedRating starts with no value and is handed to RatingChangeListener along
     * with the binding; the submit handler reads whatever value it holds then.
     */
    private fun setupRatingView(activity: FragmentActivity) {
        if (!homeViewModel.isRatingShown()) {
            val ratingBinding = RatingDialogBinding.inflate(layoutInflater)
            // The prompt opens on initialView; startRatingButton switches it to ratingView.
            ratingBinding.initialView.makeVisible()
            val selectedRating = MutableLiveData<Int>()
            ratingBinding.ratingBar.setCallbackRatingView(RatingChangeListener(activity, ratingBinding, this, selectedRating))
            ratingBinding.submitButton.setOnClickListener {
                onRatingSubmitClicked(selectedRating, activity)
            }
            ratingBinding.cancelButton.setOnClickListener {
                onRatingCancelClicked(activity)
            }
            ratingBinding.rateNowButton.setOnClickListener {
                onRatingLaterClicked(activity)
            }
            ratingBinding.startRatingButton.setOnClickListener {
                showRatingView(ratingBinding)
            }
            homeViewModel.setReviewDialogShown(true)
            CoachMark.getInstance(activity)?.setup(
                ratingBinding.root,
                true,
                {
                    onRatingDismissed()
                }
            )?.show()
        }
    }

    /**
     * A value from 1 to 5 requests the in-app review and dismisses the prompt. 0 shows a toast and
     * returns, leaving the prompt open. Any other value, including null when nothing was set,
     * skips both and just dismisses.
     */
    private fun onRatingSubmitClicked(selectedRating: MutableLiveData<Int>, activity: FragmentActivity) {
        when (selectedRating.value) {
            1, 2, 3, 4, 5 -> homeViewModel.requestInAppReview(activity)
            0 -> {
                Toast.makeText(
                    activity,
                    getString(R.string.please_select_rating_you_would_like_to_leave),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        CoachMark.getInstance(activity)?.dismiss()
    }

    private fun onRatingCancelClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
    }

    /**
     * Bound to rateNowButton: dismisses the prompt first, then asks the view model for the in-app
     * review.
     */
    private fun onRatingLaterClicked(activity: FragmentActivity) {
        CoachMark.getInstance(activity)?.dismiss()
        homeViewModel.requestInAppReview(activity)
    }

    /**
     * Swaps the intro content for the star rating view within the same prompt.
     */
    private fun showRatingView(ratingBinding: RatingDialogBinding) {
        ratingBinding.initialView.makeGone()
        ratingBinding.ratingView.makeVisible()
    }

    private fun onRatingDismissed() {
    }

    /**
     * Shows the name up to its first "(", trimmed: "English(En)" becomes "English", while a name
     * without a parenthesis is shown whole. Null sets the English default, which re-emits and is
     * labelled on the next call.
     */
    private fun bindSourceCountry(country: CountryNamesModel?) {
        if (country != null) {
            val countryName = country.countryName
            binding.textSourceLang.text =
                if (countryName.contains("(")) countryName.split("(")[0].trim() else countryName
        } else {
            homeViewModel.setInputLanguage(englishCountry)
        }
    }

    /**
     * Same trimming as bindSourceCountry; a null output language is replaced with the Urdu
     * default.
     */
    private fun bindTargetCountry(country: CountryNamesModel?) {
        if (country != null) {
            val countryName = country.countryName
            binding.textTargetLang.text =
                if (countryName.contains("(")) countryName.split("(")[0].trim() else countryName
        } else {
            homeViewModel.setOutputLanguage(urduCountry)
        }
    }

    /**
     * Takes the update launcher from setupUpdateLauncher. Only an available update that allows the
     * IMMEDIATE type starts the flow, and the outcome returns to the launcher's callback, which
     * forces the dialog on anything but RESULT_OK.
     */
    private fun checkForAppUpdate(activity: Activity) {
        if (updateLauncher == null) {
            Log.e("forceUpdateCheck___", "ActivityResultLauncher is not initialized yet!")
            return
        }

        // A new manager is created on every call, including each retry from the update dialog's Ok
        // button.
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a success listener is attached; if the info task fails, no flow starts and no
        // dialog is shown.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    updateLauncher?.let { launcher ->
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            launcher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    // A SendIntentException only prints its stack trace; the screen stays usable
                    // and no dialog appears.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the language screen in mode 2, used by the target-language label.
     */
    private suspend fun openModeTwo() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.toTranslationLanguage(2))
        }
    }

    private suspend fun openEditorTranslation() {
        // This event is logged before the destination check, so it is recorded even when
        // navigation is skipped.
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            // Sends the mode "EDITOR" and the origin "home_screen" to the new translation screen;
            // the paste and voice routes differ only in the mode string.
            findNavController().navigate(HomeFragmentDirections.toMyNewTranslate("EDITOR", "home_screen"))
        }
    }

    private suspend fun openPasteTranslation() {
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(HomeFragmentDirections.toMyNewTranslate("PASTE", "home_screen"))
        }
    }

    private suspend fun openVoiceTranslation() {
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(HomeFragmentDirections.toMyNewTranslate("VOICE", "home_screen"))
        }
    }

    /**
     * Unlike the translation routes, logs its analytics event only after the destination check
     * passes.
     */
    private suspend fun openAiChat() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            AnalyticsLogger.logItemSelected("ai_chat_click", "AI Chat option clicked", "")
            findNavController().navigate(HomeFragmentDirections.toFirstScreen())
        }
    }

    /**
     * Matches openCameraFromMenu step for step; the button and the explore row each keep their own
     * method.
     */
    private suspend fun openCamera() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.cameraFragment)
        }
    }

    private suspend fun openTalking() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.commonTranslatorFragment)
        }
    }

    private suspend fun openDocs() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.documentUploadFragment)
        }
    }

    /**
     * Same route as openTalking but without counting toward the interstitial.
     */
    private suspend fun openTalkingWithoutAd() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(R.id.commonTranslatorFragment)
        }
    }

    /**
     * Navigates to settings without counting the action.
     */
    private suspend fun openSettings() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(R.id.settingsFragment)
        }
    }

    /**
     * Opens the language screen in mode 1, used by the source-language label.
     */
    private suspend fun openModeOne() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.toTranslationLanguage(1))
        }
    }

    private suspend fun openCameraFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.cameraFragment)
        }
    }

    private suspend fun openTalkingFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.commonTranslatorFragment)
        }
    }

    private suspend fun openDocsFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.documentUploadFragment)
        }
    }

    // Wraps a function as an Observer; instances are equal when they wrap the same function.
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        /**
         * Returns the wrapped lambda so equals and hashCode can compare wrappers by the function
         * they hold.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Forwards every LiveData value, including null, straight to the wrapped function.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Two wrappers are equal only if the other object is both an Observer and a
         * FunctionAdapter with an equal delegate; anything else is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        /**
         * Hashes the same delegate that equals compares, so equal wrappers always share a hash
         * code.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

}
