/*
 * Shows the text recognized in a photo next to its translation, and lets the user re-crop the
 * photo, translate, copy, share, speak the result and swap languages. The navigation arguments
 * supply the text and the image URI. setupWithActivity loads them, attaches observers and click
 * listeners, starts text-to-speech and a native ad, and runs the first translation. Every
 * translation goes through performTranslation, which either calls the history view model's
 * translator or spends a coin and sends an AI chat prompt whose reply is shown and saved to
 * history. Coins are refilled through a rewarded ad or a purchase screen, and leaving the screen
 * first shows an interstitial.
 */
package com.example.inovativetranslator.ui.fragments.cameraTranslation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.inovativetranslator.models.AiDetailModel
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.adModels.AdItemInterstitial
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.google.android.material.transition.MaterialSharedAxis
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.copyLabeledText
import app.media.makeGone
import app.media.makeVisible
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.shareTextWithDefaults
import app.media.showToastWithDefaults
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ads.RewardedAdManager.INSTANCE as RewardedAdManager
import app.resources.ColorResources
import app.resources.DrawableIds as LayoutResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.AiChatViewModel
import app.translation.viewmodel.TranslationViewModel
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.CropEditorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import args.CameraViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The fragment is its own click listener and its own TextToSpeech init listener, so onClick and
 * onInit below receive those events.
 */
