/*
 * Runs an AI chat screen where typed or spoken prompts go through submitPrompt, then sendQuery,
 * then sendPrompt, and the reply is saved back through AiChatViewModel. submitPrompt gates each
 * prompt on input, network, premium status and a stored coin count. The conversation list observed
 * from the view model drives the recycler and the empty-state views. The send and mic buttons are
 * disabled when a prompt starts, and each exit path has to turn them back on. Rewarded ads and a
 * purchase screen top up coins, and text-to-speech reads messages aloud.
 */
package com.example.inovativetranslator.ui.fragments.aiChatAssistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AiDialogs
import app.core.showDeleteChatDialog
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import com.example.inovativetranslator.models.entities.AiConversationModel
import app.media.PermissionUtils
import app.media.hideKeyboard
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.setMenuItemVisible
import app.media.setNavigationBarColor2
import app.media.setPartialColor
import app.media.setSoftInputMode2
import app.media.setStatusBarColor2
import app.media.show2
import app.media.copyLabeledText
import app.media.showToast
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ads.InterstitialAdManager
import app.ads.RewardedAdManager.INSTANCE as RewardedAdManager
import app.resources.Dimens as DimenResources
import app.resources.ColorResources
import app.resources.DrawableIds as DialogResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.AiChatViewModel
import app.ui.binding.ContentScreenBinding
import adapters.AiChatAdapter
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.adModels.AdItemInterstitial
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Implements TextToSpeech.OnInitListener so that the engine created in setupComponents reports its
 * startup result to onInit.
 */
class AiChatFragment : Fragment(), TextToSpeech.OnInitListener {

    private val preferences: TinyDB by inject()
    private val chatViewModel: AiChatViewModel by viewModel()
    private val premiumViewModel: AdViewModel by activityViewModel()

    private lateinit var binding: ContentScreenBinding
    private lateinit var aiConversationAdapter: AiChatAdapter
    private lateinit var speechRecognizerLauncher: ActivityResultLauncher<Intent>
    private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Nullable because the engine only exists between setupComponents and onDestroyView; every use
     * goes through a safe call.
     */
    private var textToSpeech: TextToSpeech? = null


    // Back press handling

