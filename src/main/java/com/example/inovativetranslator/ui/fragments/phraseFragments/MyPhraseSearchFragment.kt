/*
 * Shows a searchable list of phrases, filtered case-insensitively by their en_US text, and speaks
 * a tapped phrase through TextToSpeech in the stored output language. The full list arrives from
 * the view model's LiveData into phraseList. Both the observer and the text watcher filter that
 * list and submit the result, with the ttsLanguageAvailable flag, to one PhrasesAdapter.
 * setupRecyclerView must assign the lateinit adapter before the observers and listeners that call
 * submitPhrases are registered. onInit later recomputes the flag and resubmits the unfiltered
 * list, and onDestroyView releases the engine.
 */
package com.example.inovativetranslator.ui.fragments.phraseFragments

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BannerAdHelper
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.parseLocale
import app.media.requireFragmentSafely
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.showToast
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.DorbeNoViewModel as PhraseListViewModel
import app.ui.binding.SearchFormBinding
import adapters.PhrasesAdapter
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.entities.phraseModels.phrases
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

// Searches the saved phrases by their English text, speaks a selected phrase
// via TextToSpeech and shows a banner ad.
class MyPhraseSearchFragment : Fragment(), TextToSpeech.OnInitListener {
    /**
     * Supplies "languageCode" for the UI language and "outputText" for the speech locale, each
     * with a fallback when missing or null.
     */
    private val preferences: TinyDB by inject()
    /**
     * Assigned in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: SearchFormBinding
    private val binding get() = _binding
    private val adViewModel: AdViewModel by activityViewModel()
    private val phraseListViewModel: PhraseListViewModel by viewModel()
    /**
     * Holds the last full list from LiveData, and every filter pass runs against it rather than
     * the shown list, so deleting characters brings matches back.
     */
    private var phraseList: List<phrases> = emptyList()
    private lateinit var phraseListAdapter: PhrasesAdapter
    private var tts: TextToSpeech? = null
    /**
     * Starts true, so lists submitted before the engine reports in are shown with this flag, and
     * onInit recomputes it.
     */
    private var ttsLanguageAvailable = true // Track if language is supported
    /**
     * Registered with viewLifecycleOwner, so it is removed with the view. It navigates up only
     * while this fragment is the current destination, so a press that arrives after navigation has
     * already moved on does nothing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireFragmentSafely { _ ->
                val navController = findNavController()
                val currentDestinationId = navController.currentDestination?.id
                if (currentDestinationId == R.id.myPhraseSearchFragment) {
                    navController.navigateUp()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation and uses "en" when the stored value is absent.
        requireFragmentSafely { ctx -> setAppLanguage(ctx, preferences.getString("languageCode", "en") ?: "en") }
        // Set up transition animations
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // Inflates with the fragment's own layoutInflater and no parent container.
        _binding = SearchFormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireFragmentSafely { ctx ->
            // Add back press callback
            ctx.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            adViewModel.initAds()
            observeAds()
            // Initialisation is asynchronous, and the engine reports its status later through
            // onInit.
            tts = TextToSpeech(ctx, this)
            setupRecyclerView()
            // Load phrases from ViewModel
            phraseListViewModel.phrasesLiveData().observe(viewLifecycleOwner) { phrases ->
                phraseList = phrases
                // Reapplies the current query, so a data update while text is typed keeps the list
                // filtered. For example, the query "hel" over "Hello" and "Thanks" shows only
                // "Hello".
                val query = binding.searchInput.text.toString().trim()
                val shown = if (query.isEmpty()) phrases else phrases.filter { it.en_US.contains(query, ignoreCase = true) }
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // The header is changed only for a non-empty query, where it shows when
                    // nothing matches.
                    if (query.isNotEmpty()) binding.header.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
                    phraseListAdapter.submitPhrases(ttsLanguageAvailable, shown) // Update adapter whenever data changes
                }
            }
            // Setup search functionality
            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs on every edit. The query is trimmed, so "  tha " searches for "tha", and a
                // blank query restores the full list and hides the header.
                override fun afterTextChanged(s: Editable?) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val query = s.toString().trim()
                        // The end drawable becomes the clear icon while a query exists, and the
                        // touch listener below hit-tests that same slot.
                        val drawable = if (query.isNotEmpty()) R.drawable.clear else R.drawable.search
                        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                        if (query.isNotEmpty()) {
                            // Filter phrases based on search query
                            val filteredList: MutableList<phrases> = mutableListOf()
                            for (phrase in phraseList) {
                                // Logs each phrase's English text on every filter pass.
                                Log.d("queryText___", "onViewCreated: " + phrase.en_US)
                                if (phrase.en_US.contains(query, ignoreCase = true)) {
                                    filteredList.add(phrase)
                                }
                            }
                            if (filteredList.isNotEmpty()) {
                                binding.header.visibility = View.GONE
                                phraseListAdapter.submitPhrases(ttsLanguageAvailable, filteredList)
                            } else {
                                binding.header.visibility = View.VISIBLE
                                phraseListAdapter.submitPhrases(ttsLanguageAvailable, emptyList())  // Show empty list if no result
                            }
                        } else {
                            binding.header.visibility = View.GONE
                            phraseListAdapter.submitPhrases(ttsLanguageAvailable, phraseList)
                        }
                    }
                }
            })
            // Handle search action (keyboard)
            binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    binding.searchInput.clearFocus()
                    true
                } else false
            }
            // Clear text when clicking drawableEnd (X icon)
            binding.searchInput.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, in left, top, right, bottom order.
                    val drawable = binding.searchInput.compoundDrawables[2]  // `drawableEnd`
                    // Counts a release within the icon's width of the view's right edge as a tap
                    // on it. Clearing the text fires afterTextChanged, which restores the full
                    // list and the search icon.
                    if (drawable != null && event.rawX >= (binding.searchInput.right - drawable.bounds.width())) {
                        binding.searchInput.text?.clear()
                        return@setOnTouchListener true
                    }
                }
                // Returning false lets other touches reach the EditText for cursor placement and
                // focus.
                false
            }
            // Back button click
            binding.leadingIcon.setDebouncedClickListener {
                // Reuses the back callback, so the icon and the system back button behave the
                // same.
                backCallback.handleOnBackPressed()
            }
        }
    }

    /**
     * Stops and shuts down the engine, and nulling it turns the later tts?. calls into no-ops.
     */
    override fun onDestroyView() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }

    // Called when the TextToSpeech engine has finished initializing
    override fun onInit(status: Int) {
        // Sets Locale.US first, and a missing-data or unsupported result only shows a toast.
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                activity?.showToast(getString(R.string.languageNotSupportedMessage))
            }
            // The speaker shows once the engine can tell whether the output language is available
            // (country-level availability counts too); an unfiltered list is shown again with it.
            val selectedLanguage = preferences.getString("outputText", "es_ES") ?: "es_ES"
            val locale = parseLocale(selectedLanguage)
            // Non-negative results, such as LANG_AVAILABLE (0) or LANG_COUNTRY_AVAILABLE (1),
            // count as available. A null engine yields -1, which is false. For example, "es_ES"
            // with only generic Spanish installed returns 0, so the flag is true.
            ttsLanguageAvailable = (tts?.isLanguageAvailable(locale) ?: -1) >= TextToSpeech.LANG_AVAILABLE
            // Resubmits only while the view is attached and the search box is blank, so a filtered
            // result is not replaced by the full list.
            if (isAdded && binding.searchInput.text.isNullOrBlank()) {
                viewLifecycleOwner.lifecycleScope.launch { phraseListAdapter.submitPhrases(ttsLanguageAvailable, phraseList) }
            }
        } else {
            // On failure the flag keeps its previous value.
            activity?.showToast(getString(R.string.ttsInitFailedMessage))
        }
    }

    // Set up RecyclerView and adapter for phrases
    private fun setupRecyclerView() {
        // The adapter's callback receives the tapped phrase's text.
        requireFragmentSafely { ctx ->
            phraseListAdapter = PhrasesAdapter { text ->
                val selectedLanguage = preferences.getString("outputText", "es_ES") ?: "es_ES"
                // Every tap switches the engine to the stored output locale, replacing the
                // Locale.US set in onInit.
                tts?.setLanguage(parseLocale(selectedLanguage))
                requireFragmentSafely { currentActivity ->
                    // Check if the app has an active network connection
                    if (NetworkUtils.hasNetworkConnection(currentActivity)) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                        }
                    } else {
                        currentActivity.showToast(currentActivity.getString(R.string.noNetworkMessage))
                    }
                }
            }
            // Vertical, non-reversed layout.
            binding.suggestions.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            binding.suggestions.adapter = phraseListAdapter
        }
    }

    // Observe ad banner config and show the banner
    private fun observeAds() {
        // Reruns showBannerAd on every remote config emission, reading bannerVisibility at that
        // moment with null treated as false. The result callback shows or hides the panel.
        requireFragmentSafely { ctx ->
            RemoteAdConfig.phraseSearchBanner.observe(viewLifecycleOwner) { adBannerConfig ->
                BannerAdHelper.showBannerAd(
                    ctx,
                    binding.panel,
                    "phrase_search_banner",
                    adViewModel.isBannerEnabled(),
                    adViewModel.bannerVisibility.value ?: false,
                    adBannerConfig,
                    true
                ) { isVisible -> binding.panel.visibility = if (isVisible) View.VISIBLE else View.GONE }
            }
        }
    }
}
