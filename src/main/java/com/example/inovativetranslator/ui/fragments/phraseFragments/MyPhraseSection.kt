/*
 * Shows a phrase category as a toolbar title plus one tab per section, with flags for the saved
 * input and output languages and an optional native ad. setupScreen runs once the view exists. It
 * loads the languages, attaches an empty pager adapter, then observes categories and sections for
 * the index from getIndex. Titles and tab labels come from the model property named after the
 * input language, looked up by reflection. The back button and the toolbar both show an
 * interstitial and then pop the screen. The language-swap button rewrites the saved pair and
 * refreshes the title, flags and tabs.
 */
package com.example.inovativetranslator.ui.fragments.phraseFragments

import adapters.SectionsPagerAdapter
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.entities.phraseModels.categories
import com.google.android.material.tabs.TabLayoutMediator
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.ui.binding.TabPagerBinding
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import speech.SharedViewModel
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.DorbeNoViewModel as SectionsViewModel

/* Phrase section screen with category title and section tabs. */
class MyPhraseSection : Fragment() {

    /**
     * Set in onCreateView; any access before that throws, so every helper depends on the view
     * having been created.
     */
    private lateinit var binding: TabPagerBinding
    /**
     * Assigned in setupScreen before the sections observer is registered, because populateTabs
     * calls updateSections on it.
     */
    private lateinit var phraseSectionsVPAdapter: SectionsPagerAdapter

    /* -------- ViewModel delegate for phrase categories and sections -------- */
    private val sectionsViewModel: SectionsViewModel by viewModel()

    /* -------- Activity-scoped ViewModel -------- */
    private val phraseViewModel: AdViewModel by activityViewModel()

    /* -------- Preferences & nav args -------- */
    private val preferences: TinyDB by inject()
    /**
     * Supplies the index that selects which categories and sections the view model returns.
     */
    private val sharedViewModel: SharedViewModel by navArgs()

    /* -------- State -------- */
    private var inputLanguage = ""
    /**
     * Filled from preferences by updateLanguageFlags and read by the title lookups, so
     * loadLanguages must run before any title is built.
     */
    private var outputLanguage = ""
    /**
     * Kept so swapLanguages can rebuild the title at once, without waiting for another LiveData
     * emission.
     */
    private var currentCategories: categories? = null