    private val backPressCallback = object : OnBackPressedCallback(true) {
        // Pops only while the current destination is this screen, so a second trigger after
        // navigating away cannot pop an unrelated screen. The toolbar's navigation icon reaches
        // this through handleBackClick.
        override fun handleOnBackPressed() {
            runIfFragmentActive {
                findNavController().currentDestination?.let { destination ->
                    if (destination.id == ResourceIds.aiChatFragment) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * The permission result is delivered to onVoicePermissionResult, which was registered in
     * setupComponents.
     */
    private fun launchVoicePermission() = voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)

    /**
     * Speaking needs a network connection here; without one only a toast is shown. QUEUE_FLUSH
     * drops any utterance still queued, so tapping another message interrupts the current one.
     */
    private fun speakText(text: String) {
        runIfFragmentActive { activity ->
            if (NetworkUtils.hasNetworkConnection(activity)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } else {
                showToast(
                    activity,
                    activity.getString(StringResources.noInternetConnection)
                )
            }
        }
    }

    /**
     * Called with both send and mic already disabled, so every branch that does not go on to
     * sendQuery has to re-enable them. Premium is checked before coins, so premium users never
     * reach the coin dialog. The two coin branches together cover every int: a count of 0 or below
     * opens the dialog, and a count of 3 sends.
     */
    private fun submitPrompt(inputText: String) {
        runIfFragmentActive { activity ->
            when {
                inputText.isEmpty() -> {
                    showToast(activity, getString(StringResources.emptyInputMessage))
                    binding.cornerImage.isEnabled = true
                    binding.micButtonAiChat.isEnabled = true}
                !NetworkUtils.hasNetworkConnection(activity) -> {
                    showToast(
                        activity,
                        activity.getString(StringResources.noInternetConnection)
                    )
                    binding.cornerImage.isEnabled = true
                    binding.micButtonAiChat.isEnabled = true
                }
                premiumViewModel.premiumStatus.value == true -> {
                    sendQuery(inputText)
                }
                // Reads the coin balance from preferences under PREF_COUNT_AMOUNT, not from the
                // countAmount LiveData that the coin button displays.
                preferences.getInt("PREF_COUNT_AMOUNT", 0) <= 0 -> {
                    AnalyticsLogger.logItemSelected(
                        "ai_chat_zero_coin_rewarded",
                        "Coin Button Clicked",
                        ""
                    )
                    // The first button starts a rewarded ad and leaves the buttons disabled until
                    // the ad's callbacks re-enable them. The second re-enables them and opens the
                    // purchase screen, and dismissing the dialog only re-enables them.
                    AiDialogs.showResultDialog(
                        activity,
                        layoutInflater,
                        DialogResources.coinDialogIcon,
                        getString(StringResources.coinDialogTitle),
                        getString(StringResources.coinDialogMessage),
                        getString(StringResources.coinDialogFirstButton),
                        getString(StringResources.zeroCoinDialogSecondButton),
                        { showRewardedAdFromDialog() },
                        {
                            enableButtons()
                            openCoinPurchase()
                        },
                        { enableButtons() },
                    )
                }
                preferences.getInt("PREF_COUNT_AMOUNT", 0) > 0 -> {
                    sendQuery(inputText)
                }
            }
        }
    }

    /**
     * Passing true makes the ad callbacks in showRewardedAd re-enable the buttons and resend
     * whatever text is still in the input.
     */
    private fun showRewardedAdFromDialog() {
        showRewardedAd(RemoteAdConfig.aiChatRewardedAd, true)
    }

    private fun enableButtons() {
        binding.cornerImage.isEnabled = true
        binding.micButtonAiChat.isEnabled = true
    }

    /**
     * The adapter reports row actions by a string tag, and the conversation LiveData drives both
     * the list contents and which of the list or the empty-state layout is visible.
     */
    private fun setupConversationList() {
        runIfFragmentActive { activity ->

            aiConversationAdapter = AiChatAdapter { model, position, tag ->
                when (tag) {
                    "SpeakerAiClick" -> {
                        // Forces English just before speaking a message. This overrides whatever
                        // language onInit set.
                        val locale = Locale("en")
                        textToSpeech?.setLanguage(locale)
                        speakText(model.message)
                    }
                    "CopyAiPrompt" -> {
                        copyLabeledText(activity,"aiPrompt", model.message )
                    }
                }
            }

            binding.recyclerAiChat.layoutManager = LinearLayoutManager(activity)
            binding.recyclerAiChat.adapter = aiConversationAdapter

            chatViewModel.getConversations().observe(viewLifecycleOwner) { list ->
                aiConversationAdapter.submitList(list)
                binding.recyclerAiChat.scrollToPosition(list.size - 1)

                // An empty list hides the recycler, the delete button and the delete menu item,
                // and shows the empty-state layout; a non-empty list reverses all four.
                if (list.isEmpty()) {
                    makeGone(binding.recyclerAiChat)
                    setMenuItemVisible(binding.toolbarAiChat, ResourceIds.delete, false)
                    show2(binding.emptyFlowLayoutAiChat)
                    makeGone(binding.deleteButtonAiChat)
                } else {
                    show2(binding.recyclerAiChat)
                    setMenuItemVisible(binding.toolbarAiChat, ResourceIds.delete, true)
                    makeGone(binding.emptyFlowLayoutAiChat)
                    show2(binding.deleteButtonAiChat)
                }
            }
        }
    }

    /**
     * Saves the user's prompt (flag true) before requesting the reply, so the observer shows it at
     * once. The per-session counter then triggers analytics events only at counts 1, 2, 4 and 5.
     */
    private fun sendPrompt(userPrompt: String) {
        runIfFragmentActive { activity ->
            chatViewModel.saveConversation(AiConversationModel(0, userPrompt, true))
            chatViewModel.incrementConvoCount()
            when (chatViewModel.getConvoCount()) {
                1 -> AnalyticsLogger.logItemSelected(
                    "ai_chat_message_1",
                    "First ai query sent",
                    ""
                )
                2 -> AnalyticsLogger.logItemSelected(
                    "ai_chat_message_2",
                    "Second ai query sent",
                    ""
                )
                4 -> AnalyticsLogger.logItemSelected(
                    "ai_chat_message_4",
                    "Fourth ai query sent",
                    ""
                )
                5 -> AnalyticsLogger.logItemSelected(
                    "ai_chat_message_5",
                    "Fourth ai query sent",
                    ""
                )
            }

            // Runs on the view lifecycle scope, so the delays and the request setup are cancelled
            // if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                hideKeyboard(binding.inputEditTextAiChat)
                binding.inputEditTextAiChat.text?.clear()
                delay(500L)
                // Show a pending reply item and keep it scrolled into view
                aiConversationAdapter.addLoading { position ->
                    binding.recyclerAiChat.scrollToPosition(position)
                }
                // The coin deduction is made here, before the request is sent, and the current
                // premium flag is passed along with it.
                chatViewModel.decrementAmount(premiumViewModel.premiumStatus.value ?: false)
                delay(500L)
                AiDialogs.requestChatCompletion(
                    userPrompt,
                    "gpt-3.5-turbo",
                    { response ->
                        if (response != null) {
                            // A non-null reply re-enables input, drops the loading row and is
                            // saved with the flag false, which marks it as an assistant message.
                            enableButtons()
                            aiConversationAdapter.removeLoading()
                            chatViewModel.saveConversation(AiConversationModel(0, response, false))
                        }
                    },
                    { _ ->
                        showToast(activity, getString(StringResources.aiResponseFailed))
                        enableButtons()
                        aiConversationAdapter.removeLoading()
                    }
                )
            }
        }
    }

    /**
     * The saved language is applied before inflating so the layout's strings resolve in that
     * language. It falls back to "en" if the stored value is null.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Apply language settings
        runIfFragmentActive { activity ->
            val languageCode = preferences.getString("languageCode", "en")
            activity.setAppLanguage(languageCode ?: "en")
        }

        val enterDuration = MaterialSharedAxis(MaterialSharedAxis.X, true)
        setEnterTransition(enterDuration)

        val exitDuration = MaterialSharedAxis(MaterialSharedAxis.X, false)
        setExitTransition(exitDuration)

        // Initialize binding
        binding = ContentScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * All setup is skipped unless runIfFragmentActive supplies an activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupViews(activity)
        }
    }

    private fun logCoinCountAndResize(activity: FragmentActivity) {
        Log.d("CoinCount___", "onViewCreated: ${chatViewModel.countAmount.value}")
        activity.setSoftInputMode2("adjustResize")
    }

    /**
     * Order matters here. The launchers and the TextToSpeech engine are created in setupComponents
     * before any click listener can trigger them, and the count reset runs before observers and
     * listeners can send a prompt.
     */
    private fun setupViews(activity: FragmentActivity) {
        // Add back press callback
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
        handleAdsVisibility()
        setupComponents(activity)
        // Resetting on each view creation makes the sendPrompt analytics milestones count per
        // visit to this screen.
        chatViewModel.resetConvoCount()
        observeViewModel()
        configureUIElements(activity)
        setupClickListeners(activity)
        setupConversationList()
    }

    /**
     * Reads premium status once. A later change does not hide the coin button, although
     * onCoinButtonClick still ignores clicks for premium users.
     */
    private fun handleAdsVisibility() {
        if (premiumViewModel.premiumStatus.value == true) { makeGone(binding.coinButtonAiChat) }
    }

    /**
     * The permission launcher feeds onVoicePermissionResult, and the speech launcher feeds
     * handleSpeechResult.
     */
    private fun setupComponents(activity: FragmentActivity) {
        textToSpeech = TextToSpeech(activity, this)
        voiceRequestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onVoicePermissionResult(activity, isGranted)
        }
        speechRecognizerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleSpeechResult(activity, result) }
    }

