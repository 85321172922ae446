/*
 * Runs a two-sided spoken translation screen. Each side taps its microphone, and a country picker
 * dialog collects speech in one language. The first recognized phrase is translated into the other
 * language, saved as a conversation row and shown in both text panes; only the first translation
 * is read aloud on its own. The two languages live in the injected TranslationViewModel2, whose
 * LiveData drives the two language labels, and the swap button and picker navigations change them
 * there. One TextToSpeech engine serves both speaker buttons, and each playback re-sets its
 * language and progress listener so that only the tapped Lottie speaker animates. setupUi needs
 * the binding and view lifecycle owner, so it runs from onViewCreated, after onCreateView has
 * inflated the binding.
 */
package com.example.inovativetranslator.ui.fragments.talkingTranslator

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core.AiDialogs
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.PermissionUtils
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setLottieColor
import app.media.showToast
import app.resources.ColorResources
import app.resources.RawResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translate.Translator
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.VerticalFlipBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.entities.ConversationModel
import com.example.inovativetranslator.ui.fragments.conversation.MyConversationFragmentDirections
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Locale

class TalkingView1Fragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Request codes checked in onActivityResult. 1010 marks speech in the input language,
     * translated to the output language. 2020 marks speech in the output language, translated back
     * to the input language.
     */
    private val firstRequestCode = 1010
    private val secondRequestCode = 2020

    /**
     * Set by translateAndShow on the first translation, so only that one is spoken automatically.
     * Later results play only when a speaker button is tapped, because nothing shown here sets it
     * back to false.
     */
    private var hasAutoSpoken = false
    private lateinit var navController: NavController
    private lateinit var _binding: VerticalFlipBinding
    private val binding: VerticalFlipBinding
        get() = _binding

    /**
     * Records the swap arrow's rotation: 180 degrees when true, 0 when false. It flips on every
     * swap.
     */
    private var isExpanded = false
    private val preferences: TinyDB by inject()
    /**
     * Null until setupUi creates the engine and released in onDestroy, so every use goes through a
     * safe call.
     */
    private var textToSpeech: TextToSpeech? = null
    private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>
    private val viewModel: TranslationViewModel2 by inject()
    private val conversationDao: ConversationDao by inject()

    /**
     * Wires the screen in one pass: navigation, the permission launcher, the speech engine, the
     * language observers and every click handler. It runs once per created view, so the handlers
     * always point at the current binding.
     */
    private fun setupUi(activity: FragmentActivity) {
        navController =
            Navigation.findNavController(activity, ResourceIds.mainFragment)

        // Registered during onViewCreated, which is before the fragment is started, as
        // registerForActivityResult requires. A grant needs no handling here; the user simply taps
        // the microphone again.
        voiceRequestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->

                if (!granted) {
                    // When a denial comes back and the system offers no rationale, asking again
                    // would show no prompt, so the user is sent to the app's settings page
                    // instead.
                    if (!shouldShowRequestPermissionRationale(
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        PermissionUtils.openAppSettings(activity)
                    }
                }
            }


        // Releases any engine from an earlier view of this fragment before replacing it, so only
        // one engine stays bound. onInit on this fragment receives the new engine's status.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(activity, this)

        // Loads the stored language pair first, so the observers below get current values for the
        // two labels.
        viewModel.reloadSavedLanguages()

        viewModel.inputLanguage.observe(
            viewLifecycleOwner
        ) { lang ->
            lang?.let { setFirstCountryText(it) }
        }

        viewModel.outputLanguage.observe(
            viewLifecycleOwner
        ) { lang ->
            lang?.let { setSecondCountryText(it) }
        }

        binding.flipTextTwo.isSelected = true
        binding.titleText.isSelected = true

        binding.flipTextTwo.setOnClickListener {
            openFirstLanguagePicker()
        }

        binding.titleText.setOnClickListener {
            openSecondLanguagePicker()
        }

        // The top microphone records speech in the input language and translates it to the output
        // language (isMe true). The other microphone does the reverse.
        binding.iconOne.setOnClickListener {
            startSecondSpeechRecognition(activity)
        }

        binding.iconTwo.setOnClickListener {
            startSpeechRecognition(activity)
        }

        // Posting defers the speaker reset until the main looper finishes its current work, which
        // is after this setup returns.
        Handler(Looper.getMainLooper()).post {
            onSetupPosted()
        }

        binding.animationOne.setOnClickListener {
            onFirstSpeakerClick()
        }

        binding.animationTwo.setOnClickListener {
            onSecondSpeakerClick()
        }

        binding.iconThree.setOnClickListener {
            onToggleExpand()
        }

    }

    /**
     * Checks run in this order: microphone permission, then network, then recognizer availability.
     * Each failure shows a dialog or toast and stops. When all pass, the picker listens in the
     * output language and hands its result list to handleFirstSpeechResult.
     */
    private fun startSpeechRecognition(activity: FragmentActivity) {
        if (!PermissionUtils.hasPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {

            // The permission request is launched only from the dialog's callback, so the user sees
            // the explanation before the system prompt.
            AiDialogs.showSimpleDialog(
                activity,
                layoutInflater
            ) {
                requestRecordAudioPermission()
            }

            return
        }


        if (!NetworkUtils.hasNetworkConnection(activity)) {
            activity.showToast(
                activity.getString(StringResources.no_network)
            )
            return
        }


        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            activity.showToast(
                getString(StringResources.speech_unavailable)
            )
            return
        }

        AiDialogs.showCountryPicker(
            activity = activity,
            languageCode = viewModel.outputLanguageCode,
            languageName = viewModel.outputLanguageName,
            rotate = false,
            rotationAngle = 0f
        ) { handleFirstSpeechResult(it) }
    }
    private fun requestRecordAudioPermission() {

        voiceRequestPermissionLauncher.launch(
            Manifest.permission.RECORD_AUDIO
        )
    }
    /**
     * Translates from the output language back to the input language. Example with input "en" and
     * output "fr": a French phrase goes to translateAndShow(from "fr", to "en", isMe false).
     */
    private fun handleFirstSpeechResult(array: ArrayList<String>) {
        processSpokenText(
            array,
            false,
            viewModel.outputLanguageCode,
            viewModel.inputLanguageCode
        )
    }


    private fun onSetupPosted() {
        initSpeakers()
    }

    /**
     * The locale is set before speaking because both buttons share one engine. initSpeakers stops
     * both animations, so only the button tapped here can start playing.
     */
    private fun onFirstSpeakerClick() {
        val locale = Locale(viewModel.inputLanguageCode)
        textToSpeech?.language = locale

        initSpeakers()
        speakText(
            binding.flipTextOne.text.toString(),
            binding.animationOne
        )
    }

    private fun onSecondSpeakerClick() {
        val locale = Locale(viewModel.outputLanguageCode)
        textToSpeech?.language = locale

        initSpeakers()
        speakText(
            binding.subtitleText.text.toString(),
            binding.animationTwo
        )
    }

    /**
     * Each tap alternates the arrow between 180 and 0 degrees and swaps the pair in the view
     * model. The LiveData observers then rewrite both labels.
     */
    private fun onToggleExpand() {
        if (!isExpanded) {
            isExpanded = true
            binding.iconThree.animate()?.rotation(180f)?.start()
        } else {
            isExpanded = false
            binding.iconThree.animate()?.rotation(0f)?.start()
        }

        viewModel.swapLanguages()
    }

    /**
     * Keeps only the text before the first "(": "English (US)" becomes "English ", trailing space
     * included. A name without "(" is shown whole.
     */
    private fun setFirstCountryText(model: CountryNamesModel) {
        binding.flipTextTwo.text = model.countryName.split("(")[0]
    }


    private fun setSecondCountryText(model: CountryNamesModel) {
        binding.titleText.text = model.countryName.split("(")[0]
    }

    /**
     * Navigates only while the current destination is ResourceIds.languagePicker. From any other
     * destination the tap does nothing. Argument 1 selects the input language and 2 the output
     * language.
     */
    private fun openFirstLanguagePicker() {
        if (navController.currentDestination?.id == ResourceIds.languagePicker) {
            // Input language picker
            navController.navigate(MyConversationFragmentDirections.actions.toTranslationLanguageFragment(1))
        }
    }

    private fun openSecondLanguagePicker() {
        if (navController.currentDestination?.id == ResourceIds.languagePicker) {
            // Output language picker
            navController.navigate(MyConversationFragmentDirections.actions.toTranslationLanguageFragment( 2))
        }
    }

    /**
     * Mirrors startSpeechRecognition with the same check order written as nested branches. This
     * side listens in the input language and passes rotate true with 180 degrees to the picker.
     */
    private fun startSecondSpeechRecognition(activity: FragmentActivity) {
        if (!PermissionUtils.hasPermission( activity, Manifest.permission.RECORD_AUDIO)) {
            AiDialogs.showSimpleDialog( activity, layoutInflater) {
                requestSecondAudioPermission()
            }
            return
        }
        if (NetworkUtils.hasNetworkConnection(activity)) {
            if (SpeechRecognizer.isRecognitionAvailable(activity)) {
                AiDialogs.showCountryPicker(
                    activity = activity,
                    languageCode = viewModel.inputLanguageCode,
                    languageName = viewModel.inputLanguageName,
                    rotate = true,
                    rotationAngle = 180f,
                    callback = { array ->
                        handleSecondSpeechResult(array)
                    }
                )
            } else {
                activity.showToast(getString(StringResources.speech_unavailable))
            }
        } else {
            activity.showToast(activity.getString(StringResources.no_network))
        }
    }

    /**
     * Example with input "en" and output "fr": an English phrase goes to translateAndShow(from
     * "en", to "fr", isMe true).
     */
    private fun handleSecondSpeechResult(array: ArrayList<String>) {
        processSpokenText(array, true, viewModel.inputLanguageCode, viewModel.outputLanguageCode)
    }

    private fun requestSecondAudioPermission() {

        voiceRequestPermissionLauncher.launch(
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Returns both speakers to the idle state: the speaker animation, default color, stopped at
     * frame 0, set to loop forever. A later playAnimation therefore loops until onDone or onError
     * cancels it.
     */
    private fun initSpeakers() {
        runIfFragmentActive {
            binding.animationOne.setAnimation(RawResources.speaker)
            binding.animationOne.setLottieColor(ColorResources.default_color)
            binding.animationOne.cancelAnimation()
            binding.animationOne.progress = 0f
            binding.animationOne.repeatCount = LottieDrawable.INFINITE

            binding.animationTwo.setAnimation(RawResources.speaker)
            binding.animationTwo.setLottieColor(ColorResources.default_color)
            binding.animationTwo.cancelAnimation()
            binding.animationTwo.progress = 0f
            binding.animationTwo.repeatCount = LottieDrawable.INFINITE
        }
    }

    /**
     * Speaks the text with whatever language the engine currently has, so callers set the locale
     * first. A blank text shows a toast and nothing is queued. The listener installed here
     * replaces the previous one, so only speakButton reacts to this utterance.
     */
    private fun speakText(
        text: String,
        speakButton: LottieAnimationView
    ) {
        runIfFragmentActive { activity ->

            if (text.isBlank()) {
                activity.showToast(
                    activity.getString(StringResources.empty_text)
                )
                return@runIfFragmentActive
            }

            // Set up the UtteranceProgressListener
            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    Log.d("TTS", "Speech started for utterance: $utteranceId")
                    // Progress callbacks may arrive off the main thread, so view changes are sent
                    // to the main dispatcher in the view lifecycle scope. That scope ends when the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        speakButton.playAnimation()
                        speakButton.setLottieColor(ColorResources.active_color)
                    }
                }

                // A finished or failed utterance restores the idle frame and default color,
                // matching initSpeakers.
                override fun onDone(utteranceId: String?) {
                    Log.d("TTS", "Speech completed for utterance: $utteranceId")
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        speakButton.cancelAnimation()
                        speakButton.progress = 0f
                        speakButton.setLottieColor(ColorResources.default_color)
                    }
                }

                override fun onError(utteranceId: String?) {
                    Log.e("TTS", "Speech error for utterance: $utteranceId")
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        speakButton.cancelAnimation()
                        speakButton.progress = 0f
                        speakButton.setLottieColor(ColorResources.default_color)
                    }
                }

            })

            // Generate a unique utterance ID
            val utteranceId = "speech_${System.currentTimeMillis()}"

            // Create Bundle for speak parameters
            val params = Bundle().apply {
                // The same id is put in the bundle and passed to speak. The progress callbacks
                // report that id.
                putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId)
            }

            // Start speaking with Bundle param
            val speakStatus = textToSpeech?.speak(
                text,
                TextToSpeech.QUEUE_FLUSH, // Override current speech
                params,
                utteranceId
            )

            // When speak fails at once, onStart never fires, so the button stays in its idle
            // state.
            if (speakStatus == TextToSpeech.ERROR) {
                Log.e("TalkingTTS___", "Speak failed")
                return@runIfFragmentActive
            }

            Log.d("TalkingTTS___", "Speak initiated for utterance: $utteranceId")

        }
    }

    /**
     * The two String parameters carry language codes (source, then target), not text. Only the
     * first recognition result is used, so an empty list throws IndexOutOfBoundsException inside
     * the coroutine.
     */
    private fun processSpokenText(
        spokenText: ArrayList<String>,
        isMe: Boolean,
        inputText: String,
        outputText: String
    ) = runIfFragmentActive { activity ->
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            translateAndShow(
                inputText,
                outputText,
                isMe,
                spokenText[0]
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Applies the stored app language before the layout is inflated, so the inflated views can
        // use its strings. "en" is used when nothing is stored.
        runIfFragmentActive { activity ->
            // Read saved language from preferences
            val languageCode = preferences.getString("languageCode", "en") ?: "en"
            activity.setAppLanguage(languageCode)
        }

        // Z-axis shared transitions: forward when entering and backward when leaving.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)


        _binding = VerticalFlipBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * Stops any speech and releases the engine here, not in onDestroyView. The engine therefore
     * survives view recreation until setupUi replaces it.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.apply {
            if (isSpeaking) {
                stop()
            }
            shutdown()
        }


    }

    /**
     * Silences speech when the screen leaves the foreground but keeps the engine, so the speaker
     * buttons still work after resuming.
     */
    override fun onPause() {
        super.onPause()
        textToSpeech?.apply {
            if (isSpeaking) {
                stop()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfFragmentActive { activity ->
            setupUi(activity)
        }
    }

    /**
     * Runs the network translation and database insert on the IO dispatcher, then updates the
     * views on Main. isMe chooses the layout. When true, flipTextOne gets the spoken text and
     * subtitleText the translation, read on animationTwo. When false, the two panes trade places
     * and animationOne reads the translation. Each pane therefore holds the language its speaker
     * button uses.
     */
    suspend fun translateAndShow(
        inputLanguage: String,
        outputLanguage: String,
        isMe: Boolean,
        spokenText: String
    ) {

        withContext(Dispatchers.IO) {

            // A null translation throws at the non-null assertion below, before the row is saved
            // or the screen changes.
            val pendingText = Translator.instance.translate(
                spokenText,
                inputLanguage,
                outputLanguage
            )
            // Each turn is kept for the conversation log.
            conversationDao.insertConversation(ConversationModel(0, spokenText, pendingText!!, inputLanguage, outputLanguage, isMe))


            // View updates and the speak call need the main thread.
            withContext(Dispatchers.Main) {

                if (isMe) {

                    binding.flipTextOne.text = spokenText
                    binding.subtitleText.text = pendingText

                    // Sets the engine to the target language, so the automatic reading uses the
                    // translation's language rather than Locale.US from onInit.
                    textToSpeech?.language =
                        Locale(outputLanguage)

                    if (!hasAutoSpoken) {

                        hasAutoSpoken = true

                        speakText(
                            pendingText!!,
                            binding.animationTwo
                        )
                    }

                } else {

                    binding.flipTextOne.text =
                        pendingText

                    binding.subtitleText.text =
                        spokenText

                    textToSpeech?.language =
                        Locale(outputLanguage)

                    if (!hasAutoSpoken) {

                        hasAutoSpoken = true

                        speakText(
                            pendingText!!,
                            binding.animationOne
                        )
                    }
                }
            }
        }
    }


    // Implement OnInitListener for TextToSpeech callback
    override fun onInit(status: Int) {
        // Sets Locale.US as the starting language when the engine starts. Missing or unsupported
        // data only shows a toast, and each speaker tap sets its own locale later anyway.
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US) // Default language
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                activity?.let { it.showToast(getString(StringResources.language_not_supported)) }
                return
            }

        } else {
            activity?.let { it.showToast(getString(StringResources.tts_init_failed)) }
        }
    }

    /**
     * Handles recognizer results delivered through the older request-code path. Code 1010
     * translates input to output (isMe true). Code 2020 translates output to input (isMe false).
     * Any result other than RESULT_OK, or a missing result list, is ignored.
     */
    @Deprecated("onActivityResult is deprecated; consider ActivityResultLauncher")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == firstRequestCode && resultCode == RESULT_OK) {
            val array = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            array?.let {
                processSpokenText(
                    array,
                    true,
                    viewModel.inputLanguageCode,
                    viewModel.outputLanguageCode
                )
            }
        }

        if (requestCode == secondRequestCode && resultCode == RESULT_OK) {
            val array = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            array?.let {
                processSpokenText(
                    array,
                    false,
                    viewModel.outputLanguageCode,
                    viewModel.inputLanguageCode
                )
            }
        }
    }
}