    /**
     * Enabled from construction; setupScreen registers it with viewLifecycleOwner, so it stops
     * intercepting when the view is destroyed.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                /* -------- Handle Hardware Back Press -------- */
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.phraseSectionBackInterstitial,
                    "phrase_section_back_inter_key"
                ) {
                    // The pop is deferred until the fragment is resumed, for example after the
                    // interstitial closes. The destination check stops a late callback from
                    // popping some other screen.
                    lifecycleScope.launchWhenResumed {
                        if (findNavController().currentDestination?.id == R.id.nav_home3) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /* ------------ FRAGMENT CALLBACKS ------------ */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing or null "languageCode" falls back to "en" before the layout is inflated.
        runIfFragmentActive { setAppLanguage(it, preferences.getString("languageCode", "en") ?: "en") }
        // Horizontal shared-axis motion: forward when entering, backward when leaving.
        enterTransition = com.google.android.material.transition.MaterialSharedAxis(0, true)
        exitTransition = com.google.android.material.transition.MaterialSharedAxis(0, false)
        binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity passed by runIfFragmentActive is what setupScreen uses to register the back
        // callback.
        runIfFragmentActive { activity -> setupScreen(activity) }
    }

    override fun onStart() {
        super.onStart()
        /* Apply status bar and navigation bar colors */
        activity?.setStatusBarColor2(R.color.status_bar_color)
        // Reapplied on every start, so the colors come back after another screen changes them.
        activity?.setNavigationBarColor2(R.color.navigation_bar_color)
    }

    /* ------------ PRIVATE HELPERS ------------ */
    private fun setupScreen(activity: FragmentActivity) {
        /* Bind back press callback */
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        /* Refresh */
        phraseViewModel.refresh()

        /* -------- Native Ads Logic -------- */
        setupAdObserver()

        /* Arg-based category/section selection */
        val index = sharedViewModel.getIndex()
        /* Load language flags first */
        loadLanguages()

        /* Adapter initialization */
        phraseSectionsVPAdapter = SectionsPagerAdapter(this, emptyList<Any>())
        // The pager starts with no pages; pages appear when the sections LiveData emits and
        // populateTabs fills the adapter.
        binding.viewPager.adapter = phraseSectionsVPAdapter

        /* Observe category titles */
        sectionsViewModel.getCategories(index).observe(viewLifecycleOwner) {
            currentCategories = it
            updateTitle(it)
        }

        /* Observe sections list and wire TabLayout + ViewPager2 */
        sectionsViewModel.getSections(index).observe(viewLifecycleOwner, ::populateTabs)

        /* Interaction logic */
        binding.toolbar.setNavigationOnClickListener { backPressCallback.handleOnBackPressed() }

        // Each flag opens language selection; the number passed (1 or 2) tells it which side is
        // being chosen.
        binding.imageOne.setOnClickListener { navigateToSectionOne(it) }
        binding.imageTwo.setOnClickListener { navigateToSectionTwo(it) }
        binding.badge.setOnClickListener { navigateToDefault(it) }
        // Tapping the avatar swaps the input and output languages.
        binding.avatar.setOnClickListener { swapLanguages(it) }
    }

    /* ------------ NATIVE ADS LOGIC ------------ */
    private fun setupAdObserver() = runIfFragmentActive { activity ->
        RemoteAdConfig.translatorSectionNativeAd.observe(viewLifecycleOwner) { adItem ->
            NativeAdManager.destroyAfterImpression()
            // Observers from the previous config emission are cleared first, so repeated remote
            // updates do not stack ad-state observers.
            NativeAdManager.adStateLiveData.removeObservers(viewLifecycleOwner)
            // When the item is disabled, no ad is requested and the frame is left as it is.
            if (adItem.enabled) {
                NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                    if (nativeAd != null) {
                        // An ad that is already loaded is reused for this screen instead of making
                        // a new request.
                        Log.d("Ads_", "Ad already loaded for screen translator_section_native")
                        NativeAdManager.preloadNativeAd(activity, nativeAd, "translator_section_native", adItem, binding.frame)
                    } else {
                        NativeAdManager.loadNativeAd(
                            activity,
                            adItem,
                            "translator_section_native",
                            binding.frame,
                            { ad ->
                                NativeAdManager.preloadNativeAd(activity, ad, "translator_section_native", adItem, binding.frame)
                            },
                            { error ->
                                AnalyticsLogger.logSearch("phrase_section_fragment_native_ad_track", "${error?.code} : ${error?.message}", "Call")
                                // The error is nullable, so the logged text can read "null :
                                // null". The container is hidden so no empty ad space remains.
                                binding.frame.makeGone()
                            }
                        )
                    }
                }
            }
        }
    }

    /* ------------ NAVIGATION ACTIONS ------------ */
    private fun navigateToSectionOne(view: View) {
        // Navigation happens only while this screen is the current destination, which ignores a
        // second tap after the first one has already navigated.
        if (findNavController().currentDestination?.id == R.id.nav_home3) {
            findNavController().navigate(
                PhraseDirections.actionToLanguageSelection(
                    1
                )
            )
        }
    }

    private fun navigateToSectionTwo(view: View) {
        // Same guard as section one; argument 2 selects the output side.
        if (findNavController().currentDestination?.id == R.id.nav_home3) {
            findNavController().navigate(
                PhraseDirections.actionToLanguageSelection(
                    2
                )
            )
        }
    }

    private fun navigateToDefault(view: View) {
        // Same destination guard before the default action.
        if (findNavController().currentDestination?.id == R.id.nav_home3) {
            findNavController().navigate(
                PhraseDirections
                    .actionToDefault()
            )
        }
    }

    private fun swapLanguages(view: View) {
        // Clicks are blocked while the preferences are rewritten; the work is synchronous, so they
        // are re-enabled on the same pass.
        binding.avatar.isClickable = false

        // The same defaults as updateLanguageFlags. With nothing stored, the swap writes "es_ES"
        // as input and "en_US" as output.
        val savedInputLanguage = preferences.getString("inputText", "en_US")
        val savedOutputLanguage = preferences.getString("outputText", "es_ES")
        preferences.putString2("inputText", savedOutputLanguage)
        preferences.putString2("outputText", savedInputLanguage)

        binding.avatar.isClickable = true
        // Order matters: loadLanguages refreshes inputLanguage first, so the new title and the
        // rebound tabs use the swapped language.
        loadLanguages()
        updateTitle(currentCategories)
        // TabLayoutMediator listens for adapter changes by default, so this reruns the tab label
        // lambda with the new language.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    /* ------------ UI HELPERS ------------ */
    private fun updateTitle(categories: categories?) {
        var title = ""
        // Codes are matched against property names, so any dash becomes an underscore, e.g.
        // "pt-BR" becomes "pt_BR".
        val input = inputLanguage.replace("-", "_")

        try {
            // Reflection finds the categories member whose name equals the language code, ignoring
            // case; call(categories) then reads that member from the given object.
            val inputLanguage = com.example.inovativetranslator.models.entities.phraseModels.categories::class.members
                .firstOrNull { it.name.equals(input, ignoreCase = true) }
            val defaultLanguage = com.example.inovativetranslator.models.entities.phraseModels.categories::class.members
                .firstOrNull { it.name == "en_US" }

            // Example: if the "fr_FR" text is blank or missing, the "en_US" text is used; if that
            // is not a String either, the title is empty.
            title = (inputLanguage?.call(categories) as? String)
                ?.takeIf { it.isNotBlank() } // Use input language text if not blank
                ?: defaultLanguage?.call(categories) as? String // Fallback to default language
                ?: "" // Default to empty string if both fail
        } catch (e: Exception) {
            // Lookup failures leave the title empty
        }

        // Runs after the try, so a failed lookup still clears the title instead of leaving the
        // previous language's text.
        binding.toolbar.title = title
    }

    private fun populateTabs(sections: List<Any>) {
        // The adapter gets the new list before the mediator attaches, so the page count matches
        // the labels it builds.
        phraseSectionsVPAdapter.updateSections(sections)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            val label = sections[pos]
            var title = ""
            val input = inputLanguage.replace("-", "_")

            try {
                // Same reflective lookup as updateTitle, on the sections type instead of
                // categories.
                val inputLanguage = com.example.inovativetranslator.models.entities.phraseModels.sections::class.members
                    .firstOrNull { it.name.equals(input, ignoreCase = true) }
                val defaultLanguage = com.example.inovativetranslator.models.entities.phraseModels.sections::class.members
                    .firstOrNull { it.name == "en_US" }

                title = (inputLanguage?.call(label) as? String)
                    ?.takeIf { it.isNotBlank() } // Use input language text if not blank
                    ?: defaultLanguage?.call(label) as? String // Fallback to default language
                    ?: ""
            } catch (e: Exception) {
                // Lookup failures leave the tab text empty
            }
            // Tab text is set even when empty, so a failed lookup shows a blank tab rather than
            // stale text.
            tab.text = title
        }.attach()
    }

    /**
     * Only runs through runIfFragmentActive, so flags are not updated when that helper skips the
     * block.
     */
    private fun loadLanguages() = runIfFragmentActive { updateLanguageFlags(it) }

    /* ------------ LANGUAGE FLAGS ------------ */
    private fun updateLanguageFlags(activity: FragmentActivity) {
        /* -------- Input Language Flag -------- */
        inputLanguage = preferences.getString("inputText", "en_US") ?: "en_US"

        /* -------- Output Language Flag -------- */
        outputLanguage = preferences.getString("outputText", "es_ES") ?: "es_ES"

        // The flag map is keyed with dashes, so "en_US" is looked up as "en-US"; a code with no
        // entry gets the default input flag.
        val inputFlag = AiDialogs.languageLabelIds[inputLanguage.replace("_", "-")] ?: R.drawable.flag_default_input
        // Same lookup for the output side, falling back to its own default flag.
        val outputFlag = AiDialogs.languageLabelIds[outputLanguage.replace("_", "-")] ?: R.drawable.flag_default_output
        binding.imageOne.setImageResource(inputFlag)
        binding.imageTwo.setImageResource(outputFlag)
    }
}