    private fun configureUIElements(activity: FragmentActivity) {
        // Colors only the highlight substring inside the empty-chat text.
        setPartialColor(
            binding.emptyTVAiChat,
            activity,
            activity.getString(StringResources.emptyChatText),
            getString(StringResources.emptyChatHighlight),
            ColorResources.emptyChatHighlightColor
        )

        binding.inputEditTextAiChat.addTextChangedListener(InputTextWatcher())
        binding.toolbarAiChat.setNavigationOnClickListener { handleBackClick() }
    }

    private fun setupClickListeners(activity: FragmentActivity) {

        binding.deleteButtonAiChat.setOnClickListener { onDeleteClicked(activity) }

        binding.coinButtonAiChat.setDebouncedClickListener {
            onCoinButtonClick(activity)
        }

        binding.iconImage.setOnClickListener { onLanguageClick(activity) }
        binding.micButtonAiChat.setOnClickListener { onMicClick(activity) }
        binding.cornerImage.setOnClickListener {onSendClick()}
    }

    /**
     * Stops any speech before asking. Confirming clears stored conversations and resets the
     * milestone counter, and cancelling does nothing.
     */
    private fun onDeleteClicked(activity: FragmentActivity) {
        if (textToSpeech?.isSpeaking == true) {
            textToSpeech?.stop()
        }
        AiDialogs.showDeleteChatDialog(activity, layoutInflater, true, {
            chatViewModel.clearAiConversations()
            chatViewModel.resetConvoCount()
        }){}
    }

