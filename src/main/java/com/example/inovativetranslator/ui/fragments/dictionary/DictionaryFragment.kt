/*
 * Runs a dictionary screen where a word comes from typing, an autocomplete suggestion, a
 * recent-word tap, speech input or the text argument, and showSearchResults clears the old result,
 * checks the network and starts a background lookup. searchWord waits for the callback-based API
 * client, records the found word and passes the response to showWordResult on the main thread.
 * showWordResult fills the header and hands the entries to fetchMeanings, which stores meanings in
 * the shared DictionaryViewModel, collects synonyms and antonyms into fields and reselects the
 * current tab so its child fragment is rebuilt from them. Recent searches are kept in TinyDB under
 * one list key, and the last five are shown. Ads follow observed remote config, and the isLoading
 * flag decides whether the banner is shown.
 */
package com.example.inovativetranslator.ui.fragments.dictionary

import adapters.FilterableArrayAdapter
import adapters.RecentWordsAdapter
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialSharedAxis
import database.DictionaryTable
import app.ui.binding.MainScreenBinding
import app.media.hasPermission
import app.media.hideKeyboard
import app.media.makeGone
import app.media.makeVisible
import app.media.openAppSettings
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.showToast
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import meanings.AntonymsFragment
import ui.meanings.MeaningsFragment as DefinitionsFragment
import meanings.SynonymsFragment
import app.network.DictionaryApiClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import app.translation.viewmodel.AdViewModel
import viewmodels.DictionaryViewModel

/**
 * Implements TextToSpeech.OnInitListener so that the engine created in setupViews reports its
 * readiness back through onInit on this fragment.
 */
class DictionaryFragment : Fragment(), TextToSpeech.OnInitListener
{
    // ViewModels shared with the hosting activity
    private val adsViewModel: AdViewModel by activityViewModel()
    // Both ViewModels are obtained with activityViewModel, so they are scoped to the hosting
    // activity and outlive this fragment's view; other fragments of the same activity that ask for
    // them get the same instances.
    private val dictionaryViewModel: DictionaryViewModel by activityViewModel()

    // Declare preferences at class level
    private val preferences: TinyDB by inject()

    // TextToSpeech instance
    private var textToSpeech: TextToSpeech? = null
    // Word returned by the last dictionary lookup, null when nothing was found.
    private var searchedWord: String? = null

    // Synonyms collected from the meanings of the last looked up word.
    private var synonyms: List<String> = mutableListOf()

    // Antonyms collected from the meanings of the last looked up word.
    private var antonyms: List<String> = mutableListOf()

    // Created in setupRecentWords and replaced each time that method runs again; saveRecentWord
    // reads it, so setupRecentWords must have run before any word is saved.
    private lateinit var recentWordsAdapter: RecentWordsAdapter

    // LiveData to observe the loading state
    private val isLoading = MutableLiveData<Boolean>()

    // Guards against handling the cached native ad more than once
    private var adLoaded = false

    // Tab titles
    private val tabTitles = listOf("Definitions", "Synonyms", "Antonyms")

    // Binding reference
    private lateinit var _binding: MainScreenBinding
    // Getter over the lateinit binding; reading it before onCreateView has inflated the layout
    // throws UninitializedPropertyAccessException, and it is never cleared when the view is
    // destroyed.
    private val getBinding get() = _binding

    // Job for searching dictionary
    private var searchJob: Job? = null

    //voice input launcher
    private lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>
    // Both launchers are registered in setupViews during onViewCreated; the Activity Result API
    // rejects registration once the fragment has reached STARTED, so this registration cannot be
    // moved to a later callback.
    private lateinit var speechRecognizerLauncher: ActivityResultLauncher<Intent>
    // Copy of the stored recent-word list; it is reloaded from preferences before each display or
    // append, so the stored list is what counts.
    private var recentWords: ArrayList<String> = ArrayList()

