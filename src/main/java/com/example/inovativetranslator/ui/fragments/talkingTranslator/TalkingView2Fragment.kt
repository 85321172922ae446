/*
 * Runs a two-way spoken translation screen: a mic button opens a recognition dialog, the first
 * recognized string is translated on a background thread, saved as a conversation row, shown in
 * the two text panes and read aloud. The languages come from the input and output LiveData of
 * TranslationViewModel2, and tapping either language label opens a language picker. onCreateView
 * must run first because it creates the binding that every other method reads; the TextToSpeech
 * engine is then built in setupScreen and shut down in onDestroyView. Only the first translation
 * of a fragment instance is spoken on its own, because hasSpokenPrompt is never reset.
 */
package com.example.inovativetranslator.ui.fragments.talkingTranslator

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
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
import android.widget.Toast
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
import resources.ColorResources
import resources.R
import resources.RawResources
import app.translate.Translator
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.LottieTextBinding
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

// The screen's names for the binding's two speaker animations
private val LottieTextBinding.speaker1 get() = animationOne
private val LottieTextBinding.speaker2 get() = animationTwo

/**
 * The fragment is also the TextToSpeech init listener, so onInit receives the engine's status once
 * construction in initializeTextToSpeech finishes.
 */
class TalkingView2Fragment : Fragment(), TextToSpeech.OnInitListener {
  /**
   * Used only to read the saved UI language code in applySavedLanguage.
   */
  private val speechService : TinyDB by inject()
  private lateinit var navController: NavController
  /**
   * Drives only the rotation of iconThree; the languages are swapped on every tap whatever this
   * value is.
   */
  private var isExpanded = false
  /**
   * Assigned in onCreateView; reading binding before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var _binding : LottieTextBinding
  private val binding get() = _binding
  private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>
  /**
   * Stays null until the view is set up, and every call goes through ?. so nothing happens while
   * it is null.
   */
  private var textToSpeech: TextToSpeech? = null
  private val translationService: TranslationViewModel2 by inject()
  private val conversationDao: ConversationDao by inject()
  /**
   * Compared in onActivityResult to tell which side of the conversation a returned recognition
   * result belongs to.
   */
  private val speechRequestCode = 1010
  private val reverseSpeechRequestCode = 2020