    /**
     * Ignored for premium users. Otherwise it needs a network connection before offering the ad or
     * purchase options.
     */
    private fun onCoinButtonClick(activity: FragmentActivity) {
        if (premiumViewModel.premiumStatus.value == true)
        {return}
        else {
            if (NetworkUtils.hasNetworkConnection(activity)){
                AnalyticsLogger.logItemSelected(
                    "ai_chat_coin_clicked",
                    "Coin Button Clicked",
                    ""
                )
                AiDialogs.showResultDialog(
                    activity,
                    layoutInflater,
                    DialogResources.coinDialogIcon,
                    getString(StringResources.coinDialogTitle),
                    getString(StringResources.coinDialogMessage),
                    getString(StringResources.coinDialogFirstButton),
                    getString(StringResources.coinDialogSecondButton),
                    { watchAdForCoins(activity) },
                    { openCoinPurchase() },
                    {}
                )
            }
            else {showToast(activity, activity.getString(StringResources.noInternetConnection))}
        }
    }

    /**
     * The ad is refused when the balance is already at or above RemoteAdConfig.defaultCoins. For
     * example, with a cap of 5, a balance of 5 shows the limit toast and a balance of 4 starts the
     * ad.
     */
    private fun watchAdForCoins(activity: FragmentActivity) {
        val currentCount = chatViewModel.countAmount.value ?: 0
        if (currentCount >= RemoteAdConfig.defaultCoins) {
            showToast(activity,getString(StringResources.coinLimitReached))
        } else {
            showRewardedAd(RemoteAdConfig.aiChatRewardedAd, false)
        }
    }

    /**
     * The destination guard stops a second navigation if the dialog fires after this screen has
     * already been left.
     */
    private fun openCoinPurchase(){
        findNavController().currentDestination?.let {
            if (it.id == ResourceIds.aiChatFragment) {
                findNavController().navigate(
                    AiChatFragmentDirections.companion.actionToPremiumMainFragment(
                        "COIN"
                    )
                )
            }
        }
    }

    /**
     * Navigation to the language picker runs once the interstitial flow calls back, whether or not
     * an ad was shown.
     */
    private fun onLanguageClick(activity: FragmentActivity) {
        InterstitialAdManager.showInterstitial(
            activity,
            RemoteAdConfig.languageTranslateInterstitial,
            "language_translate_inter_key"
        ) {
            showLanguageInterstitial(it)
        }
    }