    // Enabled from construction and bound to the view lifecycle in setupViews, so it intercepts
    // system back while the view exists; the toolbar navigation icon runs the same logic through
    // onBackClicked.
    private val backPressedCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed()
        {
            // Navigation happens only inside the callback given to
            // InterstitialAdManager.showInterstitial, so leaving the screen waits until that call
            // invokes it.
            runIfFragmentActive(this@DictionaryFragment) { activity ->
                InterstitialAdManager.showInterstitial(activity, RemoteAdConfig.dictionaryBackInterstitial, "dictionary_back_inter_key") {
                    // launchWhenResumed holds the block until the fragment is resumed, so
                    // navigation is not attempted while another window, such as a full-screen ad,
                    // keeps it paused.
                    lifecycleScope.launchWhenResumed {
                        val currentDestination = findNavController().currentDestination

                        // Checking the current destination stops a late callback or a repeated
                        // back press from navigating again once the screen has already been left.
                        if (currentDestination != null && currentDestination.id == R.id.dictionaryFragment) {
                            // An isSplash argument of true opens the primary destination; a
                            // missing or false argument pops the back stack instead.
                            if (arguments?.getBoolean("isSplash") == true) {
                                findNavController().navigate(DictionaryFragmentDirections.actions.toPrimaryDestination())
                            } else {
                                findNavController().popBackStack()
                            }
                        }
                    }


                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The stored language code is applied before the layout is inflated, with en used when
        // none is stored.
        runIfFragmentActive(this) { activity ->
            applyLanguageSetting(activity)

        }
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    // The speech engine is stopped and shut down only here, not with the view, so it survives a
    // view being destroyed and recreated while the fragment lives.
    override fun onDestroy()
    {
        super.onDestroy()
        textToSpeech?.apply {
            if (isSpeaking)
                stop()
            shutdown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the lookup here keeps searchWord from touching the views of a destroyed
        // layout, since it runs in the fragment's own lifecycleScope, which would otherwise keep
        // it running.
        searchJob?.cancel()
    }

    override fun onPause()
    {
        super.onPause()
        // Only the current utterance is stopped; the engine is kept so speech works again after
        // resume.
        textToSpeech?.takeIf { it.isSpeaking }?.stop()
    }

    override fun onStart()
    {
        super.onStart()
        // The bar colours are applied on every start, so they are restored when the user returns
        // from another screen that changed them.
        activity?.let { setStatusBarColor2(it, R.color.screen_background); setNavigationBarColor2(it, R.color.screen_background) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive(this) { activity ->
            setupViews(activity)
        }
    }

    private fun setupViews(activity: FragmentActivity) {
        // Adding the callback with viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second copy.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        voiceRequestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleVoiceRequestResult(activity, isGranted)
        }

        speechRecognizerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSpeechResult(activity, result)
        }

        adsViewModel.refreshSubscriptionState()

        observeNativeAd()
        // Any engine left from an earlier view is shut down before the new one is created, so only
        // one is held; onInit is called later and asynchronously.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(activity, this@DictionaryFragment)
        // A non-empty text argument starts a lookup at once, so another screen can open the
        // dictionary on a word; an empty string is treated like no argument.
        arguments?.getString("text")?.takeIf { it.isNotEmpty() }?.let {
            getBinding.searchInput.setText(it)
            showSearchResults()
        }

        // isLoading is set true only when a word was found in showWordResult, so this observer
        // shows the banner only next to a result.
        isLoading.observe(viewLifecycleOwner) { isLoading-> updateBannerVisibility(isLoading) }
        getBinding.toolbar.setNavigationOnClickListener { onBackClicked() }

        setupAutocomplete()

        // Switches the action icon between voice input and clearing the text
        getBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("TypingLog", "User is typing: $s")
                // The icon reflects whether there is text, and onClearClicked uses the same test
                // to either clear the field or start voice input.
                if (!s.isNullOrEmpty()) {
                    getBinding.micClearIV.setImageResource(R.drawable.ic_clear)
                    getBinding.micClearIV.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.clear_icon_tint))
                } else {
                    getBinding.micClearIV.setImageResource(R.drawable.ic_mic)
                    getBinding.micClearIV.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.mic_icon_tint))
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        getBinding.searchInput.setOnItemClickListener { parent, _, position, _ -> onSuggestionClicked(parent, position) }

        getBinding.searchInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

        getBinding.micClearIV.setOnClickListener { onClearClicked() }

        getBinding.speakIV.setOnClickListener { onSpeakClicked() }

        setupTabs()

        setupRecentWords()
    }

