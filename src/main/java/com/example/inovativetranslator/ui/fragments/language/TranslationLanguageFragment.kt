/*
 * Shows a searchable list of languages and records the pick as the input language when the
 * navigation argument type is 1, or as the output language otherwise. After the view is created, a
 * back callback is registered, the activity-scoped ad view model is loaded, and the remote
 * native-ad config is observed so an ad is either reused from cache or requested into adsView.
 * Then search, the list adapter and the toolbar are wired up. Choosing a language saves it and
 * navigates up directly, while system back and the toolbar arrow first go through an interstitial.
 * The adRequested flag makes only one native ad show or load per view.
 */
package com.example.inovativetranslator.ui.fragments.language

import adapters.CountryNamesAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.hide
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor
import app.media.setStatusBarColor
import app.navigation.TranslationLanguageFragmentArgs
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.LanguageViewModel
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.RecyclerToolbarBinding2
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class TranslationLanguageFragment : Fragment(), KoinComponent {

    private val args: TranslationLanguageFragmentArgs by navArgs()
    /**
     * Fragment-scoped, so the type, the country list and the filter state start fresh each time
     * this screen is created.
     */
    private val sharedViewModel: LanguageViewModel by viewModel()
    private val selectionViewModel: TranslationViewModel2 by viewModel()
    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity.
     */
    private val nativeAdViewModel: AdViewModel by activityViewModel()
    private val preferences: TinyDB by inject()
    private lateinit var binding: RecyclerToolbarBinding2

    private fun startAdObservation() {
        runIfFragmentActive { a ->
            observeAdItems(a)
        }
    }

    /**
     * Cleared only when observation starts, not on each config emission, so after the first
     * ad-state emission every later one, even one caused by a new config value, returns early in
     * showNativeAd.
     */
    private var adRequested = false


    private fun observeAdItems(a: FragmentActivity) {

        adRequested = false

        RemoteAdConfig.languageNativeAd.observe(viewLifecycleOwner) { item ->

            loadNativeAdIfEnabled(a, item)

        }
    }

    private fun loadNativeAdIfEnabled(a: FragmentActivity, item: NativeAdItem) {

        // Runs on every config emission, before enabled is checked, so a config with enabled false
        // still clears the manager's ad.
        NativeAdManager.clearAd()

        if (item.enabled) {

            // Each enabled config emission adds one more observer to adStateLiveData, and the
            // adRequested guard makes all but the first do nothing.
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { cachedAd ->

                showNativeAd(a,item,cachedAd)

            }
        }
    }

    private fun showNativeAd(a: FragmentActivity, item: NativeAdItem, cachedAd: NativeAd?) {

            if (adRequested) return

            adRequested = true

            // A non-null cached ad is handed straight to preloadNativeAd, while null starts a new
            // request whose success and failure callbacks are below.
            if (cachedAd != null) {

                Log.d("Ads_", "Ad already loaded for screen language_native")

                NativeAdManager.preloadNativeAd(a, cachedAd, "language_native", item, binding.adsView)

            } else {

                NativeAdManager.loadNativeAd(

                    a,
                    item,
                    "language_native",
                    binding.adsView,

                    { loadedAd ->

                        showLoadedNativeAd(a,item, loadedAd)

                    },

                    { error -> onNativeAdFailed(error) }

                )
            }
        }

    private fun showLoadedNativeAd(a: FragmentActivity, item: NativeAdItem, loadedAd: NativeAd) {
        NativeAdManager.preloadNativeAd(a,loadedAd, "language_native", item, binding.adsView)
    }

    private fun onNativeAdFailed(error: LoadAdError?) {

        // A null error is logged as "null : null", because both safe calls yield null inside the
        // template.
        AnalyticsLogger.logSearch(

            "translate_language_frag_native_ad_track",

            "${error?.code} : ${error?.message}",

            "Call"

        )

        binding.adsView.hide()
    }


    private fun restoreLanguageCode(a: FragmentActivity) {
        // Falls back to "en" both when the key is missing and when getString returns null.
        val languageCode = preferences.getString("languageCode", "en") ?: "en"
        setAppLanguage(a, languageCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Applied before inflation, so the inflated views resolve strings in the stored language.
        runIfFragmentActive{ a ->
            restoreLanguageCode(a)
        }

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // Inflate the layout for this fragment
        binding = RecyclerToolbarBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets both bar colours to app_background once this screen's view goes away.
        activity?.let { setStatusBarColor(it, R.color.app_background) }
        activity?.let { setNavigationBarColor(it, R.color.app_background) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfFragmentActive{ a ->
            setupLanguageList(a)
        }

    }

    private fun setupLanguageList(a: FragmentActivity) {


        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed, and
        // while it is registered system back shows the interstitial instead of popping directly.
        a.onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressCallback)

        nativeAdViewModel.load()

        startAdObservation()

        // Needs the toolbar menu to contain searchView with a SearchView action view, otherwise
        // the non-null cast throws.
        var searchText: androidx.appcompat.widget.SearchView =
            binding.toolbar.menu.findItem(R.id.searchView)?.actionView as androidx.appcompat.widget.SearchView
        searchText.maxWidth = Int.MAX_VALUE

        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val searchEditText = searchText.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            val cursorDrawable = ContextCompat.getDrawable(a, R.drawable.cursor)
            searchEditText.setTextCursorDrawable(cursorDrawable)
        }


        // The type has to be set before loadCountries so the view model knows which list it is
        // loading for.
        sharedViewModel.setType(args.type)

        sharedViewModel.loadCountries()

        searchText.setOnQueryTextListener(
            object : androidx.appcompat.widget.SearchView.OnQueryTextListener {

                // The list is filtered only when the query is submitted, so typing alone leaves it
                // unchanged.
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    if (newText != null) {
                        sharedViewModel.filterCountries(newText)
                    }
                    return true
                }

                // Returns true without filtering, which consumes each text change with no effect
                // on the list.
                override fun onQueryTextChange(p0: String?): Boolean {
                    return true
                }
            },
        )


        // Each row click calls onCountrySelected with that row's model.
        val countryNamesAdapter = CountryNamesAdapter(a, ::onCountrySelected)

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(a)
            it.adapter = countryNamesAdapter
        }

        // Every filtered-list emission, including the one after each submitted search, is pushed
        // to the adapter.
        sharedViewModel.getFilteredCountries().observe(viewLifecycleOwner) {

            submitCountries(countryNamesAdapter,it)
        }

        binding.toolbar.setNavigationOnClickListener() {
            onNavigateUp()
        }
    }

    private fun onCountrySelected(countryModel: CountryNamesModel) {

        // Saved before the input or output language is set, for either type value, so the choice
        // is persisted before the selection view model is updated.
        sharedViewModel.saveCountry(countryModel)

        // Input language
        if (args.type == 1) {
            selectionViewModel.setInputLanguage(countryModel)
        } // Output language
        else {
            selectionViewModel.setOutputLanguage(countryModel)
        }

        // Navigate up only while this screen is still the current destination
        if (findNavController().currentDestination?.id == R.id.languageTranslationFragment) {
            findNavController().navigateUp()
        }
    }

    private fun submitCountries(
        adapter: CountryNamesAdapter,
        list: List<CountryNamesModel>?
    ) {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            // Throws if the LiveData emits null, so the view model has to publish a non-null list.
            adapter.submitCountries(list!!)
        }
    }

    private fun onNavigateUp() {

        // Sends the toolbar arrow through the same interstitial path as system back.
        backPressCallback.handleOnBackPressed()

    }

    private val backPressCallback = BackPressCallback()

    /**
     * Created enabled, so it intercepts back from the moment it is added in setupLanguageList.
     */
    private inner class BackPressCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {

            runIfFragmentActive{ a ->
                setupBackInterstitial(a)
            }
        }

        private fun setupBackInterstitial(a: FragmentActivity) {

            // The trailing lambda is the only place this path navigates, so leaving happens only
            // through this call's completion callback.
            InterstitialAdManager.showInterstitial(

                a,

                RemoteAdConfig.languageTranslateBackInterstitial,

                "language_translate_back_inter_key"

            ) {

                navigateBackAfterAd()

            }
        }

        private fun navigateBackAfterAd() {

            // launchWhenStarted holds the navigation until the fragment is at least STARTED. For
            // example, if the ad closes while the fragment is stopped, navigateUp runs only once
            // the fragment is started again.
            lifecycleScope.launchWhenStarted {

                findNavController().navigateUp()

            }
        }
    }
}
