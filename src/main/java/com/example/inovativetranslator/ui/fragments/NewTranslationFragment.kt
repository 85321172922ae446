/*
 * Runs a translation screen where text comes from typing, the clipboard, speech, a document path
 * or a favourite, and the result comes from either a plain translate call or an AI-model prompt.
 * The AI prompt path may require coins or a rewarded ad. setupScreen wires the buttons, text
 * watcher, permission launchers and LiveData observers once the view exists, then prefills the
 * input according to the navigation argument type. Every visibility change goes through
 * setUiState, which maps one TranslationState (RESET, TYPING, LOADING, AFTER_TRANSLATION) onto the
 * whole set of views. The text watcher, the view-model observers and each translate path drive it
 * as the screen moves between states. Most navigation calls first check that this screen is still
 * the current destination, so repeated taps do not navigate twice.
 */
package com.example.inovativetranslator.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ads.RewardedAdManager.INSTANCE as RewardedAdManager
import com.example.inovativetranslator.models.AiDetailModel
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.adModels.AdItemInterstitial
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.example.inovativetranslator.models.dictionaryModels.Definition
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.DetailScreenBinding2
import app.ui.binding.ScrollDetailBinding
import ui.speech.SpeechOverlay as AiChatRewards
import ui.speech.SpeechOverlay as SpeechDialog
import app.media.copyTextToClipboard
import app.media.getClipboardText
import app.media.hasPermission
import app.media.hideKeyboard
import app.media.makeGone
import app.media.makeInvisible
import app.media.openAppSettings
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.setNavigationBarColor
import app.media.setStatusBarColor
import app.media.shareText
import app.media.show2
import app.media.showKeyboard
import app.media.showToast
import kotlinx.coroutines.launch
import navargs.NewTranslationFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.AiChatViewModel
import app.translation.viewmodel.TranslationViewModel2
import com.google.android.material.transition.MaterialSharedAxis
import java.io.File

class NewTranslationFragment : Fragment() {

    /**
     * Assigned in onCreateView and never cleared, so it always holds the most recently inflated
     * view; reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DetailScreenBinding2
    val binding get() = _binding
    /**
     * Koin view models scoped to this fragment: translation state, premium status and AI model
     * with coin count.
     */
    val translationViewModel: TranslationViewModel2 by viewModel()
    private val preferences: TinyDB by inject()
    val premiumViewModel: AdViewModel by viewModel()
    val aiModelViewModel: AiChatViewModel by viewModel()
    val args: NewTranslationFragmentArgs by navArgs()
    /**
     * Tracks only the swap button's rotation (180 or 0 degrees); the languages themselves are
     * swapped in the view model.
     */
    private var swapped: Boolean = false
    /**
     * One-shot latch reset by loadNativeAdItem, so at most one native ad load happens per reset
     * even when adStateLiveData emits repeatedly.
     */
    private var adRequested: Boolean = false


    /**
     * Assigned in setupScreen; launching any of these before that point throws, because they are
     * lateinit.
     */
    private lateinit var cameraRequestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var speechRecognizerLauncher: ActivityResultLauncher<Intent>

    /**
     * Kept on the fragment instance rather than the view, so a VOICE entry opens the recognizer
     * only once even when the view is re-created on returning to this screen.
     */
    private var voiceStarted = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applies the stored language before the layout below is inflated; falls back to "en" when
        // nothing is stored.
        runIfFragmentActive { requireActivity ->

            applyLanguageCode(requireActivity)
        }
        // Shared-axis X transitions: forward direction when this screen enters, backward when it
        // returns.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        _binding = DetailScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Re-checks the clipboard on every resume, because it may have changed while the user was
     * away.
     */
    override fun onResume() {
        super.onResume()
        runIfFragmentActive { requireActivity ->
            setupPasteButton(requireActivity)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { requireActivity ->
            setupScreen(requireActivity)
        }

    }

    private fun applyLanguageCode(activity: FragmentActivity) {
        // The elvis fallback also covers a null return from the preference store, not just a
        // missing key.
        val languageCode = preferences.getString("languageCode", "en") ?: "en"
        setAppLanguage(activity, languageCode)
    }

    private fun setupPasteButton(activity: FragmentActivity) {
        val input = binding.translatorInputView.text.toString()
        val clipText = getClipboardText(activity).toString()
        // Only shows the paste button, never hides it. For example, empty input with clipboard
        // "hello" shows it; input "hi" leaves it as it is, and setUiState hides it later because
        // the input is non-empty.
        if (input.isNullOrEmpty() && clipText.isNotEmpty()) {
            binding.pastButton.show2()
        }
        setStatusBarColor(activity, R.color.status_bar_color)
        setNavigationBarColor(activity, R.color.status_bar_color)
    }

    private fun setupScreen(activity: FragmentActivity) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // again when the view is re-created.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Reads the premium value once at this moment; this line does not react to later changes
        // of isPremiumUser.
        if (premiumViewModel.isPremiumUser.value == true) {
            binding.coinButtonNewTranslation.makeGone()
        }

        // Registered in onViewCreated, which is before STARTED as the Activity Result API
        // requires; each callback captures the activity passed to setupScreen.
        cameraRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            handleCameraPermission(activity = activity, granted = granted)

        }

        voiceRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            handleVoicePermission(activity = activity, granted = granted)
        }

        speechRecognizerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onSpeechResult(activity = activity, result = result)

        }

        // Reloads stored languages, premium status and AI model preferences so that the observers
        // below receive current values.
        translationViewModel.reloadSavedLanguages()
        premiumViewModel.checkPremiumStatus()
        observeNativeAds()
        // Starts from a clean RESET with an empty input, before the prefill below may put text
        // back.
        setUiState(state = TranslationState.RESET, clearInput = true)
        val type = args.type
        val data = args.data
        aiModelViewModel.reloadPreferences()
        aiModelViewModel.countAmount.observe(viewLifecycleOwner) {
            showCoinCount(it)
        }
        aiModelViewModel.selectedModel.observe(viewLifecycleOwner) {
            showAiModelName(it)
        }
        // historyResult carries the translated output text; errorMessage shows a toast and falls
        // back to RESET without clearing the input.
        translationViewModel.historyResult.observe(viewLifecycleOwner) {
            showOutputText(it)
        }
        translationViewModel.errorMessage.observe(viewLifecycleOwner) {
            showToastAndReset(activity, it)
        }
        translationViewModel.inputLanguage.observe(viewLifecycleOwner) {
            showSourceLanguage(it)
        }
        translationViewModel.outputLanguage.observe(viewLifecycleOwner) {
            showTargetLanguage(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedNav(it)
        }
        binding.pastButton.setDebouncedClickListener { pasteFromClipboard(activity, it) }
        binding.CameraBtn.setDebouncedClickListener { onCameraClicked(activity, it) }
        binding.MicBtn.setDebouncedClickListener { onVoiceClicked(it) }
        binding.aiExpertButtonTranslation.setDebouncedClickListener { onAiExpertClicked(activity, it) }
        binding.aiExpertButton2Translation.setDebouncedClickListener { onAiDetailClicked(activity, it) }
        // Input text held in the view model also switches between TYPING and RESET, in the same
        // way as the text watcher.
        translationViewModel.inputText.observe(viewLifecycleOwner) {
            onInputTextChanged(it)
        }
        translationViewModel.translatedText.observe(viewLifecycleOwner) {
            updateFavoriteIcon(it)
        }
        binding.favouriteBtn.setDebouncedClickListener { navigateToFavourites(it) }
        binding.HistoryBtn.setDebouncedClickListener { navigateToHistory(it) }
        binding.coinButtonNewTranslation.setDebouncedClickListener { onCoinsClicked(activity, it) }
        binding.translateFromTV.setDebouncedClickListener { navigateToSourceLanguage(it) }
        binding.translateToTV.setDebouncedClickListener { navigateToTargetLanguage(it) }
        binding.btnClear.setDebouncedClickListener { onClearClicked(it) }
        binding.swapBtnNewTranslation.setDebouncedClickListener { onSwapClicked(it) }
        binding.translationButtonMain.setDebouncedClickListener { onTranslateClicked(it) }
        binding.btnNewTranslation.setDebouncedClickListener { onResetClicked(it) }
        binding.speakIconInputButtonTranslator.setDebouncedClickListener { onSpeakInput(activity, it) }
        binding.copyInputButtonTranslator.setDebouncedClickListener { onCopyInputClicked(activity, it) }
        // Every edit, including programmatic setText from the prefill branches, flips the UI
        // between RESET and TYPING.
        binding.translatorInputView.addTextChangedListener(InputTextWatcher(activity, this))
        // A scrolling movement method plus onInputTouch lets long input scroll inside the field
        // instead of scrolling the parent.
        binding.translatorInputView.setVerticalScrollBarEnabled(true)
        binding.translatorInputView.setMovementMethod(ScrollingMovementMethod())
        binding.speakOutPutButtonTranslator.setDebouncedClickListener { onSpeakOutput(activity, it) }
        binding.copyOutPutButtonTranslator.setDebouncedClickListener { onCopyOutputClicked(activity, it) }
        binding.favouriteButtonTranslator.setDebouncedClickListener { onFavouriteButtonClicked(activity, it) }
        binding.shareOutputButtonTranslator.setDebouncedClickListener { onShareOutputClicked(activity, it) }
        binding.zoomIconButtonTranslator.setDebouncedClickListener { onZoomClicked(it) }
        binding.dictionaryButtonTranslator.setDebouncedClickListener { onDictionaryClicked(it) }
        binding.translatorInputView.setOnTouchListener { v, event -> onInputTouch(v, event) }
        binding.translationOutputTV.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.translationOutputTV.setOnTouchListener { v, event -> onOutputTouch(v, event) }
        // Prefill the input depending on how the screen was opened
        when (type) {
            "VOICE" -> {
                // Returns from setupScreen; the when is its last step, so nothing else is skipped.
                if (voiceStarted) return
                voiceStarted = true
                startVoiceInput()
            }

            "PASTE" -> {
                // Places the caret after the pasted text and translates straight away, keeping
                // TYPING as the state to restore if offline.
                val clipText = getClipboardText(activity).toString()
                binding.translatorInputView.setText(clipText)
                binding.translatorInputView.setSelection(clipText.length)
                startTranslation(TranslationState.TYPING)
            }

            "DOCUMENT" -> {
                // Here data is a file path. A missing file yields empty content; with the default
                // model, translateInput then resets the UI and shows enter_text_to_translate.
                if (data.isNotEmpty()) {
                    val file = File(data).takeIf { it.exists() }
                    val content = file?.readText() ?: ""

                    binding.translatorInputView.setText(content)
                    binding.translatorInputView.setSelection(content.length)
                    startTranslation(TranslationState.TYPING)
                }
            }

            "FAVORITE" -> {
                // Here data is the text itself rather than a path.
                binding.translatorInputView.setText(data)
                startTranslation(TranslationState.TYPING)
            }

            "EDITOR" -> {
                // Only focuses the input and raises the keyboard; no translation is started.
                binding.translatorInputView.requestFocus()
                binding.btnNewTranslation.showKeyboard()
            }
        }
    }

    private fun observeNativeAds() {
        runIfFragmentActive { requireActivity ->
            loadNativeAdItem(requireActivity)
        }
    }

    /**
     * Each emission of the remote config calls showNativeAdIfEnabled, and the adRequested latch
     * limits the actual load to the first ad state that arrives.
     */
    private fun loadNativeAdItem(activity: FragmentActivity) {
        adRequested = false
        RemoteAdConfig.newTranslationNativeAd.observe(viewLifecycleOwner) { item ->
            showNativeAdIfEnabled(activity, item)
        }
    }

    private fun showNativeAdIfEnabled(activity: FragmentActivity, item: NativeAdItem) {
        // Called on every config emission, before checking whether the ad is enabled; a disabled
        // item leaves the ad view as it is.
        NativeAdManager.destroyAfterImpression()
        if (item.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) {
                loadNativeAdInto(activity, item, it)
            }

        }
    }

    private fun loadNativeAdInto(
        activity: FragmentActivity, item: NativeAdItem, ad: NativeAd?
    ) {
        // Set before loading, so a second ad-state emission during an async load does not start
        // another request.
        if (adRequested) return
        adRequested = true

        // Reuses an already loaded ad when the shared state holds one; otherwise it requests a new
        // ad with success and failure callbacks.
        if (ad != null) {
            Log.d("Ads_", "Ad already loaded for screen new_translation_native_ad")
            NativeAdManager.preloadNativeAd(
                activity,
                ad,
                "new_translation_native_ad",
                item,
                binding.adsView
            )

        } else {

            NativeAdManager.loadNativeAd(
                activity,
                item,
                "new_translation_native_ad",
                binding.adsView,
                { nativeAd ->
                    showLoadedNativeAd(activity, item, this, nativeAd)
                },
                { error ->
                    onNativeAdFailed(this, error)
                })
        }
    }

    private fun showLoadedNativeAd(
        activity: FragmentActivity,
        item: NativeAdItem,
        translationHomeFragment: NewTranslationFragment,
        ad: NativeAd
    ) {

        NativeAdManager.preloadNativeAd(
            activity,
            ad,
            "new_translation_native_ad",
            item,
            translationHomeFragment.binding.adsView
        )

    }

    /**
     * Logs the failure code and message for analytics (a null error logs "null : null") and hides
     * the ad container so no empty space remains.
     */
    private fun onNativeAdFailed(translationHomeFragment: NewTranslationFragment, e1: LoadAdError?) {
        AnalyticsLogger.logSearch(
            "new_translation_fragment_native_ad_track", "${e1?.code} : ${e1?.message}", "Call"
        )
        translationHomeFragment.binding.adsView.makeGone()
    }

    private fun showToastAndReset(activity: FragmentActivity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        setUiState(state = TranslationState.RESET)
    }

    private fun openDictionary() {
        runIfFragmentActive { requireActivity ->
            showDictionarySheet(requireActivity)
        }

    }

    /**
     * Inflates a new sheet on each call and shows it at once with a progress bar; the definitions
     * fill in when the dictionary callback arrives. When offline, only a toast appears.
     */
    private fun showDictionarySheet(activity: FragmentActivity) {

        val layoutBinding = ScrollDetailBinding.inflate(layoutInflater)
        if (NetworkUtils.hasNetworkConnection(activity)) {
            layoutBinding.progressBar.show2()
            layoutBinding.definitionLabelDictionaryLayout.makeGone()
            layoutBinding.btnMoreDetails.makeGone()
            val query = binding.translatorInputView.text.toString()
            try {
                // The lookup language is fixed to "en" whatever source language is selected; the
                // query is the raw input text.
                translationViewModel.callUrlForDictionary("en", query) { response ->
                    bindDictionaryResponse(layoutBinding, response)
                }

            } catch (e: Exception) {
                // Only exceptions thrown while starting the call land here; anything that fails
                // inside the later callback is not caught by this block.
                Log.e("showDictionaryBottomSheet___", "Exception: ${e.message}")
            }
            layoutBinding.btnMoreDetails.setDebouncedClickListener {
                openMoreDetails(activity, this, query, it)
            }
            // If no overlay is found for the activity, nothing is shown and the request still
            // runs.
            val dialog = SpeechDialog.find(activity)
            dialog?.attach(layoutBinding.root, true, onDismiss = {})?.show()
        } else {
            val msg = getString(R.string.no_internet_connection)
            showToast(activity, msg)
        }
    }

    private fun bindDictionaryResponse(
        layoutBinding: ScrollDetailBinding, response: DictionaryAPIResponse?
    ) {
        // Keeps only noun meanings and numbers their definitions continuously across meanings. For
        // example, two noun meanings with 2 and 1 definitions give "1.", "2.", "3.", separated by
        // blank lines.
        val word = response?.word
        layoutBinding.progressBar.makeGone()
        if (word != null) {
            layoutBinding.definitionLabelDictionaryLayout.show2()
            layoutBinding.btnMoreDetails.show2()
            val stringBuilder = StringBuilder()
            var count = 1
            // The double-bang holds because word was read from response, so response cannot be
            // null inside this branch.
            response!!.meanings.filter { it.partOfSpeech.equals("noun", ignoreCase = true) }
                .forEach { meaning ->
                    meaning.definitions.forEach { definition: Definition ->


                        Log.d("showDictionaryBottomSheet___", "onShow: ${definition.definition}")

                        stringBuilder.append("$count. ${definition.definition}\n\n")
                        count++
                    }
                }

            // The response had a word but no noun definitions, so the no-data views are shown
            // instead of an empty list.
            if (stringBuilder.isEmpty()) {
                layoutBinding.noDataDictionaryImage.show2()
                layoutBinding.noDataDictionaryTV.show2()
                layoutBinding.definitionLabelDictionaryLayout.makeGone()
                layoutBinding.btnMoreDetails.makeGone()
                Log.d("showDictionaryBottomSheet___", "onShow: empty response-> $stringBuilder")
            } else {
                layoutBinding.definition.show2()
                layoutBinding.definition.text = stringBuilder.toString()
            }


        } else {
            layoutBinding.noDataDictionaryImage.show2()
            layoutBinding.noDataDictionaryTV.show2()
            layoutBinding.definitionLabelDictionaryLayout.makeGone()
            layoutBinding.btnMoreDetails.makeGone()
        }
    }

    /**
     * Dismisses the dictionary overlay first, then opens the full dictionary screen with the same
     * query, but only while this screen is the current destination. Any exception during
     * navigation is caught here.
     */
    private fun openMoreDetails(
        activity: FragmentActivity, fragment: NewTranslationFragment, query: String, it: View
    ) {
        SpeechDialog.find(activity)?.dismiss()
        try {
            val currentDestination = fragment.findNavController().currentDestination
            val currentDestinationId = currentDestination?.id
            if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
                fragment.findNavController().navigate(
                    MyNewTranslateFragmentDirections.companion.actionToDictionaryFragment(query)
                )
            }
        } catch (e: Exception) {
            activity.getString(R.string.something_went_wrong)

        }
    }

    private fun translateText() {
        runIfFragmentActive { requireActivity ->
            translateInput(requireActivity)
        }
    }

    /**
     * Standard translate path, limited to 5000 characters: 5000 translates, 5001 returns to TYPING
     * with a text_too_long toast, and empty text returns to RESET with a prompt. LOADING is set
     * first, and each branch overwrites it.
     */
    private fun translateInput(activity: FragmentActivity) {
        setUiState(state = TranslationState.LOADING)
        val query = binding.translatorInputView.text.toString()
        if (query.isNotEmpty()) {
            if (query.length <= 5000) {
                // The completion only switches to AFTER_TRANSLATION; the output text itself
                // arrives through the historyResult observer.
                translationViewModel.translate(activity, query) {
                    afterTranslation()
                }
            } else {
                setUiState(state = TranslationState.TYPING)
                val msg = getString(R.string.text_too_long)
                showToast(activity, msg)
            }
        } else {
            setUiState(state = TranslationState.RESET)
            val msg = getString(R.string.enter_text_to_translate)
            showToast(activity, msg)
        }
    }

    private fun afterTranslation() {
        setUiState(state = TranslationState.AFTER_TRANSLATION)

    }

    /**
     * Drops any parenthesised suffix and trims, for example "Chinese (Simplified)" becomes
     * "Chinese". A null language leaves the label unchanged.
     */
    private fun showSourceLanguage(sourceLanguage: CountryNamesModel?) {
        if (sourceLanguage != null) {
            val name = sourceLanguage.countryName
            binding.translateFromTV.text = if (name.contains("(")) {
                name.split("(")[0].trim()
            } else {
                name
            }
        }
    }

    private fun showTargetLanguage(targetLanguage: CountryNamesModel?) {
        if (targetLanguage != null) {
            val name = targetLanguage.countryName
            binding.translateToTV.text = if (name.contains("(")) {
                name.split("(")[0].trim()
            } else {
                name
            }
        }
    }

    private fun startVoiceInput() {
        runIfFragmentActive { requireActivity ->
            launchVoiceRecognition(requireActivity)
        }

    }

    /**
     * The toolbar arrow uses the same callback as system back, so both paths show the back
     * interstitial before leaving.
     */
    private fun onBackPressedNav(it: View) {
        backPressedCallback.handleOnBackPressed()
    }

    /**
     * Initialised during construction, so it already exists when setupScreen registers it.
     * Navigation up happens only in the interstitial's completion callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            runIfFragmentActive { requireActivity ->
                InterstitialAdManager.showInterstitial(
                    requireActivity,
                    RemoteAdConfig.newTranslationBackInterstitial,
                    "new_translation_back_inter_key"
                ) {
                    lifecycleScope.launch {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Result of the camera permission request. Granted opens the camera destination. Denied with
     * no rationale to show sends the user to app settings. Denied with a rationale does nothing.
     */
    private fun handleCameraPermission(activity: FragmentActivity, granted: Boolean) {
        if (granted) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.newTranslationFragment) {
                findNavController().navigate(MyNewTranslateFragmentDirections.companion.actionToFirstOtherDestination())
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            openAppSettings(activity)
        }
    }

    /**
     * Granted launches the recognizer with the current input language code; denied without a
     * rationale opens settings; otherwise a permission_denied toast appears.
     */
    private fun handleVoicePermission(activity: FragmentActivity, granted: Boolean) {
        if (granted) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                translationViewModel.inputLanguageCode
            )
            speechRecognizerLauncher.launch(intent)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            openAppSettings(activity)
        } else {
            val msg = getString(R.string.permission_denied)
            showToast(activity, msg)
        }
    }

    /**
     * Uses the first candidate from the recognizer. RESULT_OK with no result list changes nothing;
     * any other result code shows speech_not_recognized.
     */
    private fun onSpeechResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                val editable = Editable.Factory.getInstance().newEditable(results[0].toString())
                binding.translatorInputView.setText(editable)
                startTranslation(TranslationState.TYPING)
            }
        } else {
            val msg = getString(R.string.speech_not_recognized)
            showToast(activity, msg)
        }
    }


    /**
     * Checks in order: is a recognizer available, is RECORD_AUDIO granted, then launch. Without
     * the permission, an explanatory dialog appears first, and its confirm action starts the
     * permission request.
     */
    private fun launchVoiceRecognition(activity: FragmentActivity) {
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            val msg = getString(R.string.speech_recognition_not_available)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            return
        }

        if (!hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            AiDialogs.showSimpleDialog(activity, layoutInflater) { requestVoicePermission() }
            return
        }

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            val currentLanguage = translationViewModel.inputLanguageCode
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, currentLanguage)
        }

        speechRecognizerLauncher.launch(intent)
    }

    /**
     * An empty clipboard does nothing; otherwise it replaces the input, puts the caret at the end
     * and translates.
     */
    private fun pasteFromClipboard(activity: FragmentActivity, it: View) {
        val clipText = getClipboardText(activity).toString()
        if (clipText.isNotEmpty()) {
            binding.translatorInputView.setText(clipText)
            binding.translatorInputView.setSelection(clipText.length)
            startTranslation(TranslationState.TYPING)
        }
    }


    private fun requestVoicePermission() {
        voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun requestCameraPermission() {
        cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }


    /**
     * With camera permission, an interstitial is shown and navigation follows when it closes.
     * Without it, a confirm dialog leads to the permission request, whose result is handled by
     * handleCameraPermission.
     */
    private fun onCameraClicked(activity: FragmentActivity, it: View) {

        if (hasPermission(activity, Manifest.permission.CAMERA)) {
            InterstitialAdManager.showInterstitial(
                activity,
                RemoteAdConfig.cameraHomeInterstitial,
                "camera_home_inter_key"
            ) {
                lifecycleScope.launch {
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.newTranslationFragment) {
                        findNavController().navigate(MyNewTranslateFragmentDirections.companion.actionToFirstOtherDestination())
                    }
                }
            }

        } else {
            AiDialogs.showConfirmDialog(activity, layoutInflater) { requestCameraPermission() }
        }
    }

    /**
     * Public so InputTextWatcher can call it. It does nothing when runIfFragmentActive decides the
     * fragment is not active.
     */
    fun setUiState(state: TranslationState, clearInput: Boolean = false) {
        runIfFragmentActive { _ ->
            applyUiStateVisibility(state, clearInput)
        }
    }

    private fun startTranslation(uiState: TranslationState) {
        runIfFragmentActive { requireActivity ->
            checkAndTranslate(requireActivity, uiState)
        }
    }

    /**
     * Chooses the translation route in order. Offline restores the given state and shows a toast.
     * Model index 0 uses the standard translate path. Premium users get the AI prompt. Zero or
     * negative coins open a dialog offering a rewarded ad or the coin wallet. Positive coins get
     * the AI prompt. For example, index 2, not premium and 0 coins opens the dialog.
     */
    private fun checkAndTranslate(activity: FragmentActivity, uiState: TranslationState) {
        binding.translatorInputView.hideKeyboard()
        if (!NetworkUtils.hasNetworkConnection(activity)) {
            setUiState(uiState, false)
            val msg = getString(R.string.no_internet_connection)
            showToast(activity, msg)
        } else if (preferences.getInt("PREF_AI_MODEL_SELECTED_INDEX", 0) == 0) {
            translateText()
        } else if (premiumViewModel.isPremiumUser.value == true) {
            requestTranslation()
        } else if (preferences.getInt("PREF_COUNT_AMOUNT", 0) <= 0) {
            // The watch-ad choice passes triggerTranslation = true, so the AI translation runs
            // once the ad is dismissed.
            AiDialogs.showResultDialog(
                activity,
                layoutInflater,
                R.drawable.ic_coin,
                getString(R.string.coin_dialog_title),
                getString(R.string.coin_dialog_description),
                getString(R.string.coin_dialog_watch_ad),
                getString(R.string.coin_dialog_action_translate),
                { showInterstitial(RemoteAdConfig.aiChatRewardedAd, true) },
                { navigateToCoinWallet() },
                {}
            )
        } else if (preferences.getInt("PREF_COUNT_AMOUNT", 0) > 0) {
            requestTranslation()
        }
    }

    /**
     * Maps one state onto every view. RESET shows camera, history, favourite and mic. TYPING shows
     * the translate button. LOADING shows the shimmer and divider. AFTER_TRANSLATION shows the
     * result group and hides the language pickers.
     */
    private fun applyUiStateVisibility(state: TranslationState, clearInput: Boolean) {
        val screen = binding
        if (state != TranslationState.RESET) screen.CameraBtn.makeGone() else screen.CameraBtn.show2()
        if (state != TranslationState.RESET) screen.HistoryBtn.makeGone() else screen.HistoryBtn.show2()
        if (state != TranslationState.RESET) screen.favouriteBtn.makeGone() else screen.favouriteBtn.show2()
        if (state == TranslationState.AFTER_TRANSLATION) screen.translateFromTV.makeGone() else screen.translateFromTV.show2()
        if (state == TranslationState.AFTER_TRANSLATION) screen.translateToTV.makeGone() else screen.translateToTV.show2()
        if (state == TranslationState.AFTER_TRANSLATION) screen.swapBtnNewTranslation.makeGone() else screen.swapBtnNewTranslation.show2()
        if (state == TranslationState.AFTER_TRANSLATION) screen.afterTranslationGroup.show2() else screen.afterTranslationGroup.makeGone()
        if (state == TranslationState.LOADING) screen.loadingShimmer.root.show2() else screen.loadingShimmer.root.makeGone()
        if (state != TranslationState.LOADING && state != TranslationState.AFTER_TRANSLATION) {
            screen.outputDivider.makeGone()
        } else {
            screen.outputDivider.show2()
        }
        if (state == TranslationState.AFTER_TRANSLATION) screen.speakIconInputButtonTranslator.show2() else screen.speakIconInputButtonTranslator.makeGone()
        if (state == TranslationState.AFTER_TRANSLATION) screen.copyInputButtonTranslator.show2() else screen.copyInputButtonTranslator.makeGone()
        when (state) {
            // Invisible keeps the button's layout space in RESET and AFTER_TRANSLATION, while
            // LOADING removes it completely.
            TranslationState.RESET, TranslationState.AFTER_TRANSLATION -> screen.translationButtonMain.makeInvisible()
            TranslationState.TYPING -> screen.translationButtonMain.show2()
            TranslationState.LOADING -> screen.translationButtonMain.makeGone()
        }
        if (state == TranslationState.RESET) screen.MicBtn.show2() else screen.MicBtn.makeGone()
        if (state != TranslationState.LOADING && state != TranslationState.AFTER_TRANSLATION) {
            screen.aiExpertButtonTranslation.show2()
        } else {
            screen.aiExpertButtonTranslation.makeGone()
        }
        // Paste and clear depend on whether the input has text, not on the state passed in.
        if (!screen.translatorInputView.text.isNullOrEmpty()) {
            screen.pastButton.makeGone()
        } else {
            screen.pastButton.show2()
        }
        if (!screen.translatorInputView.text.isNullOrEmpty()) {
            screen.btnClear.show2()
        } else {
            screen.btnClear.makeGone()
        }
        when (state) {
            TranslationState.RESET -> {
                // The input is cleared only for RESET with clearInput; other RESET calls keep the
                // text.
                if (clearInput) {
                    screen.translatorInputView.text?.clear()
                }
            }

            TranslationState.AFTER_TRANSLATION -> {
                // Copies the current language labels into the result header, so it shows the pair
                // that was used for this translation.
                screen.resultFromTV.text = screen.translateFromTV.text
                screen.resultToTV.text = screen.translateToTV.text
                screen.btnNewTranslation.show2()
            }

            else -> {}
        }
    }

    private fun onVoiceClicked(it: View) {
        startVoiceInput()
    }

    /**
     * Opens the premium screen with the "COIN" argument, but only from this destination.
     */
    private fun navigateToCoinWallet() {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            findNavController().navigate(
                MyNewTranslateFragmentDirections.companion.actionToPremiumMainFragment("COIN")
            )
        }
    }


    /**
     * AiChatRewards and SpeechDialog are both aliases of the same SpeechOverlay, so this closes
     * any open overlay, such as the dictionary sheet, before the model picker appears.
     */
    private fun onAiExpertClicked(activity: FragmentActivity, it: View) {
        val state = AiChatRewards.find(activity)

        if (state != null && state.isShowing()) {
            AiChatRewards.find(activity)?.dismiss()
        }
        AiDialogs.showAiModelDialog(activity, layoutInflater) { onAiModelSelected(it) }
    }

    /**
     * Stores the chosen model and, when there is input, re-translates with it. A visible translate
     * button means TYPING (the only state that shows it); otherwise RESET. That state is also the
     * one restored if the device is offline.
     */
    private fun onAiModelSelected(model: AiDetailModel) {
        aiModelViewModel.setSelectedModel(model)

        val currentText = binding.translatorInputView.text

        if (!currentText.isNullOrEmpty()) {
            val isTyping = binding.translationButtonMain.visibility == View.VISIBLE

            val newState = if (isTyping) {
                setUiState(TranslationState.TYPING)
                TranslationState.TYPING
            } else {
                setUiState(TranslationState.RESET)
                TranslationState.RESET
            }

            startTranslation(newState)
        }
    }

    /**
     * While the finger is down or moving, the parent is told not to intercept, so the field
     * scrolls itself. A focused field also moves its caret to the end. Returning false lets the
     * EditText handle the event too.
     */
    private fun onInputTouch(v: View, event: MotionEvent): Boolean {
        val editText = v as EditText
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                editText.parent.requestDisallowInterceptTouchEvent(true)
                if (editText.hasFocus()) {
                    editText.setSelection(editText.getText().length)
                }
            }

            MotionEvent.ACTION_UP -> editText.parent.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return false
    }

    /**
     * Same gesture handling for the output view: the parent may intercept again only after
     * ACTION_UP.
     */
    private fun onOutputTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onSpeakInput(activity: FragmentActivity, it: View) {
        val text = binding.translatorInputView.text.toString()
        if (text.isNotEmpty()) {
            translationViewModel.speakInputText(activity, binding.translatorInputView.text.toString())
        } else {
            val msg = getString(R.string.nothing_to_speak)
            showToast(activity, msg)
        }
    }

    /**
     * The view model toggles the favourite and reports the new state, which onFavoriteChanged
     * turns into a toast and an icon.
     */
    private fun onFavouriteButtonClicked(activity: FragmentActivity, it: View) {
        translationViewModel.toggleFavourite { isFav ->
            onFavoriteChanged(activity, isFav)
        }
    }


    /**
     * Passes the current output text to the enlarged text screen.
     */
    private fun onZoomClicked(it: View) {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            val finalOutputText = binding.translationOutputTV.text.toString()
            findNavController().navigate(
                MyNewTranslateFragmentDirections.companion.actionToExtendedTextFragment(finalOutputText)
            )
        }
    }

    private fun onDictionaryClicked(it: View) {
        openDictionary()
    }

    /**
     * Offline shows a toast; otherwise the coin dialog opens, whose watch-ad choice only earns
     * coins (checkAndShowInterstitial) and does not translate.
     */
    private fun onCoinsClicked(activity: FragmentActivity, it: View) {
        if (!NetworkUtils.hasNetworkConnection(activity)) {
            val msg = activity.getString(R.string.no_internet_connection)
            showToast(activity, msg)
        } else {
            AiDialogs.showResultDialog(
                activity,
                layoutInflater,
                R.drawable.ic_coin,
                getString(R.string.coin_dialog_title),
                getString(R.string.coin_dialog_description),
                getString(R.string.coin_dialog_watch_ad),
                getString(R.string.coin_dialog_action_get_coins),
                { checkAndShowInterstitial(activity) },
                { navigateToCoinWallet() },
                {}
            )
        }
    }

    private fun onClearClicked(it: View) {
        setUiState(state = TranslationState.RESET, clearInput = true)
    }

    /**
     * Alternates the button between 180 and 0 degrees on each tap; the new language labels arrive
     * through the inputLanguage and outputLanguage observers.
     */
    private fun onSwapClicked(it: View) {
        if (!swapped) {
            swapped = true
            binding.swapBtnNewTranslation.animate().rotation(180f).start()
        } else {
            swapped = false
            binding.swapBtnNewTranslation.animate().rotation(0f).start()
        }
        translationViewModel.swapLanguages()
    }

    private fun onResetClicked(it: View) {
        setUiState(state = TranslationState.RESET, clearInput = true)
    }

    private fun onTranslateClicked(view: View?) {
        startTranslation(TranslationState.TYPING)
    }

    /**
     * A nested, non-inner class, so it reaches the screen through the explicit fragment reference
     * passed in.
     */
    private class InputTextWatcher(
            private val activity: FragmentActivity,
            private val fragment: NewTranslationFragment,

    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
        ) {
        }

        /**
         * An empty result, for example after a clear, goes to RESET; any text goes to TYPING.
         */
        override fun afterTextChanged(s: Editable?) {

            if (s.isNullOrEmpty()) {
                fragment.setUiState(TranslationState.RESET)
            } else {
                fragment.setUiState(TranslationState.TYPING)
            }
        }
    }

    /**
     * An empty output shows nothing_to_share instead of opening the share sheet.
     */
    private fun onShareOutputClicked(activity: FragmentActivity, it: View) {
        val finalOutputText: CharSequence = binding.translationOutputTV.text
        if (finalOutputText.isNotEmpty()) {
            val text = binding.translationOutputTV.text.toString()
            shareText(activity, text)
        } else {
            val msg: String = getString(R.string.nothing_to_share)
            showToast(activity, msg)
        }
    }

    private fun onCopyOutputClicked(activity: FragmentActivity, it: View) {
        val finalOutputText: CharSequence = binding.translationOutputTV.text
        if (finalOutputText.isNotEmpty()) {
            val text = binding.translationOutputTV.text.toString()
            copyTextToClipboard(activity, text)
        } else {
            val msg: String = getString(R.string.nothing_to_copy)
            showToast(activity, msg)
        }
    }

    private fun onSpeakOutput(activity: FragmentActivity, it: View) {
        if (binding.translationOutputTV.text.toString().isNotEmpty()) {
            translationViewModel.speakOutputText(
                activity, binding.translationOutputTV.text.toString()
            )
        } else {
            val msg: String = getString(R.string.nothing_to_speak)
            showToast(activity, msg)
        }
    }

    private fun onCopyInputClicked(activity: FragmentActivity, it: View) {
        val inputField = binding.translatorInputView.text
        // The null check covers an input Editable that may be null before the empty check.
        if (inputField != null && inputField.isNotEmpty()) {
            val text = binding.translatorInputView.text.toString()
            copyTextToClipboard(activity, text)
        } else {
            val msg: String = getString(R.string.nothing_to_copy)
            showToast(activity, msg)
        }
    }

    private fun navigateToHistory(it: View) {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            findNavController().navigate(R.id.historyFragment)
        }
    }

    private fun navigateToFavourites(it: View) {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            findNavController().navigate(
                MyNewTranslateFragmentDirections.companion.actionToSecondOtherDestination()
            )
        }
    }

    /**
     * Passes 1 here and 2 in navigateToTargetLanguage; the language screen receives that number.
     */
    private fun navigateToSourceLanguage(it: View) {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            findNavController().navigate(
                MyNewTranslateFragmentDirections.companion.actionToTranslationLanguageFragment(1)
            )
        }
    }

    private fun navigateToTargetLanguage(it: View) {
        val currentDestination = findNavController().currentDestination
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.newTranslationFragment) {
            findNavController().navigate(
                MyNewTranslateFragmentDirections.companion.actionToTranslationLanguageFragment(2)
            )
        }
    }

    /**
     * A null model shows the outline icon, the same as a non-favourite.
     */
    private fun updateFavoriteIcon(model: TranslatorHistoryModel?) {
        binding.favouriteButtonTranslator.setImageResource(
            if (model != null && model.isFav) {
                R.drawable.ic_favorite_filled
            } else {
                R.drawable.ic_favorite_outline
            }
        )
    }

    private fun showCoinCount(coins: Int) {
        binding.coinButtonNewTranslation.text = coins.toString()
    }

    private fun showAiModelName(it: AiDetailModel) {
        binding.aiExpertButtonTranslation.text = it.modelName
        binding.aiExpertButton2Translation.text = it.modelName
    }

    private fun showOutputText(it: String) {
        val text = it
        binding.translationOutputTV.text = text
    }

    /**
     * Public entry to the AI prompt path; it does nothing while the fragment is inactive.
     */
    fun requestTranslation() {
        runIfFragmentActive { requireActivity ->
            translateWithPrompt(requireActivity)
        }
    }

    /**
     * The AI path allows at most 1000 characters, fewer than the 5000 of the standard path. For
     * example, "hola" with outputLanguageName "English" gives "Translate hola to English. Output
     * ONLY the translation."
     */
    private fun translateWithPrompt(activity: FragmentActivity) {
        setUiState(state = TranslationState.LOADING)
        val text = binding.translatorInputView.text.toString()

        if (text.length <= 1000) {
            val prompt = "Translate $text to ${translationViewModel.outputLanguageName}. Output ONLY the translation."

            viewLifecycleOwner.lifecycleScope.launch {
                runPromptTranslation(this@NewTranslationFragment, prompt, text, activity)
            }
        } else {
            setUiState(state = TranslationState.TYPING)
            val msg: String = getString(R.string.text_too_long)
            showToast(activity, msg)
        }
    }

    /**
     * Sets LOADING again and runs TranslationRequest in the view lifecycle scope, so the work is
     * cancelled when the view is destroyed.
     */
    private fun runPromptTranslation(translationHomeFragment: NewTranslationFragment, prompt: String, text: String, activity: FragmentActivity) {
        translationHomeFragment.setUiState(
            state = TranslationState.LOADING
        )
        translationHomeFragment.viewLifecycleOwner.lifecycleScope.launch {
            TranslationRequest(translationHomeFragment, prompt, text, activity).runCoroutine()
        }
    }

    /**
     * Reward callback: reloading preferences refreshes countAmount, and so the coin label through
     * showCoinCount.
     */
    private fun onTranslationProgress(type: String, amount: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            aiModelViewModel.reloadPreferences()
        }

    }

    private fun onAiDetailClicked(activity: FragmentActivity, it: View) {
        AiDialogs.showAiModelDialog(activity, layoutInflater) { onAiModelSelectedAndReset(it) }

    }

    /**
     * Always re-translates from RESET after a model change. With empty input on the default model,
     * this ends in the enter_text_to_translate toast.
     */
    private fun onAiModelSelectedAndReset(model: AiDetailModel) {
        aiModelViewModel.setSelectedModel(model)
        setUiState(state = TranslationState.RESET)
        startTranslation(TranslationState.RESET)

    }

    private fun onInputTextChanged(string: String) {
        if (string.isNotEmpty()) {
            setUiState(state = TranslationState.TYPING)
        } else {
            setUiState(state = TranslationState.RESET)
        }
    }

    /**
     * Caps ad-earned coins. For example, with defaultCoins 5, a balance of 3 loads the ad and a
     * balance of 5 shows coin_limit_reached. A null count is treated as 0.
     */
    private fun checkAndShowInterstitial(activity: FragmentActivity) {
        val coins = aiModelViewModel.countAmount.value
        val coinValue = coins ?: 0
        val minRequired = RemoteAdConfig.defaultCoins

        if (coinValue >= minRequired) {
            showToast(activity, getString(R.string.coin_limit_reached))
        } else {
            showInterstitial(RemoteAdConfig.aiChatRewardedAd, false)
        }
    }

    /**
     * Loads a rewarded ad through RewardedAdManager. triggerTranslation is true only from the coin
     * dialog in checkAndTranslate, where closing the ad continues with the AI translation.
     */
    private fun showInterstitial(
        interstitial: AdItemInterstitial,
        triggerTranslation: Boolean
    ) {
        runIfFragmentActive { requireActivity ->
            // RewardedAdManager is Java: the callbacks go by position (failed, dismissed, reward).
            RewardedAdManager.loadAd(
                requireActivity,
                interstitial,
                0,
                0,
                {
                    // On failure, with triggerTranslation set, the UI returns to RESET instead of
                    // staying in the state it had before the dialog.
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (triggerTranslation) {
                            setUiState(TranslationState.RESET)
                        }
                    }
                },
                {
                    // On dismissal, with triggerTranslation set, the AI prompt translation runs.
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (triggerTranslation) {
                            requestTranslation()
                        }
                    }
                },
                { type: String, amount: Int ->
                    onTranslationProgress(type, amount)
                }
            )
        }
    }

    /**
     * Updates both the toast and the icon from the state reported by toggleFavourite, not from
     * translatedText.
     */
    private fun onFavoriteChanged(
            activity: FragmentActivity,
            isFavorite: Boolean
    ) {
        val msg = if (isFavorite) {
            "Added to Favorite"
        } else {
            "Removed from Favorite"
        }
        showToast(activity, msg)
        binding.favouriteButtonTranslator.setImageResource(
            if (isFavorite) {
                R.drawable.ic_favorite_filled
            } else {
                R.drawable.ic_favorite_outline
            }
        )
    }

}