@SuppressLint("ClickableViewAccessibility")
class ImageToTextTranslationFragment : Fragment(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Lazy, so one binding is inflated per fragment instance and every later onCreateView returns
     * the same views; ImageCropTarget also reaches into it.
     */
    private val binding by lazy { CropEditorBinding.inflate(layoutInflater) }
    /**
     * Navigation arguments carrying the recognized text and the image URI string that the screen
     * opens with.
     */
    private val cameraViewModel: CameraViewModel by navArgs()
    /**
     * Scoped to the activity, so the unlocked state is shared with other screens; when it is true,
     * performTranslation sends the AI request without checking the model index or the coin count.
     */
    private val limitViewModel: AdViewModel by activityViewModel()
    private val historyViewModel: TranslationViewModel by viewModel()
    private val translatorViewModel: TranslationViewModel2 by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val aiModelViewModel: AiChatViewModel by viewModel()
    /**
     * Key-value store read for the UI language code, the selected AI model index and the coin
     * count.
     */
    private val preferences: TinyDB by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * URI string from the arguments; the preview, the crop view and the crop panel's bitmap load
     * all use it.
     */
    private var imageUri = ""
    /**
     * Tracks the swap badge's rotation: false means 0 degrees, true means 180.
     */
    private var isExpanded = false
    /**
     * Created in setupWithActivity only when the device is online, so it stays null if the screen
     * exits early; every use goes through a safe call.
     */
    private var tts: TextToSpeech? = null
    /**
     * Guards bindNativeAd so that only the first ad-state emission after loadInitialNativeAd
     * places an ad.
     */
    private var adLoaded = false

    /**
     * Registered against the view lifecycle in setupWithActivity and also called directly by the
     * toolbar navigation icon and the back button, so all three exits share one
     * interstitial-then-leave path.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.getCameraTranslationBackInterstitial(),
                    "camera_translation_back_inter_key",
                    {
                        // Defers the close-or-navigate step until the lifecycle is resumed again,
                        // even when the interstitial callback fires while the fragment is paused.
                        lifecycleScope.launchWhenResumed {
                            // An open crop panel is closed first; otherwise the screen is left
                            if (binding.cropViewParent.visibility == View.VISIBLE) {
                                binding.cropViewParent.visibility = View.GONE
                                // The translate button belongs to the crop panel, so it is hidden
                                // along with the panel.
                                binding.translateImageBtn.visibility = View.GONE
                            } else {
                                findNavController().navigateUp()
                            }
                        }
                    }
                )
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive { setLanguageFromPrefs(it) }
        // Axis 0 is MaterialSharedAxis.X: a horizontal slide that moves forward on enter and
        // backward on exit.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the engine together with the view; tts is not set back to null, and the next
        // setupWithActivity creates a new instance.
        tts?.let {
            if (it.isSpeaking) it.stop()
            it.shutdown()
        }
    }

    /**
     * Only stops speech that is in progress; the engine is kept until onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        tts?.let {
            if (it.isSpeaking) it.stop()
        }
    }

    /**
     * Applied on every start rather than once, so the bar colors are set again when the user comes
     * back from another destination.
     */
    override fun onStart() {
        super.onStart()
        activity?.setStatusBarColor2(ColorResources.bars_color)
        activity?.setNavigationBarColor2(ColorResources.bars_color)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { setupWithActivity(it) }
    }

    /**
     * Exactly one branch runs, checked from top to bottom: offline, same language, empty text,
     * over 5000 characters, unlocked, model index 0, no coins, coins left. The order decides the
     * path. For example, an unlocked user with model index 0 reaches requestTranslation and the AI
     * prompt, never the index-0 translator. A 6000-character text is rejected before any coin
     * count is read.
     */
    private fun performTranslation(text: String?, activity: FragmentActivity) {
        when {
            // When offline, both spinners and the output area are hidden before the toast.
            !NetworkUtils.hasNetworkConnection(activity) -> {
                makeGone(binding.progressBar)
                makeGone(binding.progressBar1)
                makeGone(binding.translatedRL)
                activity.showToastWithDefaults(getString(StringResources.no_internet))
            }

            // Codes are compared, not display names; nothing is reset, so the previous output
            // stays on screen.
            translatorViewModel.inputLanguageCode == translatorViewModel.outputLanguageCode -> {
                activity.showToastWithDefaults(getString(StringResources.same_language_selected))
            }

            // Null arrives here when OCR on a crop returned nothing; the copy, speak and share
            // icons are hidden.
            text.isNullOrEmpty() -> {
                makeGone(binding.copyIcon)
                makeGone(binding.speakIcon)
                makeGone(binding.shareOutputIcon)
                activity.showToastWithDefaults(activity.getString(StringResources.enter_text_to_translate))
            }

            // The limit applies to String.length, which counts UTF-16 units: 5000 passes and 5001
            // is refused.
            text.length > 5000 -> {
                activity.showToastWithDefaults(getString(StringResources.text_too_long))
            }

            // Unlocked users go straight to the AI request, and the coin count is not read on this
            // branch.
            limitViewModel.isUnlocked.value == true -> {
                requestTranslation()
            }


            // Saved model index 0 uses the history view model's translator, launched on the IO
            // dispatcher, instead of the AI chat; the result and any error come back through the
            // two lambdas.
            preferences.getInt("PREF_AI_MODEL_SELECTED_INDEX", 0) == 0 -> {
                binding.progressBar.makeVisible()
                binding.progressBar1.makeVisible()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    historyViewModel.translate(
                        translatorViewModel.inputLanguageCode,
                        translatorViewModel.outputLanguageCode,
                        text,
                        translatorViewModel.inputLanguageName,
                        translatorViewModel.outputLanguageName,
                        { translation -> updateTranslatedText(translation) },
                        { exception ->
                            showError(
                                activity,
                                exception
                            )
                        }
                    )
                }
            }

            // With no coins, the spinners are shown and stay visible while the coins dialog is
            // open; its callbacks either watch an ad and then translate, open the purchase screen,
            // or hide the spinners.
            preferences.getInt("PREF_COUNT_AMOUNT", 0) <= 0 -> {
                binding.progressBar.makeVisible()
                binding.progressBar1.makeVisible()
                AiDialogs.showResultDialog(
                    activity,
                    layoutInflater,
                    LayoutResources.coins_dialog,
                    getString(StringResources.coins_dialog_title),
                    getString(StringResources.watch_ad),
                    getString(StringResources.out_of_coins),
                    getString(StringResources.coins_dialog_cancel),
                    { onCoinsWatchConfirmed() },
                    { openCoinPurchaseFromDialog() },
                    { hideProgressOnCoinCancel() },
                )
            }

            // Coins remain, so the request proceeds; translateInput calls decrementAmount before
            // it sends the prompt.
            preferences.getInt("PREF_COUNT_AMOUNT", 0) > 0 -> {
                binding.progressBar.makeVisible()
                binding.progressBar1.makeVisible()
                requestTranslation()
            }
        }
    }

    /**
     * Order matters here. The back callback and the coin-button visibility are set first. An
     * offline device then leaves the screen before the view models, the ad, text-to-speech and the
     * listeners are initialized, so none of them exist on that path.
     */
    private fun setupWithActivity(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // The unlocked state is read only once here; a later change does not hide or show the coin
        // button.
        if (limitViewModel.isUnlocked.value == true) {
            makeGone(binding.coinButtonImageToText)
        }

        if (!NetworkUtils.hasNetworkConnection(activity)) {
            activity.showToastWithDefaults(getString(StringResources.no_internet))
            findNavController().navigateUp()
            return
        }

        limitViewModel.initialize()
        aiModelViewModel.reloadPreferences()
        translatorViewModel.reloadSavedLanguages()
        requestNativeAd()

        // This fragment is the init listener, and onInit sets the output locale once the engine is
        // ready.
        tts = TextToSpeech(activity, this)

        val text = cameraViewModel.text
        imageUri = cameraViewModel.imageUri
        binding.cropView.setImageUriAsync(Uri.parse(imageUri))
        binding.labelOne.setText(text)
        refreshTranslation()

        // Null emissions are skipped, which leaves the previous label text in place.
        translatorViewModel.inputLanguage.observe(viewLifecycleOwner) { bindCountryNames(it ?: return@observe) }
        translatorViewModel.outputLanguage.observe(viewLifecycleOwner) {
            bindCountryNamesSecondary(it ?: return@observe)
        }
        aiModelViewModel.selectedModel.observe(viewLifecycleOwner) { bindModelName(it) }
        aiModelViewModel.countAmount.observe(viewLifecycleOwner) { bindCoinCount(it) }
        // The first translation of the passed-in text runs after the observers are attached, using
        // whatever text the source box now holds.
        translateText(binding.labelOne.text.toString())

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        with(binding) {
            // All of these views go through onClick and then handleButtonClick, which dispatches
            // on the view id.
            labelThree.setOnClickListener(this@ImageToTextTranslationFragment)
            labelTwo.setOnClickListener(this@ImageToTextTranslationFragment)
            backButton.setOnClickListener(this@ImageToTextTranslationFragment)
            copyIcon.setOnClickListener(this@ImageToTextTranslationFragment)
            shareOutputIcon.setOnClickListener(this@ImageToTextTranslationFragment)
            speakIcon.setOnClickListener(this@ImageToTextTranslationFragment)
            previewImage.setOnClickListener(this@ImageToTextTranslationFragment)
            badgeImage.setOnClickListener(this@ImageToTextTranslationFragment)
            translateImageBtn.setOnClickListener(this@ImageToTextTranslationFragment)
        }
        binding.firstButton.setOnClickListener { showAiModelPicker(activity, it) }
        binding.coinButtonImageToText.setOnClickListener { showCameraOptions(activity, it) }

        Glide.with(activity).load(imageUri).centerCrop()
            .override(binding.previewImage.width, binding.previewImage.height)
            .into(binding.previewImage)
    }

    /**
     * Falls back to "en" both when the key is missing and when the stored value is null.
     */
    private fun setLanguageFromPrefs(it: FragmentActivity) {
        val language = preferences.getString("languageCode", "en")
        setAppLanguage(it, language ?: "en")
    }

    private fun requestNativeAd() {
        runIfFragmentActive { loadInitialNativeAd(it) }
    }

    /**
     * Resets the one-shot guard, then reacts to every remote-config emission for this screen's
     * native ad.
     */
    private fun loadInitialNativeAd(activity: FragmentActivity) {
        adLoaded = false
        RemoteAdConfig.getCameraTranslationNativeAd().observe(viewLifecycleOwner) { config ->
            showNativeAdIfEnabled(activity, config)
        }
    }

    /**
     * destroyAfterImpression runs on every config emission, before the enabled flag is checked; a
     * disabled config attaches no ad-state observer.
     */
    private fun showNativeAdIfEnabled(activity: FragmentActivity, config: NativeAdItem) {
        NativeAdManager.destroyAfterImpression()
        if (config.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                bindNativeAd(activity, config, nativeAd)
            }
        }
    }

    private fun bindNativeAd(activity: FragmentActivity, config: NativeAdItem, nativeAd: NativeAd?) {
        // Only the first emission is handled
        if (adLoaded) return
        adLoaded = true

        // A non-null state means an ad is already available, so it is placed directly; otherwise a
        // new load starts, and the loaded ad is placed in the same bottom container.
        if (nativeAd != null) {
            Log.d("Ads_", "Ad already loaded for screen camera_translation_ad")
            NativeAdManager.preloadNativeAd(
                activity,
                nativeAd,
                "camera_translation_ad",
                config,
                binding.nativeAdContainerBottom
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                config,
                "camera_translation_ad",
                binding.nativeAdContainerBottom,
                { ad ->
                    NativeAdManager.preloadNativeAd(
                        activity,
                        ad,
                        "camera_translation_ad",
                        config,
                        binding.nativeAdContainerBottom
                    )
                },
                { adError -> onNativeAdFailed(adError) }
            )
        }
    }

    /**
     * Logs the error code and message, each of which prints as null when adError is null, and then
     * hides the ad container.
     */
    private fun onNativeAdFailed(
        adError: LoadAdError?
    ) {
        AnalyticsLogger.logSearch(
            "image_to_text_fragment_native_ad_track",
            "${adError?.code} : ${adError?.message}",
            "Call"
        )
        makeGone(binding.nativeAdContainerBottom)
    }


    /**
     * The clicked view is not used; only the model chosen in the dialog matters.
     */
    private fun showAiModelPicker(activity: FragmentActivity, view: View?) {
        AiDialogs.showAiModelDialog(
            activity,
            layoutInflater,
            { model ->
                onModelSelected(model)
            }
        )
    }

    /**
     * Changing the model translates the current source text again through all of
     * performTranslation's checks, so it can open the coins dialog or lead to a coin being spent
     * like any other request.
     */
    private fun onModelSelected(selectedModel: AiDetailModel) {
        aiModelViewModel.setSelectedModel(selectedModel)
        translateText(binding.labelOne.text.toString())
    }


    private fun refreshTranslation() {
    }

    private fun requestTranslation() {
        runIfFragmentActive { activity -> translateInput(activity) }
    }

    /**
     * Builds the prompt from the source box and the output language's display name (outputCode
     * holds the name, not the code). After a 500 ms delay, decrementAmount is called with the
     * unlocked flag before the message is sent, whatever the later outcome is.
     */
    private fun translateInput(activity: FragmentActivity) {
        val inputText = binding.labelOne.text.toString()
        val outputCode = translatorViewModel.outputLanguageName

        // For source "Hola" and output name "English", the prompt begins: Translate 'Hola' to
        // English.
        val query =
            "Translate '$inputText' to $outputCode. If unclear, infer meaning and output ONLY the translation."

        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            val isUnlocked = limitViewModel.isUnlocked.value ?: false
            aiModelViewModel.decrementAmount(isUnlocked)
            // The model name is null when no model has been selected, and it is passed on as it
            // is.
            AiDialogs.sendChatMessage(
                userMessage = query,
                currentModelSelection = aiModelViewModel.selectedModel.value?.modelName,
                onSuccess = { reply -> updateHistory(inputText, reply) },
                onFailure = { error -> showTranslateError(activity, error) }
            )
        }
    }

    /**
     * A null reply is dropped, and a fragment that is no longer added skips all view and history
     * updates.
     */
    private fun updateHistory(inputText: String, reply: String?) {
        reply ?: return
        if (!isAdded) return

        binding.labelFour.setText(reply)

        // Each new entry gets id 0 and false. The stored language codes are read when the reply
        // arrives, so a swap made while waiting changes them.
        val history = TranslatorHistoryModel(
            0,
            inputText,
            reply,
            translatorViewModel.inputLanguageCode,
            translatorViewModel.outputLanguageCode,
            false
        )

        historyViewModel.saveHistory(history)
        binding.labelFour.setText(reply)
        binding.progressBar.visibility = View.GONE
        binding.progressBar1.visibility = View.GONE
    }

    /**
     * The error text itself is not shown; the user sees only the generic failure toast.
     */
    private fun showTranslateError(activity: FragmentActivity, error: String?) {
        activity.showToastWithDefaults(getString(StringResources.ai_translation_failed))
        binding.progressBar.visibility = View.GONE
        binding.progressBar1.visibility = View.GONE
    }

    /**
     * Result path of the index-0 translator; a null translation empties the output box.
     */
    private fun updateTranslatedText(translation: String?) {
        binding.labelFour.setText(translation)
        binding.progressBar.visibility = View.GONE
        binding.progressBar1.visibility = View.GONE
    }


    private fun showError(activity: FragmentActivity, exception: Exception) {
        activity.showToastWithDefaults(getString(StringResources.translation_failed))
        binding.progressBar.visibility = View.GONE
        binding.progressBar1.visibility = View.GONE
    }


    /**
     * Keeps the text before the first '(': "Chinese (Traditional)" becomes "Chinese " with its
     * trailing space, and a name without '(' is used whole.
     */
    private fun bindCountryNames(country: CountryNamesModel) {
        binding.labelTwo.text = country.countryName.split("(")[0]
        binding.titleText.text = country.countryName.split("(")[0]
    }

    /**
     * Same trimming for the output language, shown in the second pair of labels.
     */
    private fun bindCountryNamesSecondary(country: CountryNamesModel) {
        binding.labelThree.text = country.countryName.split("(")[0]
        binding.subtitleText.text = country.countryName.split("(")[0]
    }

    private fun bindModelName(model: AiDetailModel) {
        binding.firstButton.text = model.modelName
    }

    private fun bindCoinCount(amount: Int) {
        binding.coinButtonImageToText.text = amount.toString()
    }

    private fun onNavigationClick(view: View?) {
        backCallback.handleOnBackPressed()
    }

    /**
     * Opened from the coin counter. Unlike the out-of-coins dialog, its watch-ad path only adds
     * coins and does not translate again, and its dismiss label is the close string.
     */
    private fun showCameraOptions(activity: FragmentActivity, view: View) {
        if (NetworkUtils.hasNetworkConnection(activity)) {
            AiDialogs.showResultDialog(
                activity,
                layoutInflater,
                LayoutResources.coins_dialog,
                getString(StringResources.coins_dialog_title),
                getString(StringResources.watch_ad),
                getString(StringResources.out_of_coins),
                getString(StringResources.coins_dialog_close),
                { onWatchAdForCoins(activity) },
                { openCoinPurchase() },
                { hideProgressOnAdDismiss() },
            )
        } else {
            activity.showToastWithDefaults(activity.getString(StringResources.no_internet))
        }
    }

    /**
     * Caps free coins. With a default of 10 and a count of 10 or more, the limit toast shows; at
     * 9, the rewarded ad is offered. A null count is treated as 0.
     */
    private fun onWatchAdForCoins(activity: FragmentActivity) {
        val currentCount = aiModelViewModel.countAmount.value ?: 0

        if (currentCount >= RemoteAdConfig.getDefaultCoins()) {
            activity.showToastWithDefaults(getString(StringResources.coins_limit_reached))
        } else {
            showInterstitialAd(RemoteAdConfig.getAiChatRewardedAd(), false)
        }
    }

    private fun hideProgressOnAdDismiss() {
        makeGone(binding.progressBar)
        makeGone(binding.progressBar1)
    }

    /**
     * Navigates only while this fragment is the current destination, because navigate throws for
     * an action that the current destination cannot reach; a second tap after the first navigation
     * is therefore ignored.
     */
    private fun openCoinPurchase() {
        val destination = findNavController().currentDestination
        if (destination != null && destination.id == ResourceIds.imageToTextTranslationFragment) {
            val action =
                ImageToTextTranslationFragmentDirections.actions.toPremiumMainFragment("COIN")
            findNavController().navigate(action)
        }
    }

    /**
     * This loads a rewarded ad; translateAfter decides whether closing it runs the translation
     * again.
     */
    private fun showInterstitialAd(config: AdItemInterstitial, translateAfter: Boolean) {
        runIfFragmentActive { activity ->
            showInterstitialAdInternal(config, translateAfter, activity)
        }
    }

    private fun showInterstitialAdInternal(
        config: AdItemInterstitial,
        translateAfter: Boolean,
        activity: FragmentActivity
    ) {
        // The last three arguments are the skipped, closed and reward-earned callbacks, in that
        // order.
        RewardedAdManager.loadAd(
            activity,
            config,
            0,
            0,
            { onInterstitialSkipped() },
            { onInterstitialClosed(translateAfter) },
            { type, amount -> onAdRewardGranted(type, amount) })
    }

    private fun onInterstitialSkipped() {
    }

    /**
     * Deferred until the lifecycle is resumed; only the out-of-coins path passes true.
     */
    private fun onInterstitialClosed(translateAfter: Boolean) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (translateAfter) requestTranslation()
        }
    }

    /**
     * Clamps the granted amount to the range 0 to the default coin count: with a default of 10, an
     * amount of 25 adds 10 and -3 adds 0. The type string is not used.
     */
    private fun onAdRewardGranted(type: String, amount: Int) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val reward = amount.coerceIn(0, RemoteAdConfig.getDefaultCoins())
            aiModelViewModel.addCount(reward)
        }
    }

    private fun speakText(text: String) {
        runIfFragmentActive { activity -> speakTextIfOnline(text, activity) }
    }

    /**
     * Speech is refused while offline; QUEUE_FLUSH drops anything still queued, so the newest text
     * plays at once.
     */
    private fun speakTextIfOnline(text: String, activity: FragmentActivity) {
        if (NetworkUtils.hasNetworkConnection(activity)) {
            viewLifecycleOwner.lifecycleScope.launch {
                tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        } else {
            activity.showToastWithDefaults(activity.getString(StringResources.no_internet))
        }
    }

    private fun translateText(inputText: String?) {
        runIfFragmentActive { activity ->
            performTranslation(inputText, activity)
        }
    }

    /**
     * Cancel path of the out-of-coins dialog; performTranslation showed the spinners before it
     * opened the dialog.
     */
    private fun hideProgressOnCoinCancel() {
        makeGone(binding.progressBar)
        makeGone(binding.progressBar1)
    }

    /**
     * Passes true, so closing the ad runs again the translation that ran out of coins.
     */
    private fun onCoinsWatchConfirmed() {
        showInterstitialAd(RemoteAdConfig.getAiChatRewardedAd(), true)
    }

    /**
     * Same guarded navigation as openCoinPurchase, used by the out-of-coins dialog.
     */
    private fun openCoinPurchaseFromDialog() {
        val destination = findNavController().currentDestination
        if (destination != null && destination.id == ResourceIds.imageToTextTranslationFragment) {
            val action =
                ImageToTextTranslationFragmentDirections.actions.toPremiumMainFragment("COIN")
            findNavController().navigate(action)
        }
    }

    /**
     * Called on the IO dispatcher from the crop button. If the recognizer is not operational, a
     * toast is posted on the main thread and an empty string is returned. The recognizer is
     * released in finally on both paths.
     */
    private suspend fun recognizeText(imageBitmap: Bitmap): String {
        val textRecognizer = TextRecognizer.Builder(requireContext()).build()
        try {
        return if (textRecognizer.isOperational) {
            val frame = Frame.Builder().setBitmap(imageBitmap).build()
            val textBlocks = textRecognizer.detect(frame)
            val detectedText = StringBuilder()

            // Each block's value is followed by a newline, so blocks "Hello" and "World" give
            // "Hello\nWorld\n"; valueAt walks the SparseArray in ascending key order.
            for (i in 0 until textBlocks.size()) {
                detectedText.append(textBlocks.valueAt(i).value).append("\n")
            }
            detectedText.toString()
        } else {
            withContext(Dispatchers.Main) {
                activity?.let { activity ->
                    activity.showToastWithDefaults(getString(StringResources.text_recognizer_unavailable))
                }
            }
            ""
        }
        } finally {
            textRecognizer.release()
        }
    }

    /**
     * Dispatches on the view id; an id that is not listed here does nothing.
     */
    private fun handleButtonClick(view: View?, activity: FragmentActivity) {
        when (view?.id) {
            // Both language-picker buttons use the same guarded navigation and differ only in the
            // argument, 2 here and 1 below; navigation exceptions are caught so that a tap does
            // not crash the screen.
            ResourceIds.textButton -> {
                try {
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == ResourceIds.imageToTextTranslationFragment) {
                        val action =
                            ImageToTextTranslationFragmentDirections.actions.toTranslationLanguageFragment(2)
                        findNavController().navigate(action)
                    }
                } catch (e: Exception) {
                    activity.getString(StringResources.navigation_error)
                }

            }

            ResourceIds.textButtonTable -> {
                try {
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == ResourceIds.imageToTextTranslationFragment) {
                        val action =
                            ImageToTextTranslationFragmentDirections.actions.toTranslationLanguageFragment(1)
                        findNavController().navigate(action)
                    }
                } catch (e: Exception) {
                    activity.getString(StringResources.navigation_error)
                }

            }

            // Stops speech first, then takes the same interstitial-then-leave path as system back.
            ResourceIds.backButton -> {
                if (tts != null) {
                    if (tts!!.isSpeaking) {
                        tts!!.stop()
                    }
                }
                backCallback.handleOnBackPressed()
            }

            ResourceIds.buttonCopy -> {
                copyLabeledText(activity, "cameraText", binding.labelFour.text)
                Toast.makeText(
                    activity, activity.getString(StringResources.text_copied), Toast.LENGTH_SHORT
                ).show()

            }

            // The locale is set again on every tap because the output language can change after
            // onInit, for example after a swap.
            ResourceIds.speakerIcon -> {
                val locale = Locale(translatorViewModel.outputLanguageCode)
                tts?.language = locale
                speakText(binding.labelFour.text.toString())
            }

            // Only non-empty output is shared; otherwise a toast says there is nothing to share.
            ResourceIds.shareButton -> {
                if (!binding.labelFour.text.isNullOrEmpty()) {
                    activity.shareTextWithDefaults(binding.labelFour.text.toString())
                } else {
                    val errorMessage = getString(StringResources.nothing_to_share)
                    activity.showToastWithDefaults(errorMessage)
                }
            }

            ResourceIds.imageCrop -> {
                showCropPanel(activity)
            }

            // Each tap turns the arrow between 0 and 180 degrees and swaps the languages; the
            // language observers then relabel both sides.
            ResourceIds.badgeImage -> {
                binding.badgeImage.isClickable = false
                if (!isExpanded) {
                    isExpanded = true
                    binding.badgeImage.animate().rotation(180f).start()
                } else {
                    isExpanded = false
                    binding.badgeImage.animate().rotation(0f).start()
                }
                binding.badgeImage.isClickable = true
                translatorViewModel.swapLanguages()
            }

            // The cropped bitmap is read on the main thread before the IO coroutine starts. OCR
            // runs on IO, and the result is written to the source box and passed to translateText
            // on Main. A null crop leaves scannedText null, which performTranslation reports as
            // empty text.
            ResourceIds.fourthButton -> {
                val croppedBitmap = binding.cropView.getCroppedImage()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val scannedText = croppedBitmap?.let { recognizeText(it) }
                        withContext(Dispatchers.Main) {
                            binding.labelOne.setText(scannedText)
                            Log.d("url__", "onCreateView: $imageUri")
                            binding.progressBar1.visibility = View.GONE
                            binding.translateImageBtn.visibility = View.GONE
                            binding.cropViewParent.visibility = View.GONE
                            translateText(scannedText)
                        }
                    } catch (e: Exception) {
                        Log.e("TranslationError", "Error translating image text", e)
                        withContext(Dispatchers.Main) {
                            binding.progressBar1.visibility = View.GONE
                            activity.showToastWithDefaults(getString(StringResources.translation_failed))
                        }
                    }
                }
                // These run right after launch, so the panel closes while OCR is still in
                // progress.
                binding.translateImageBtn.visibility = View.GONE
                binding.cropViewParent.visibility = View.GONE
            }
        }
    }

    /**
     * The panel and button appear at once, and the bitmap fills the crop view later, when
     * ImageCropTarget.onResourceReady fires.
     */
    private fun showCropPanel(activity: FragmentActivity) {
        binding.cropViewParent.makeVisible()
        Glide.with(activity).asBitmap().load(imageUri).into(ImageCropTarget(this))
        binding.translateImageBtn.makeVisible()
    }

    /**
     * Glide target that writes the full-size bitmap into the fragment's crop view; its clear and
     * start hooks do nothing.
     */
    class ImageCropTarget(private val fragment: ImageToTextTranslationFragment) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            fragment.binding.cropView.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadStarted(placeholder: Drawable?) {
        }
    }

    /**
     * Called once the engine is ready. On success, the output language code is passed to Locale
     * unchanged as the speech language; otherwise a toast is shown if an activity is attached.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val locale = Locale(translatorViewModel.outputLanguageCode)
            tts?.language = locale
        } else {
            activity?.let { activity ->
                activity.showToastWithDefaults(getString(StringResources.tts_init_failed))
            }
        }
    }

    /**
     * Entry point for every view registered in setupWithActivity; the activity is obtained first
     * and then handed to handleButtonClick.
     */
    override fun onClick(p0: View?) {
        runIfFragmentActive { activity ->
            handleButtonClick(p0, activity)
        }
    }
}