    private fun showLanguageInterstitial(success:Boolean) {
        // launchWhenResumed waits until the fragment is resumed again after an ad has covered it,
        // so navigation does not run while it is paused. The success flag is not used.
        lifecycleScope.launchWhenResumed {
            findNavController().currentDestination?.let {
                if (it.id == ResourceIds.aiChatFragment) {
                    AnalyticsLogger.logItemSelected(
                        "ai_chat_language_select",
                        "AI Chat language clicked",
                        ""
                    )
                    findNavController().navigate(
                        AiChatFragmentDirections.companion.actionToTranslationLanguageFragment(1)
                    )
                }
            }
        }
    }
    /**
     * With permission granted, speech input starts directly; otherwise an explanation dialog leads
     * to the system permission request.
     */
    private fun onMicClick(activity: FragmentActivity) {
        if (NetworkUtils.hasNetworkConnection(activity)) {
            if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) startVoiceInput()
           else AiDialogs.showSimpleDialog(activity, layoutInflater){ requestVoicePermissionFromDialog() }
        } else {
            showToast(activity, activity.getString(StringResources.noInternetConnection))
        }
    }

    private fun requestVoicePermissionFromDialog() = voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)

    /**
     * Disables both inputs first so a second tap cannot send the same prompt twice while it is
     * being checked or sent.
     */
    private fun onSendClick(){
        binding.cornerImage.isEnabled = false
        binding.micButtonAiChat.isEnabled = false
        val inputText = binding.inputEditTextAiChat.text.toString()
        submitPrompt(inputText)
    }

    /**
     * After a denial, a false rationale flag means the system will no longer show the prompt, so
     * the user is sent to app settings. Otherwise the explanation dialog is shown again along with
     * a toast.
     */
    private fun onVoicePermissionResult(activity: FragmentActivity, isGranted: Boolean) {
        if (isGranted) startVoiceInput()
        else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) PermissionUtils.openAppSettings(activity)
        else {
            AiDialogs.showSimpleDialog(activity, layoutInflater){ requestVoicePermission() }
            showToast(activity, getString(StringResources.microphonePermissionDenied))
        }
    }

    private fun requestVoicePermission() = voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)

    /**
     * Takes the first recognition result as the prompt, shows it in the input and submits it. A
     * cancelled result, missing data or an empty list only re-enables the buttons, and the empty
     * list also shows a toast.
     */
    private fun handleSpeechResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { results ->
                if (results.isNotEmpty()) {
                    binding.inputEditTextAiChat.setText(results[0])
                    submitPrompt(results[0])
                } else {
                    showToast(activity, getString(StringResources.emptyInputMessage))
                    enableButtons()
                }
            } ?: enableButtons()
        } else enableButtons()
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        chatViewModel.countAmount.observe(viewLifecycleOwner, ::updateCoinCount)
        chatViewModel.fromTranslateModel.observe(viewLifecycleOwner, ::updateCountryName)
    }

    private fun updateCoinCount(count: Int) {binding.coinButtonAiChat.text = count.toString()}

    private fun updateCountryName(model: CountryNamesModel?) {
        // No saved source language keeps the layout's label.
        model ?: return
        // Drops a parenthetical suffix, so "English (United States)" becomes "English"; names
        // without "(" are shown unchanged.
        binding.iconImage.text = model.countryName.let { country ->
            if (country.contains("(")) country.split("(")[0].trim() else country
        }
    }

    private fun handleBackClick() = backPressCallback.handleOnBackPressed()

    /**
     * Restores the soft-input mode set in onStart and shuts down the engine, which releases it;
     * textToSpeech is not set back to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.setSoftInputMode2("adjustNothing")
        textToSpeech?.apply {
            if (isSpeaking) {
                stop()
            }
            shutdown()
        }
    }

    /**
     * Resets the status and navigation bar colors whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        activity?.setStatusBarColor2(ColorResources.statusBarColor)
        activity?.setNavigationBarColor2(ColorResources.navigationBarColor)
    }

    /**
     * Rechecks emptiness because the rewarded-ad callback calls this with whatever text the input
     * holds at that moment. Prompts over 1000 characters are rejected: 1000 characters are sent
     * and 1001 are refused.
     */
    private fun sendQuery(inputText: String) {
        runIfFragmentActive { activity ->
            when {
                inputText.isEmpty() -> {
                    showToast(activity,getString(StringResources.emptyInputMessage))
                    binding.cornerImage.isEnabled = true
                    binding.micButtonAiChat.isEnabled = true
                }
                inputText.length > 1000 -> {
                    showToast(activity,getString(StringResources.inputTooLong))
                    binding.cornerImage.isEnabled = true
                    binding.micButtonAiChat.isEnabled = true
                }
                else -> sendPrompt(inputText)
            }
        }
    }

    /**
     * The first two callbacks are both deferred until the view is resumed. When isTranslate is
     * true, the first re-enables input and resends the current text, and the second only
     * re-enables input. The third callback passes the reward on to grantRewardCoins.
     */
    private fun showRewardedAd(rewardedAd: AdItemInterstitial?, isTranslate:Boolean){
        runIfFragmentActive{ activity ->
            AnalyticsLogger.logItemSelected(
                "ai_chat_rewarded_AD_use",
                "Watch Rewarded ad clicked",
                ""
            )
            RewardedAdManager.loadAd(
                activity,
                rewardedAd,
                0, 0,
                {viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    if (isTranslate){
                        binding.cornerImage.isEnabled = true
                        binding.micButtonAiChat.isEnabled = true
                        sendQuery(binding.inputEditTextAiChat.text.toString())
                    }
                }},
                {viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    if (isTranslate){
                        binding.cornerImage.isEnabled = true
                        binding.micButtonAiChat.isEnabled = true
                    }
                }},
                { type, amount ->
                    grantRewardCoins(type, amount)
                }
            )
        }
    }

    /**
     * Sets the balance to the reward clamped to the range 0 to defaultCoins instead of adding to
     * it. With a cap of 5, a reward of 8 becomes 5 and a reward of -2 becomes 0; the type is not
     * used.
     */
    private fun grantRewardCoins(type: String, amount: Int) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            chatViewModel.setCountAmount(amount.coerceIn(0, RemoteAdConfig.defaultCoins))
        }
    }

    /**
     * Checks the permission again because this is also reached from the permission callback. Input
     * stays disabled until handleSpeechResult re-enables it. The recognition language comes from
     * the view model's country code.
     */
    private fun startVoiceInput() {
       runIfFragmentActive{ activity ->
           if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO))
           {
               val isAvailable = SpeechRecognizer.isRecognitionAvailable(activity)
               if (!isAvailable) {
                   showToast(activity, getString(StringResources.speechRecognitionUnavailable))
               }
               else {
                   binding.cornerImage.isEnabled = false
                   binding.micButtonAiChat.isEnabled = false
                   val intentAction = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                   intentAction.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                   val chosenLanguage= chatViewModel.getCountryCode()
                   intentAction.putExtra(RecognizerIntent.EXTRA_LANGUAGE, chosenLanguage)
                   speechRecognizerLauncher.launch(intentAction)
               }
           }
           else {
               AiDialogs.showSimpleDialog(activity, layoutInflater){ launchVoicePermission() }
           }
       }
    }

    /**
     * Keeps the cursor at the end after each change and shows the mic only while the input is
     * empty. It also swaps the end padding so text does not run under the mic.
     */
    private inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.inputEditTextAiChat.setSelection(s?.length ?: 0)
            binding.micButtonAiChat.visibility = if (s?.isEmpty() == true) View.VISIBLE else View.GONE

            val paddingEnd = if (s?.isEmpty() == true) {
                resources.getDimensionPixelSize(DimenResources.inputEndPadding)
            } else {
                // With text present, the end padding is set equal to the left padding.
                binding.inputEditTextAiChat.paddingLeft
            }

            binding.inputEditTextAiChat.setPadding(
                binding.inputEditTextAiChat.paddingLeft,
                binding.inputEditTextAiChat.paddingTop,
                paddingEnd,
                binding.inputEditTextAiChat.paddingBottom
            )
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Switches to adjustResize each time the screen starts; onDestroyView switches back to
     * adjustNothing.
     */
    override fun onStart() {
        super.onStart()
        runIfFragmentActive { logCoinCountAndResize(it) }
    }

    /**
     * Sets US English once the engine is ready and shows a toast if that language's data is
     * missing or unsupported; any other init status shows the failure toast.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                activity?.let {
                    showToast( it,
                        getString(StringResources.ttsLanguageNotSupported)
                    )
                }
            }
        } else {
            activity?.let {
                showToast( it,
                    getString(StringResources.ttsInitFailed)
                )
            } }
    }
}
