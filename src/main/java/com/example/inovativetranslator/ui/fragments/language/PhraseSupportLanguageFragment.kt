/*
 * Shows a searchable, sorted list of supported dialects, with an optional native ad in the
 * binding's container, and leaves the screen on back press, toolbar click or dialect selection.
 * onCreateView restores the stored app language, sets transitions and inflates the binding.
 * onViewCreated then wires the back callback, the search box, the list adapter, the dialect
 * LiveData and the ad observers. Dialects arrive from dialectViewModel, are sorted by display name
 * and cached in dialects, which the search filter reads. Ads pass through two LiveData
 * observations, remote config then ad state, and the adLoaded flag lets only the first ad state
 * take effect.
 */
package com.example.inovativetranslator.ui.fragments.language

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.example.inovativetranslator.models.entities.supported_dialects
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import adapters.SupportedDialectsAdapter
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AiDialogs
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setDebouncedClickListener
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.sortByLanguageName
import app.navigation.PhraseSupportLanguageFragmentArgs
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.DorbeNoViewModel as DialectViewModel
import app.ui.binding.RecyclerToolbarBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class PhraseSupportLanguageFragment : Fragment() {
    /**
     * Reset to false when ad observation starts and set true on the first ad state handled, so
     * later ad-state emissions are ignored.
     */
    private var adLoaded = false
    private lateinit var _binding: RecyclerToolbarBinding
    private val args: PhraseSupportLanguageFragmentArgs by navArgs()
    private val preferences: TinyDB by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val dialectViewModel: DialectViewModel by viewModel()
    private val phraseViewModel: AdViewModel by activityViewModel()
    private var dialectAdapter: SupportedDialectsAdapter? = null
    /**
     * Sorted copy of the last loaded dialects; it stays empty until the first LiveData emission,
     * so an earlier search matches nothing.
     */
    private var dialects: List<supported_dialects> = emptyList()
    /**
     * Enabled from the start. Back press, toolbar click and dialect click all route through this
     * one handler, so they share the same pop rule.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { popBackIfMatching() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Runs before inflation, reading the stored language code through restoreLanguageCode.
        runIfFragmentActive { activity ->
            restoreLanguageCode(activity)
        }
        // Horizontal shared-axis motion: forward when entering, backward when exiting.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        _binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupView(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarColor2(ColorRes.background)
        activity?.setNavigationBarColor2(ColorRes.background)
    }

    private fun setupView(activity: FragmentActivity) {
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view does not add a second one.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        val languageIndex = args.languageIndex
        phraseViewModel.initialize()
        requestNativeAdItems()
        val item = getBinding().toolbar.menu.findItem(ResourceIds.actionSearch)
        // The menu must hold the search item with a SearchView action view, or this cast throws.
        val searchView = item?.actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                .setTextCursorDrawable(
                    ContextCompat.getDrawable(activity, DrawableRes.cursorDrawable)
                )
        }
        // Filtering runs only on submit; text changes return true without touching the list.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        filterDialects(query = it)
                    }
                }
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean = true
        })
        // displayMode comes from the languageIndex navigation argument; a click hands the
        // dialect's name to onDialectClicked.
        val adapter = SupportedDialectsAdapter(
            lnNameMap = AiDialogs.languageNames,
            lnIconMap = AiDialogs.languageLabelIds,
            displayMode = languageIndex,
            onItemClick = { dialect -> onDialectClicked(dialect = dialect.dialect) }
        )
        dialectAdapter = adapter
        getBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
        getBinding().recyclerView.adapter = dialectAdapter
        dialectViewModel.dialectsLiveData.observe(viewLifecycleOwner, ::onDialectsLoaded)
        getBinding().toolbar.setDebouncedClickListener { onBackClicked(it) }
    }

    private fun requestNativeAdItems() {
        runIfFragmentActive { activity ->
            observeNativeAdItems(activity = activity)
        }
    }

    private fun observeNativeAdItems(activity: FragmentActivity) {
        adLoaded = false
        // Every remote-config emission calls observeNativeAdItem, which may add another ad-state
        // observer.
        RemoteAdConfig.phraseSupportLanguageNativeAd.observe(viewLifecycleOwner) { item ->
            observeNativeAdItem(activity = activity, item = item)
        }
    }

    private fun observeNativeAdItem(activity: FragmentActivity, item: NativeAdItem?) {
        NativeAdManager.destroyAfterImpression()
        // The config item must be non-null; when it is disabled, no ad-state observer is added and
        // the container is left as it is.
        if (item!!.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { ad ->
                showOrLoadNativeAd(activity = activity, item = item, ad = ad)
            }
        }
    }

    private fun showOrLoadNativeAd(
        activity: FragmentActivity,
        item: NativeAdItem?,
        ad: NativeAd?
    ) {
        // Handle only the first ad state delivered after observing started
        if (adLoaded) return
        adLoaded = true
        // A non-null state means an ad is already available, so it is shown at once; null starts a
        // new load, with success and failure callbacks.
        if (ad != null) {
            Log.d("Ads_", "Ad already loaded for screen phrase_support_native")
            NativeAdManager.preloadNativeAd(
                activity,
                ad,
                "phrase_support_native",
                item!!,
                getBinding().container
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                item!!,
                "phrase_support_native",
                getBinding().container,
                { nativeAd ->
                    showNativeAd(
                        activity = activity,
                        item = item,
                        ad = nativeAd
                    )
                },
                ::onNativeAdFailed
            )
        }
    }

    private fun showNativeAd(
        activity: FragmentActivity,
        item: NativeAdItem?,
        ad: NativeAd
    ) {
        NativeAdManager.preloadNativeAd(
            activity,
            ad,
            "phrase_support_native",
            item!!,
            getBinding().container
        )
    }

    /**
     * Logs the error code and message, for example "3 : No fill", or "null : null" for a null
     * error, then hides the ad container.
     */
    private fun onNativeAdFailed(error: LoadAdError?) {
        AnalyticsLogger.logSearch(
            "phrase_language_fragment_native_ad_track",
            "${error?.code} : ${error?.message}",
            "Call"
        )
        getBinding().container.makeGone()
    }

    /**
     * Case-insensitive substring match using Locale.ROOT: the query "ara" keeps a dialect named
     * "Arabic". When nothing matches, the adapter keeps its current list instead of showing an
     * empty one.
     */
    private suspend fun filterDialects(query : String){
        val list = ArrayList<supported_dialects>()
        for (item in dialects){
            if (item.dialect.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))){
                list.add(item)
            }
        }
        if (list.isNotEmpty()){
            dialectAdapter?.submitDialects(list)
        }
    }

    private fun restoreLanguageCode(activity: FragmentActivity) {
        // A missing value falls back to "en" here, and a null return falls back to "en" below.
        val languageCode = preferences.getString("languageCode", "en")
        activity.setAppLanguage(languageCode = languageCode ?: "en")
    }

    private fun getBinding(): RecyclerToolbarBinding = _binding

    /**
     * Selecting a dialect runs the same back handling as the back button.
     */
    private fun onDialectClicked(dialect: String): Unit = backPressCallback.handleOnBackPressed()

    private fun onDialectsLoaded(list: List<supported_dialects>?) {
        // The list must be non-null. It is sorted by the names in AiDialogs.languageNames and
        // cached for searching.
        dialects = list!!.sortByLanguageName(
            languageNames = AiDialogs.languageNames
        )
        // Submitted on the main dispatcher in the view's lifecycle scope, so the work stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            dialectAdapter?.submitDialects(dialects)
        }
    }

    private fun onBackClicked(v: View): Unit = backPressCallback.handleOnBackPressed()

    private fun popBackIfMatching() {
        val navController = findNavController()
        // Pops only while this fragment is the current destination, so a second trigger after the
        // first pop does not pop the screen below.
        if (navController.currentDestination?.id == ResourceIds.phraseSupportLanguageFragment)
            navController.popBackStack()
    }

}
