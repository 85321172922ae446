/*
 * Shows a vertical list of phrases for one section and speaks a tapped phrase aloud with the
 * platform text-to-speech engine. The engine is created once the view exists, and its init
 * callback reports any failure with a toast before it starts observing the section's phrases from
 * the view model. On each list update, a background check tests whether the saved output language
 * is available, and that flag goes to the adapter with the phrases. A tap speaks only when there
 * is a network connection and the engine supports the locale. Speech stops on pause, and the
 * engine is shut down with the view.
 */
package app.speech

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.parseLocale
import app.media.runIfFragmentActive
import app.media.showToast
import app.resources.StringResources
import app.translation.viewmodel.DorbeNoViewModel as PhraseViewModel
import app.ui.binding.RecyclerListBinding
import adapters.PhrasesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class TtsFragment : Fragment(), TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    /**
     * Set from the arguments in onViewCreated, falling back to 0, and read by onInit to choose
     * which section's phrases to load.
     */
    private var sectionId: Int = 0
    private val service: TinyDB by inject()

    private var _binding: RecyclerListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private lateinit var phraseAdapter: PhrasesAdapter

    companion object {
        /**
         * Stores the id under the same "sectionId" key that onViewCreated reads back.
         */
        fun newInstance(sectionId: Int): TtsFragment {
            return TtsFragment().apply {
                arguments = Bundle().apply { putInt("sectionId", sectionId) }
            }
        }
    }

    private val viewModel: PhraseViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Any utterance in progress is stopped before shutdown releases the engine.
        tts?.let { speech ->
            if (speech.isSpeaking) speech.stop()
            speech.shutdown()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the current utterance is stopped; the engine stays alive so taps work again after
        // resume.
        tts?.let { speech ->
            if (speech.isSpeaking) speech.stop()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            tts = TextToSpeech(activity, this)
            sectionId = arguments?.getInt("sectionId") ?: 0
            phraseAdapter =
                PhrasesAdapter { phrase ->
                    onPhraseClicked(phrase)
                }
            binding.recyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            binding.recyclerView.adapter = phraseAdapter
        }
    }

    /**
     * Phrases are loaded whether or not initialisation succeeds. The US locale set here is only a
     * check, because checkAndSpeak sets the real locale before each utterance.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                activity?.let { act ->
                    val notAvailableText =
                        getString(
                            StringResources.languageNotAvailable,
                        )
                    act.showToast(notAvailableText)
                }
            }
        } else {
            activity?.let { act ->
                act.showToast(
                    getString(
                        StringResources.ttsInitFailed,
                    ),
                )
            }
        }

        if (isAdded) {
            // Each list emitted for the section is passed to updatePhrases.
            viewModel.getPhrases(sectionId).observe(this) { phrases ->
                updatePhrases(phrases)
            }
        }
    }

    private fun onPhraseClicked(text: String) {
        // Uses "es_ES" when the key is absent or its stored value is null.
        val outputLanguage = service.getString("outputText", "es_ES") ?: "es_ES"
        speak(parseLocale(outputLanguage), text)
    }

    private fun updatePhrases(phrases: List<com.example.inovativetranslator.models.entities.phraseModels.phrases>) {
        // Lifecycle-aware coroutine
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // With no engine the default -1 falls below LANG_AVAILABLE (0), so the flag is false.
            // A result of LANG_COUNTRY_AVAILABLE (1) gives true, and LANG_NOT_SUPPORTED (-2) gives
            // false.
            val outputLanguage = service.getString("outputText", "es_ES") ?: "es_ES"
            // Check if language is available for TTS; country-level availability counts too
            val isLanguageAvailable = (tts?.isLanguageAvailable(parseLocale(outputLanguage)) ?: -1) >= TextToSpeech.LANG_AVAILABLE

            // Switch to the main thread for submitting the phrases to the adapter
            withContext(Dispatchers.Main) {
                // Ensure the fragment is still added before updating the adapter
                if (isAdded) {
                    phraseAdapter.submitPhrases(isLanguageAvailable, phrases)
                }
            }
        }
    }

    private fun speak(
        locale: Locale,
        text: String,
    ) {
        runIfFragmentActive { activity ->
            checkAndSpeak(locale, text, activity)
        }
    }

    private fun checkAndSpeak(
        locale: Locale,
        text: String,
        activity: FragmentActivity,
    ) {
        // The network check runs first, so an offline tap never reaches the engine.
        if (!NetworkUtils.hasNetworkConnection(activity)) {
            val connectionAlert =
                activity.getString(StringResources.noConnection)
            activity.showToast(connectionAlert)
        } else {
            val result = tts?.isLanguageAvailable(locale)
            // This uses the same threshold as updatePhrases, and a null engine counts as
            // unavailable.
            if (result != null && result >= TextToSpeech.LANG_AVAILABLE) {
                // viewLifecycleOwner can only be used while the fragment has a view, so the method
                // returns early once the fragment is detached.
                if (!isAdded) return
                viewLifecycleOwner.lifecycleScope.launch {
                    tts?.setLanguage(locale)
                    // QUEUE_FLUSH discards anything playing or queued, so a new tap replaces the
                    // previous phrase.
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } else {
                val notAvailableText = activity.getString(StringResources.languageNotAvailable)
                activity.showToast(notAvailableText)
            }
        }
    }
}