  // Flag to track whether the prompt has been spoken
  private var hasSpokenPrompt = false


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    runIfFragmentActive {
      setupScreen(it) // Ensures fragment is still active
    }
  }

  private fun setupScreen(activity: FragmentActivity) {
    // Looked up from the activity's container so the label taps can check and change the current
    // destination.
    navController =
      Navigation.findNavController(activity, R.id.fragmentContainerView)

    // Both language labels are marked selected, since a TextView's marquee ellipsize only scrolls
    // while the view is selected.
    binding.textTwo.isSelected = true
    binding.textThree.isSelected = true
    // The launcher is registered during onViewCreated, which runs before the fragment is started,
    // as registerForActivityResult requires.
    setupPermissionLauncher(activity)
    initializeTextToSpeech(activity)
    setupObservers()
    setupLanguageSelectors()
    setupActionButtons(activity)
  }

  private fun setupPermissionLauncher(activity: FragmentActivity) {
    voiceRequestPermissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { isGranted ->
      onRecordPermissionResult(activity, isGranted)
    }
  }

  private fun onRecordPermissionResult(activity: FragmentActivity, isGranted: Boolean) {
    // A denial with no rationale to show usually means the user chose not to be asked again, so
    // the only route left is the app settings page; a grant does nothing, and the user taps the
    // mic again.
    if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
      PermissionUtils.openAppSettings(activity)
    }
  }

  private fun initializeTextToSpeech(activity: FragmentActivity) {
    // Construction is asynchronous; the engine becomes usable only after onInit reports SUCCESS.
    textToSpeech = TextToSpeech(activity, this)
    // Posting defers the speaker animation setup to the next main-loop pass, after the rest of
    // setupScreen has run.
    Handler(Looper.getMainLooper()).post {
      postSpeakerAnimations()
    }

    translationService.reloadSavedLanguages()
  }

  private fun setupObservers() {
    // Null values are ignored, so a label keeps its previous text.
    translationService.inputLanguage.observe(viewLifecycleOwner) { model -> model?.let { bindFirstCountry(it) } }
    translationService.outputLanguage.observe(viewLifecycleOwner) { model -> model?.let { bindSecondCountry(it) } }
  }

  private fun setupLanguageSelectors() {
    binding.textTwo.setOnClickListener { view -> navigateToFirstLanguage(view) }
    binding.textThree.setOnClickListener { view -> navigateToSecondLanguage(view) }
  }

  private fun setupActionButtons(activity: FragmentActivity) {
    // iconOne listens in the input language and translates to the output language; iconTwo does
    // the opposite.
    binding.iconOne.setOnClickListener { view -> onSwapVoiceInputClicked(activity, view) }
    binding.iconTwo.setOnClickListener { view -> onVoiceInputClicked(activity, view) }
    binding.speaker1.setOnClickListener { view -> onFirstSpeakClicked(view) }
    binding.speaker2.setOnClickListener { view -> onSecondSpeakClicked(view) }
    binding.iconThree.setOnClickListener { view -> onToggleExpand(view) }
  }




  private fun showPermissionRationaleDialog(context: FragmentActivity) {
    // Confirming the dialog launches the system permission request, whose answer reaches
    // onRecordPermissionResult.
    AiDialogs.showSimpleDialog(context,layoutInflater){
      requestMicPermission()
    }
  }


  /**
   * Checks run in order (microphone permission, network, recognizer availability), and each
   * failure gives its own feedback instead of opening the dialog.
   */
  private fun onVoiceInputClicked(activity: FragmentActivity, view: View) {
    if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
      if (NetworkUtils.hasNetworkConnection(activity)) {
        if (SpeechRecognizer.isRecognitionAvailable(activity)) {
          AiDialogs.showCountryPicker(
            activity = activity,
            languageCode = translationService.outputLanguageCode,
            languageName = translationService.outputLanguageName,
            rotate = false, 0f, callback = { stringList -> handleRecognizedText(stringList) }
          )
        } else {
          Toast.makeText(
            activity,
            "text recognition is not available on this device",
            Toast.LENGTH_SHORT
          ).show()
        }
      } else {
        showToast(activity, activity.getString(R.string.NO_INTERNET))
      }
    } else {
      showPermissionRationaleDialog(activity)
    }
  }

  /**
   * The speech was in the output language, so it is translated back into the input language with
   * isReverse false.
   */
  private fun handleRecognizedText(result: ArrayList<String>) {
    processRecognizedResults(
      stringList = result,
      isReverse = false, sourceLang = translationService.outputLanguageCode,
      targetLang = translationService.inputLanguageCode,
    )
  }

  private fun requestMicPermission() {
    voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
  }

  private fun onFirstSpeakClicked(view: View) {
    // textOne always holds input-language text (the translation when isReverse is false, the
    // spoken original when it is true), so the voice is set to the input language.
    val langLocale = Locale(translationService.inputLanguageCode)
      textToSpeech?.language = langLocale
    // Resets both speakers first, so the other button stops looking active before this one starts.
    applySpeakerAnimations()
    speakText(binding.textOne.text.toString(), binding.speaker1)
  }

  private fun onSecondSpeakClicked(view: View) {
    // textFour always holds output-language text, which is why this speaker uses the output code.
    val langLocale = Locale(translationService.outputLanguageCode)
    textToSpeech?.language = langLocale
    applySpeakerAnimations()
    speakText(binding.textFour.text.toString(), binding.speaker2)
  }

  private fun onToggleExpand(view: View) {
    if (!isExpanded) {
      isExpanded = true
      binding.iconThree.animate().rotation(180f).start()
    } else {
      isExpanded = false
      binding.iconThree.animate().rotation(0f).start()
    }
    translationService.swapLanguages()
  }

  private fun postSpeakerAnimations() {
    applySpeakerAnimations()
  }

  private fun bindFirstCountry(countryModel: CountryNamesModel) {
    // Keeps the text before the first parenthesis, e.g. "Chinese (Simplified)" becomes "Chinese "
    // with its trailing space; a name with no parenthesis is kept whole.
    binding.textTwo.text = countryModel.countryName.split("(")[0]
  }

  private fun bindSecondCountry(countryModel: CountryNamesModel) {
    binding.textThree.text = countryModel.countryName.split("(")[0]
  }

  private fun navigateToFirstLanguage(view: View) {
    // Navigates only from commonTranslatorFragment; the first label passes 1 and the second passes
    // 2, the only difference between the two methods.
    if (navController.currentDestination?.id == R.id.commonTranslatorFragment) {
      navController.navigate(MyConversationFragmentDirections.actions.toTranslationLanguageFragment(1))
    }
  }

  private fun navigateToSecondLanguage(view: View) {
    if (navController.currentDestination?.id == R.id.commonTranslatorFragment) {
      navController.navigate(MyConversationFragmentDirections.actions.toTranslationLanguageFragment(2))
    }
  }



  /**
   * Mirrors onVoiceInputClicked but picks the input language and passes rotate = true to the
   * dialog.
   */
  private fun onSwapVoiceInputClicked(activity: FragmentActivity, view: View) {
    if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
      if (NetworkUtils.hasNetworkConnection(activity)) {
        if (SpeechRecognizer.isRecognitionAvailable(activity)) {
          AiDialogs.showCountryPicker(
            activity = activity,
            languageCode = translationService.inputLanguageCode,
            languageName = translationService.inputLanguageName,
            rotate = true, 0f, callback = { stringList -> handleReverseRecognizedText(stringList) }
          )
        } else {
          showToast(activity, getString(R.string.not_available))
        }
      } else {
        showToast(activity, activity.getString(R.string.NO_INTERNET))
      }
    } else {
      showPermissionRationaleDialog(activity)
    }
  }

  /**
   * The speech was in the input language, so it goes to the output language with isReverse true.
   */
  private fun handleReverseRecognizedText(result: ArrayList<String>) {
    processRecognizedResults(
      result,
      isReverse = true,
      sourceLang = translationService.inputLanguageCode,
      targetLang = translationService.outputLanguageCode,
    )
  }

  private fun applySpeakerAnimations() {
    runIfFragmentActive {
      // preserve "this" context (Fragment), but use safe FragmentActivity
      initSpeakerAnimations(it)
    }
  }

  /**
   * Each speaker gets the same reset: load the raw animation, idle colour, stop, rewind to frame 0
   * and loop forever, so a later playAnimation keeps looping until the utterance ends.
   */
  private fun initSpeakerAnimations(activity: FragmentActivity) {
    binding.speaker1.setAnimation(RawResources.speaker)
    setLottieColor(binding.speaker1, ColorResources.speakerIdle)
    binding.speaker1.cancelAnimation()
    binding.speaker1.progress = 0f
    binding.speaker1.repeatCount = LottieDrawable.INFINITE

    binding.speaker2.setAnimation(RawResources.speaker)
    setLottieColor(binding.speaker2, ColorResources.speakerIdle)
    binding.speaker2.cancelAnimation()
    binding.speaker2.progress = 0f
    binding.speaker2.repeatCount = LottieDrawable.INFINITE
  }

  private fun speakText(text: String, speakButton: LottieAnimationView) {
    runIfFragmentActive {
      speakUtterance(text, speakButton, it)
    }
  }

  private fun speakUtterance(
    text: String,
    view: LottieAnimationView,
    activity: FragmentActivity,
  ) {
    // Empty or whitespace-only text only shows a toast; the engine is not touched.
    if (text.isBlank()) {
      showToast(activity, activity.getString(R.string.NO_TEXT_FOUND))
      return
    }

    // The listener is replaced on every call so its callbacks drive the button passed in this
    // time. They arrive off the main thread, so each view change is launched on Main in the view's
    // lifecycle scope.
    textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
      override fun onStart(utteranceId: String?) {
        Log.d("TTS", "Speech started for utterance: $utteranceId")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
          view.playAnimation()
          setLottieColor(view, ColorResources.speakerActive)
        }
      }

      // Both done and error put the button back to its idle look: stopped, at frame 0 and in the
      // idle colour.
      override fun onDone(utteranceId: String?) {
        Log.d("TTS", "Speech completed for utterance: $utteranceId")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
          view.cancelAnimation()
          view.progress = 0f
          setLottieColor(view, ColorResources.speakerIdle)
        }
      }

      override fun onError(utteranceId: String?) {
        Log.e("TTS", "Speech error for utterance: $utteranceId")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
          view.cancelAnimation()
          view.progress = 0f
          setLottieColor(view, ColorResources.speakerIdle)
        }
      }
    })

    // A timestamp keeps successive ids distinct, and the same id goes in the params bundle and the
    // utteranceId argument.
    val utteranceId = "speech_${System.currentTimeMillis()}"
    val params = Bundle().apply { putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId) }

    // QUEUE_FLUSH drops any speech still playing or queued. If textToSpeech is null the result is
    // null, which is not ERROR, so the success line is logged.
    val result = textToSpeech?.speak(
      text,
      TextToSpeech.QUEUE_FLUSH,
      params,
      utteranceId
    )

    if (result == TextToSpeech.ERROR) {
      Log.e("TalkingTTS___", "Speak failed")
    } else {
      Log.d("TalkingTTS___", "Speak initiated for utterance: $utteranceId")
    }
  }


  private fun processRecognizedResults(
    stringList: ArrayList<String>,
    isReverse: Boolean,
    sourceLang: String,
    targetLang: String
  ) {
    // Only the first entry of the list is translated, so the list must hold at least one string.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      val originalText = stringList[0]
      translateAndSpeak(
        sourceLang = sourceLang,
        targetLang = targetLang,
        isReverse = isReverse,
        text = originalText
      )
    }
  }

  private fun applySavedLanguage(activity: FragmentActivity) {
    // Defaults to "en" both when the key is absent and when the stored value is null.
    val languageCode = speechService.getString("languageCode", "en") ?: "en"
    setAppLanguage(activity, languageCode)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Runs before inflation, so the layout is inflated after the saved language has been applied.
    runIfFragmentActive {
      applySavedLanguage(it) // Apply saved language for localization
    }
    // Entering plays the Z shared-axis forward and leaving plays it backward.
    this.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    this.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    _binding = LottieTextBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * For example, with input "en" and output "fr" and isReverse true: the English speech goes into
   * textOne, its French translation into textFour, the voice is set to French and speaker2 plays.
   * With isReverse false the roles flip and speaker1 plays. lastText!! throws if the translator
   * returns null.
   */
  suspend fun translateAndSpeak(
    sourceLang: String,
    targetLang: String,
    isReverse: Boolean,
    text: String
  ) {
    withContext(Dispatchers.IO) {
      // Translation and the database insert run on IO, and only the view updates switch to Main.
      val lastText = Translator.translate(text, sourceLang, targetLang)
      // Each turn is kept for the conversation log.
      conversationDao.insertConversation(ConversationModel(0, text, lastText!!, sourceLang, targetLang, isReverse))

      withContext(Dispatchers.Main) {
        if (isReverse) {
          binding.textOne.text = text
          binding.textFour.text = lastText
          val langLocale = Locale(targetLang)
          textToSpeech?.language = langLocale

          // The flag flips once, so later translations update the text panes but are spoken only
          // when the user taps a speaker.
          if (!hasSpokenPrompt) {
            hasSpokenPrompt = true
            speakText(lastText!!, binding.speaker2)
          }
        } else {
          binding.textOne.text =  lastText
          binding.textFour.text = text
          val langLocale = Locale(targetLang)
          textToSpeech?.language = langLocale
          if (!hasSpokenPrompt) {
            hasSpokenPrompt = true
            speakText(lastText!!, binding.speaker1)
          }
        }
      }
    }
  }



  /**
   * Speech is stopped before shutdown releases the engine; the next onViewCreated builds a new
   * one.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    textToSpeech?.let {
      if (it.isSpeaking) {
        it.stop()
      }
      it.shutdown()
    }
  }

  /**
   * Pausing only silences speech and keeps the engine for when the fragment resumes.
   */
  override fun onPause() {
    super.onPause()
    textToSpeech?.let {
      if (it.isSpeaking) {
        it.stop()
      }
    }
  }

  override fun onInit(status: Int) {
    if (status == TextToSpeech.SUCCESS) {
      // The engine starts in US English; each speak button then switches the language before
      // speaking.
      val result = textToSpeech?.setLanguage(Locale.US)

      if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        // activity?.let skips the toast if the fragment is no longer attached.
        activity?.let {
          showToast(
            it,
            getString(R.string.feature_language_not_supported_message)
          )
        }
      }
    } else {
      activity?.let { showToast(it, getString(R.string.SPEECH_FAILED_MESSAGE)) }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // A result counts only when its request code matches and it came back RESULT_OK.
    // speechRequestCode is handled as isReverse true (input to output) and
    // reverseSpeechRequestCode as false (output to input); a missing result list is ignored.
    if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
      val recognizedTextList = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
      if (recognizedTextList != null) {
        processRecognizedResults(
          stringList = recognizedTextList,
          isReverse = true,
          sourceLang = translationService.inputLanguageCode,
          targetLang = translationService.outputLanguageCode,
        )
      }
    }

    if (requestCode == reverseSpeechRequestCode && resultCode == RESULT_OK) {
      val recognizedTextList = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
      if (recognizedTextList != null) {
        processRecognizedResults(
          stringList = recognizedTextList,
          isReverse = false,
          sourceLang = translationService.outputLanguageCode,
          targetLang = translationService.inputLanguageCode,
        )
      }
    }
  }
}