    // Handle initialization success or failure for text-to-speech feature
    override fun onInit(status: Int) {
        // Locale.US is set regardless of the app language, so words are spoken in US English;
        // missing data or an unsupported language only shows a toast and speaking is still
        // attempted later.
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // onInit arrives asynchronously and the fragment may already have left its
                // activity, hence the null check before the toast.
                activity?.let { showToast(it, getString(R.string.language_is_not_supported)) }
            }
        } else {
            activity?.let { showToast(it, getString(R.string.tts_initialization_failed)) }
        }
    }

    // Function to start speech-to-text recognition
    private fun startVoiceSearch(activity: FragmentActivity) {
        // Checks run in order: without a recognizer on the device only a toast is shown, without
        // RECORD_AUDIO a dialog is shown whose action requests it, and only with both present is
        // the recognizer launched.
        when {
            !SpeechRecognizer.isRecognitionAvailable(activity) -> {
                showToast(activity, getString(R.string.speech_recognition_is_not_available_on_this_device))
            }
            !hasPermission(activity, Manifest.permission.RECORD_AUDIO) -> {
                AiDialogs.showSimpleDialog(activity, layoutInflater) {
                    requestRecordAudioPermission()
                }
            }
            else -> {
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // The language comes from DictionaryViewModel.getSelectedLanguage, the same
                    // value handleVoiceRequestResult uses when it builds this intent after the
                    // permission is granted.
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                            dictionaryViewModel.getSelectedLanguage()
                        )
                }
                speechRecognizerLauncher.launch(speechIntent)
            }
        }

    }

    // Launch permission dialog to request record audio permission
    private fun requestRecordAudioPermission()
    {
        // The answer arrives in handleVoiceRequestResult through the launcher registered in
        // setupViews.
        voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun requestVoiceInput()
    {
        runIfFragmentActive(this) { activity ->
            startVoiceSearch(activity)

        }

    }

    // Setup the tabs layout
    private fun setupTabs() {
        runIfFragmentActive(this) { _ ->
            populateTabs()
        }
    }

    // Populate the tabs and handle tab selection changes
    private fun populateTabs() {
        // Tabs are added in tabTitles order, so positions 0, 1 and 2 match the branches of
        // manageTabSelection. TabLayout selects the first tab added to it before the listener
        // below is attached, so no child fragment is shown until fetchMeanings reselects a tab.
        tabTitles.forEach { title ->  getBinding.tabLayoutDictionary.addTab(getBinding.tabLayoutDictionary.newTab().setText(title)) }
        getBinding.tabLayoutDictionary.setTabMode(TabLayout.MODE_FIXED)
        getBinding.tabLayoutDictionary.setTabGravity(TabLayout.GRAVITY_FILL)

        getBinding.tabLayoutDictionary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            // Each selection builds a fresh fragment, so it shows the synonyms and antonyms held
            // in the fields at that moment.
            override fun onTabSelected(tab: TabLayout.Tab) = showChildFragment(manageTabSelection(tab))
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    // Create the fragment for the selected tab
    private fun manageTabSelection(tab: TabLayout.Tab): Fragment {
        // Each call copies the current lists into a new ArrayList for the bundle, so reassigning
        // the fields later does not change a fragment already shown. With the three tabs added in
        // populateTabs the position is always 0 to 2, so the else branch is not reached.
        return when(tab.position) {
            0 -> DefinitionsFragment()
            1 -> SynonymsFragment().apply { arguments = Bundle().apply {
                putString("Synonym", "Synonyms")
                putStringArrayList("synonymsList", ArrayList(synonyms))
            }}
            2 -> AntonymsFragment().apply { arguments = Bundle().apply {
                putString("Antonym", "Antonyms")
                putStringArrayList("antonymsList", ArrayList(antonyms))
            }}
            else -> DefinitionsFragment().apply { arguments = Bundle().apply { putString("Definition", "Default Definition") } }
        }
    }

    // Show selected tab's fragment
    private fun showChildFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the swap go through even after the fragment's state has
        // been saved, as can happen when fetchMeanings finishes in the background; such a swap is
        // not kept if that state is restored.
        childFragmentManager.beginTransaction().replace(R.id.fl_child, fragment).commitAllowingStateLoss()
    }

    // Setup autocomplete for search input
    private fun setupAutocomplete() {
        runIfFragmentActive(this) { activity ->
            val words = loadWordsFromAssets(activity, "words.txt")
            val adapter = FilterableArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, words)
            // A threshold of 1 shows suggestions from the first typed character.
            getBinding.searchInput.setThreshold(1)
            getBinding.searchInput.setAdapter(adapter)
        }
    }

    // Load words from assets for autocomplete functionality
    private fun loadWordsFromAssets(context: Context, assetName: String): List<String> {
        // Reads the whole asset on the calling thread, here the main thread, one trimmed line per
        // entry; blank lines become empty strings and a missing asset makes open throw.
        return mutableListOf<String>().apply {
            context.assets.open(assetName).bufferedReader(charset = Charsets.UTF_8).useLines { lines ->
                lines.forEach { add(it.trim()) }
            }
        }
    }

    // Setup RecyclerView for recent words
    private fun setupRecentWords() {
        runIfFragmentActive(this) { activity ->
            recentWordsAdapter = RecentWordsAdapter(::onRecentWordClicked, ::ignoreRecentWordLongClick).apply {
            getBinding.recentWordsRecyclerDictionary.setAdapter(this) }
            // reverseLayout true puts the last item at the top. Example: stored words a, b, c, d,
            // e, f give takeLast(5) = b to f, with f shown first and b last.
            getBinding.recentWordsRecyclerDictionary.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, true))
            recentWords = preferences.getStringList("PREF_DICTIONARY_RECENT_WORDS")
            recentWordsAdapter.submitItems(recentWords.takeLast(5), false)
            getBinding.backToHomeBtn.setOnClickListener { navigateBackToHome() }
            getBinding.counterText.setOnClickListener { findNavController().navigate(R.id.action_dictionaryFragment_to_recentWordsFr) }
            // The empty state is chosen from the full stored list; it and the five shown words are
            // empty together.
            val noRecentWords = recentWords.isEmpty()
            getBinding.emptyIVRecentWordsDictionary.visibility = if (noRecentWords) View.VISIBLE else View.GONE
            getBinding.emptyTVRecentWordsDictionary.visibility = if (noRecentWords) View.VISIBLE else View.GONE
            getBinding.recentWordsRecyclerDictionary.visibility = if (noRecentWords) View.GONE else View.VISIBLE

        }
    }

    // Handle click on a recent word
    private fun onRecentWordClicked(word: String) {
        // Unlike the editor and suggestion paths, a lookup started from a recent word does not
        // append it to the recent list again.
        getBinding.searchInput.setText(word)
        showSearchResults()
    }

    // Passed to the adapter as the long-click handler; it does nothing, so a long press on a
    // recent word has no effect.
    private fun ignoreRecentWordLongClick(word: String, position: Int) {}

    // Leave the dictionary screen when it is the current destination
    private fun navigateBackToHome() {
        val backstackDestCurrentId = findNavController().currentDestination?.id
        // The destination check keeps a repeated tap from navigating twice once the screen has
        // already changed.
        if (backstackDestCurrentId == R.id.dictionaryFragment) {
            with(findNavController())
            {
                navigate(DictionaryFragmentDirections.actions.toSecondaryDestination())
            }
        }
    }

    // Display search results
    private fun showSearchResults()
    {
        runIfFragmentActive(this) { activity ->
            val searchedTxt = getBinding.searchInput.text.toString()
            hideKeyboard(getBinding.root)
            getBinding.searchInput.dismissDropDown()
            makeGone(getBinding.tabLayoutDictionary)
            makeGone(getBinding.frameLayoutDictionary)
            // The previous meanings and the tabs are cleared before the network check, so even an
            // offline attempt removes the old result.
            dictionaryViewModel.clearMeanings()
            makeGone(getBinding.empty)
            makeGone(getBinding.noDataFoundTVDictionary)
            // Offline, only a toast is shown and no lookup starts, leaving the result area hidden.
            if (NetworkUtils.hasNetworkConnection(activity)) {
                makeVisible(getBinding.progressBar1)
                getBinding.searchInput.setSelection(getBinding.searchInput.text.length)
                // The job is kept in searchJob so that onDestroyView can cancel it.
                searchJob?.cancel()
                // The job runs on Dispatchers.IO, so searchWord has to switch to Dispatchers.Main
                // for every view change.
                searchJob = lifecycleScope.launch(Dispatchers.IO) {
                    searchWord(searchedTxt, activity) // find and display meaning of "Searched Text"
                }
            } else {
                showToast(activity, getString(R.string.no_network_connection))
            }
        }
    }

    // Search for a word in the dictionary and show the outcome on the main thread
    private suspend fun searchWord(word: String, activity: FragmentActivity) {
        try {
            // The language passed to the client is fixed to en, independent of the app language
            // and the voice input language.
            val response = fetchDictionaryResponse("en", word)
            // Only the first entry's word is used; a null response or an empty list gives null,
            // which showWordResult treats as not found. Example: two entries for the same headword
            // show the first entry's spelling, while both entries feed fetchMeanings.
            val foundWord = response?.firstOrNull()?.word
            // The word is set before the UI update so that updateBannerVisibility, fired
            // synchronously by isLoading inside showWordResult, already sees it.
            setSearchedWord(foundWord)
            withContext(Dispatchers.Main) {
                showWordResult(foundWord, response)
            }
        } catch (e: Exception) {
            // Any exception ends here, including one thrown by the view updates. A
            // CancellationException from cancelling searchJob is caught as well, but withContext
            // then throws again on the cancelled job, so no toast appears in that case.
            Log.e("dictionary__", "findMeaning: " + e.message)
            withContext(Dispatchers.Main) {
                makeGone(getBinding.progressBar1)
                showToast(activity, getString(R.string.something_went_wrong))
            }
        }
    }

    // Show either the found word with its phonetics or the empty state
    private fun showWordResult(word: String?, wordList: List<DictionaryAPIResponse>?) {
        makeGone(getBinding.empty)
        makeGone(getBinding.noDataFoundTVDictionary)
        makeGone(getBinding.progressBar1)
        // A null word shows the empty state and sets isLoading false, which hides the banner; a
        // found word sets it true and fills the result area.
        if (word == null) {
            isLoading.setValue(false)
            makeGone(getBinding.wordLayout)
            makeVisible(getBinding.empty)
            makeVisible(getBinding.noDataFoundTVDictionary)
        } else {
            isLoading.setValue(true)
            getBinding.wordTV.text = word
            makeVisible(getBinding.wordLayout)
            makeVisible(getBinding.tabLayoutDictionary)
            makeVisible(getBinding.frameLayoutDictionary)
            makeVisible(getBinding.partsOfSpeechLayoutDictionary)
            // Only the first entry's phonetic texts are used, skipping those without text and
            // joining the rest with spaces. Example: texts A, null and B give "A B", and no
            // phonetics give an empty string.
            getBinding.phoneticTV.text = wordList?.firstOrNull()?.phonetics?.mapNotNull { it.text }?.joinToString(" ") ?: ""
            displayDictionaryList(wordList.orEmpty())
        }
    }

    // Fetch the word list from the dictionary API
    private suspend fun fetchDictionaryResponse(language: String, input: String): List<DictionaryAPIResponse>? {
        // Suspends until the client's callback delivers a list, which may be null. Cancelling
        // searchJob resumes this call with a cancellation and does not wait for the callback.
        return suspendCancellableCoroutine { continuation ->
            DictionaryApiClient.fetchMeanings(language, input) { listOfDictionaryAPIResponses ->
                continuation.resume(listOfDictionaryAPIResponses)
            }
        }
    }

    private fun displayDictionaryList(wordList: List<DictionaryAPIResponse>) {
        runIfFragmentActive(this) { _ ->
            fetchMeanings(wordList)
        }
    }

    // Meanings are inserted on the main thread in response order. A part of speech that
    // DictionaryTable.fromPartOfSpeech maps to null is not stored, but its synonyms and antonyms
    // are still collected.
    private fun fetchMeanings(dictionaryAPIResponse: List<DictionaryAPIResponse>) {
        // These local lists gather unique values across all entries in first-seen order. Example:
        // meanings with synonyms [big, large] and [large, huge] yield [big, large, huge].
        val synonyms = mutableListOf<String>()
        val antonyms = mutableListOf<String>()
        dictionaryViewModel.clearMeanings()
        // Runs in the view lifecycle's scope, so it is cancelled with the view; it is not held in
        // searchJob, so a new search does not cancel it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            dictionaryAPIResponse.forEach { response ->
                response.meanings.forEach { meaning ->
                    val dictionaryDbTableName = DictionaryTable.fromPartOfSpeech(meaning.partOfSpeech)
                    if (dictionaryDbTableName != null) {
                        withContext(Dispatchers.Main) {
                            // Store the meaning under its part-of-speech table
                            dictionaryViewModel.insertMeaning(meaning, dictionaryDbTableName)
                        }
                    }
                    // Collect synonyms and antonyms from the meaning object
                    meaning.synonyms.forEach { synonym ->
                        if (!synonyms.contains(synonym)) {
                            synonyms.add(synonym)
                        }
                    }
                    meaning.antonyms.forEach { antonym ->
                        if (!antonyms.contains(antonym)) {
                            antonyms.add(antonym)
                        }
                    }
                }

                // Publish the collected synonyms and antonyms for the tabs
                setSynonyms(synonyms)
                // The fields receive references to the same lists that later entries keep adding
                // to, so after the last entry they hold the totals from every entry.
                setAntonyms(antonyms)
            }

            // Ensure we stay on the main thread for UI-related operations
            withContext(Dispatchers.Main)
            {
                // Reselect the current tab so its fragment is rebuilt with the new data
                val tabPosition = getBinding.tabLayoutDictionary.selectedTabPosition
                // Clearing the selection first makes the next selectTab fire onTabSelected even
                // for the tab that was already selected. On the first result that tab is position
                // 0 from populateTabs, so Definitions is shown.
                getBinding.tabLayoutDictionary.selectTab(null)
                getBinding.tabLayoutDictionary.selectTab(getBinding.tabLayoutDictionary.getTabAt(tabPosition))
            }


        }
    }

    private fun observeNativeAd() {

        runIfFragmentActive(this) { activity ->
            adLoaded = false // Reset flag for new call
            // Each emission clears the cached ad and, when enabled, adds another observer on
            // adStateLiveData. adLoaded is reset only when observeNativeAd runs, so once one ad
            // state has been handled, later emissions are ignored.
            RemoteAdConfig.dictionaryNativeAd.observe(viewLifecycleOwner) { nativeData ->
                NativeAdManager.clearAd()
                if (nativeData.enabled) {
                    NativeAdManager.adStateLiveData.observe(viewLifecycleOwner)
                    { cachedAd ->
                        if (adLoaded) return@observe // Already handled once
                        // A cached ad is shown directly; otherwise a load starts with success and
                        // failure callbacks. adLoaded is set in both branches before any ad work,
                        // so a later state cannot start a second load.
                        if (cachedAd != null) {
                            adLoaded = true
                            Log.d("Ads_","Ad already loaded for screen dictionary_native")
                            showNativeAd(activity, nativeData, cachedAd)
                        } else {
                            adLoaded = true
                            NativeAdManager.loadNativeAd(activity, nativeData, "dictionary_native", getBinding.adsView,
                                { nativeAd -> showNativeAd(activity, nativeData, nativeAd) },
                                { error -> handleNativeAdFailure(error) })
                        }
                    }
                }
            }
        }
    }

    private fun showNativeAd(activity: FragmentActivity, nativeData: NativeAdItem, nativeAd: NativeAd)
    {
        NativeAdManager.preloadNativeAd(activity, nativeAd, "dictionary_native", nativeData, getBinding.adsView)
    }

    private fun handleNativeAdFailure(error: LoadAdError?) {
        // Logs the code and the message, each printed as null when error is null, then hides the
        // native ad container.
        AnalyticsLogger.logItemSelected("dictionary_fragment_native_ad_track","${error?.code} : ${error?.message}","Call" )
        makeGone(getBinding.adsView)
    }

    private fun handleVoiceRequestResult(activity: FragmentActivity, isGranted: Boolean)
    {
        if (isGranted) {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                        dictionaryViewModel.getSelectedLanguage()
                    )
            }
            speechRecognizerLauncher.launch(speechIntent)
        } else {
            // After a denial, false from shouldShowRequestPermissionRationale means the system
            // will not show the prompt again, so the app settings are opened; true means the
            // request can be made again, so only a toast is shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                openAppSettings(activity)
            } else {
                showToast(activity, getString(R.string.we_need_this_permission))
            }
        }

    }

    private fun handleSpeechResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the first recognition candidate is used, and a result without the results extra
            // does nothing.
            val speechResult: ArrayList<String>? = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            speechResult?.let {
                val input = Editable.Factory.getInstance().newEditable(it[0].toString())
                getBinding.searchInput.setText(input)
                showSearchResults()
                // showSearchResults moves the cursor only when online, so the cursor is placed at
                // the end here in both cases and the dropdown dismissed again.
                getBinding.searchInput.apply {
                    setSelection(length())
                    dismissDropDown()
                }
            }
        } else {
            // A cancelled recognizer also returns a non-OK code, so backing out of the voice
            // prompt shows this toast too.
            Toast.makeText(activity, getString(R.string.voice_input_is_not_supported_on_your_device), Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateBannerVisibility(isLoading: Boolean) {
        // Example: a lookup that finds "cat" sets searchedWord to "cat" and isLoading to true, so
        // the banner is shown; a lookup that finds nothing sets null and false, so it is hidden.
        if (isLoading && !searchedWord.isNullOrEmpty()) {
            makeVisible(getBinding.adsViewBanner) // Show banner first
            // The container is shown before the request, and BannerAdHelper's callback hides it
            // again when no banner is shown.
            subscribeBannerAd()       // Then subscribe to ads
        } else {
            makeGone(getBinding.adsViewBanner)
        }
    }

    private fun subscribeBannerAd() {
        runIfFragmentActive(this) { activity ->
            RemoteAdConfig.dictionaryBanner.observe(viewLifecycleOwner) { bannerItemDataClass ->
                showBannerAd(activity, bannerItemDataClass)
            }
        }
    }

    private fun showBannerAd(activity: FragmentActivity, bannerItemDataClass: BannerItemDataClass) {
        // Subscription state and the purchase result are read when the banner config is emitted; a
        // null purchase value counts as false.
        BannerAdHelper.showBannerAd(activity, getBinding.adsViewBanner, "dictionary_banner", adsViewModel.isSubscribed(),
            adsViewModel.purchaseCallComplete().value ?: false, bannerItemDataClass,
            true) { isBannerShown -> getBinding.adsViewBanner.visibility = if (isBannerShown) View.VISIBLE else View.GONE }
    }

    private fun onBackClicked() {
        // The toolbar navigation icon uses the same interstitial and navigation flow as the system
        // back button.
        backPressedCallback.handleOnBackPressed()
    }

    private fun onSuggestionClicked(parent: AdapterView<*>, position: Int)
    {
        val suggestion = parent.getItemAtPosition(position) as String
        // The AutoCompleteTextView has already put the chosen item into the field, so
        // showSearchResults searches it; the word is then appended to the recent list and the list
        // rebuilt.
        showSearchResults()
        hideKeyboard(getBinding.root)
        launchSaveRecentWord()
        setupRecentWords()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean
    {
        // Handles the keyboard's search action and a hardware Enter key-down; other actions,
        // including the Enter key-up, return false and are left to the system.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            // Blank or whitespace-only input is consumed without searching or saving, while
            // non-blank input is saved untrimmed.
            if (getBinding.searchInput.text.toString().trim().isNotEmpty()) {
                getBinding.searchInput.dismissDropDown()
                hideKeyboard(getBinding.root)
                showSearchResults()
                launchSaveRecentWord()
                setupRecentWords()
            }
            true
        } else {
            false
        }
    }

    private fun onClearClicked() {
        // The same test as the text watcher, so the action matches the icon shown: clear when
        // there is text, voice input when the field is empty.
        if (!getBinding.searchInput.text.isNullOrEmpty()) {
            getBinding.searchInput.text.clear()
        } else {
            requestVoiceInput()
        }
    }

    private fun onSpeakClicked() {
        speakWord(getBinding.wordTV.text.toString())
    }

    private fun speakWord(word: String)
    {
        // Speaking requires a network connection here; offline only a toast is shown. QUEUE_FLUSH
        // drops anything still being spoken before the word.
        runIfFragmentActive(this) { activity ->
            if (NetworkUtils.hasNetworkConnection(activity))
            {
                viewLifecycleOwner.lifecycleScope.launch {
                    textToSpeech?.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
                }

            } else {
                showToast(activity, activity.getString(R.string.no_network_connection))
            }
        }

    }

    private fun saveRecentWord() {
        // The list is reloaded before appending; duplicates are allowed and nothing is removed, so
        // the stored list grows with each saved search while the adapter gets only the last five.
        // Example: stored a to e plus f shows b to f.
        recentWords = preferences.getStringList("PREF_DICTIONARY_RECENT_WORDS")
        recentWords.add(getBinding.searchInput.text.toString())
        preferences.putStringList("PREF_DICTIONARY_RECENT_WORDS", recentWords)
        recentWordsAdapter.submitItems(recentWords.takeLast(5), false)
    }

    private fun launchSaveRecentWord() {
        runIfFragmentActive(this) { _ -> saveRecentWord() }
    }

    // Apply language settings from preferences
    private fun applyLanguageSetting(activity: FragmentActivity) {
        // A null stored value also falls back to en.
        setAppLanguage(activity, preferences.getString("languageCode", "en") ?: "en")
    }

    // Called from fetchMeanings on the IO dispatcher; the tab fragments read the fields only when
    // a tab is selected on the main thread.
    private fun setAntonyms(list:List<String>) { antonyms = list
    }

    private fun setSynonyms(list:List<String>) { synonyms = list
    }

    private fun setSearchedWord(str:String?) { searchedWord = str }

}
