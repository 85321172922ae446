/*
 * Shows saved translation history in a list with an optional native ad, and routes every back
 * action through an interstitial before leaving. The stored language is applied before the view is
 * inflated; once the view exists, the back callback is registered, the ad model is initialised and
 * history is observed. The first non-empty history emission starts native ad loading, which is
 * guarded so it happens once per view. Tapping an item records its strings in TranslationSelection
 * and navigates with the selected model name, while deleting goes through the history view model,
 * whose next emission rebinds the list.
 */
package com.example.inovativetranslator.ui.fragments.favorites

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.HistoryViewModel
import app.core.TinyDB
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import core.TranslationSelection
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.show2
import app.resources.ResourceIds
import app.ui.binding.HomeListBinding
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ads.InterstitialAdManager
import adapters.FavoriteRvAdapter
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import androidx.activity.OnBackPressedCallback as v_2
import com.google.android.material.transition.MaterialSharedAxis as b_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

// The screen's names for the list binding's ad frame and empty-state image
private val HomeListBinding.adsView get() = layout
private val HomeListBinding.noData get() = image

class MyTranslatorFavorites : Fragment() {
    private lateinit var binding: HomeListBinding
    /**
     * Set by the first ad-state emission handled in showOrLoadNativeAd, so later emissions neither
     * reload nor re-preload; loadBannerAd resets it.
     */
    private var isNativeAdLoading = false
    /**
     * Makes ad loading start only on the first non-empty history list of each view; setupView
     * resets it, so a recreated view loads again.
     */
    private var historyRequested = false

    private val tinyDb: TinyDB by inject()
    private val adViewModel: AdViewModel by activityViewModel()
    private val historyViewModel: HistoryViewModel by viewModel()

    /**
     * Used by both system back and the toolbar icon, so both paths show the interstitial before
     * the screen is popped.
     */
    private val backPressCallback = object : v_2(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive {
                InterstitialAdManager.showInterstitial(
                    it,
                    RemoteAdConfig.favoriteBackInterstitial,
                    "favorite_back_inter_key"
                ) {
                    // The pop waits in launchWhenResumed until the fragment is resumed, instead of
                    // navigating from whatever state the ad callback arrives in.
                    this@MyTranslatorFavorites.lifecycleScope
                        .launchWhenResumed { this@MyTranslatorFavorites.findNavController().popBackStack() }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation, so the language is set before any view of this screen is created.
        runIfFragmentActive { applyLanguage(it) }
        enterTransition = b_2(0, true)
        exitTransition = b_2(0, false)
        binding = HomeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { setupView(it) }
    }

    private fun setupView(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is dropped with the view rather than
        // outliving it.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        adViewModel.initialize()
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener(::navigateBack))
        historyRequested = false
        // Each emission, including the one after a deletion, rebinds the whole list.
        historyViewModel.getHistory()
            .observe(viewLifecycleOwner) { bindHistory(activity, it) }
    }

    private fun applyLanguage(it: FragmentActivity) {
        // A missing key yields "en", and a null result also falls back to "en".
        val appLanguage = tinyDb.getString("languageCode", "en")
        it.setAppLanguage(appLanguage ?: "en")
    }

    private fun navigateBack(view: View) {
        backPressCallback.handleOnBackPressed()
    }

    private fun loadBannerAd(activity: FragmentActivity) {
        isNativeAdLoading = false
        RemoteAdConfig.translatorFavoritesNativeAd.observe(viewLifecycleOwner) { nativeAdItem ->
            observeNativeAd(activity, nativeAdItem)
        }
    }

    private fun observeNativeAd(activity: FragmentActivity, nativeAdItem: NativeAdItem) {
        NativeAdManager.destroyAfterImpression()
        // With the item disabled, no observer is added and the ad frame is left as it is.
        if (nativeAdItem.enabled) {
            // Clearing earlier observers first means repeated config emissions leave only one
            // observer on the ad state.
            NativeAdManager.adStateLiveData.removeObservers(viewLifecycleOwner)
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { nativeAd ->
                showOrLoadNativeAd(activity, nativeAdItem, nativeAd)
            }
        }
    }

    private fun showOrLoadNativeAd(activity: FragmentActivity, nativeAdItem: NativeAdItem, nativeAd: NativeAd?) {
        // Example: the first emission is null and starts a load; a second, non-null emission then
        // returns here without preloading again.
        if (isNativeAdLoading) return
        isNativeAdLoading = true
        // A non-null state is handed straight to preloadNativeAd; a null state starts a fresh load
        // whose success goes to populateAd and whose failure goes to logAdFailure.
        if (nativeAd != null) {
            Log.d("Ads_", "Ad already loaded for screen translator_favorite_native")
            NativeAdManager.preloadNativeAd(
                activity,
                nativeAd,
                "translator_favorite_native",
                nativeAdItem,
                binding.adsView
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                nativeAdItem,
                "translator_favorite_native",
                binding.adsView,
                { populateAd(activity, nativeAdItem, it) },
                ::logAdFailure
            )
        }
    }

    /**
     * A null error logs "null : null". On any failure, the ad frame is also hidden.
     */
    private fun logAdFailure(e: LoadAdError?) {
        val code = e?.code
        val message = e?.message
        AnalyticsLogger.logSearch(
            "favorites_fragment_native_ad_track",
            "$code : $message",
            "Call"
        )
        binding.adsView.makeGone()
    }

    private fun populateAd(activity: FragmentActivity, nativeAdItem: NativeAdItem, nativeAd: NativeAd) {
        NativeAdManager.preloadNativeAd(
            activity,
            nativeAd,
            "translator_favorite_native",
            nativeAdItem,
            binding.adsView
        )
    }

    private fun bindHistory(activity: FragmentActivity, list: List<TranslatorHistoryModel>) {
        // An empty list shows the no-data image and does not start ad loading.
        if (list.isEmpty()) {
            binding.noData.show2()
        } else if (!historyRequested) {
            historyRequested = true
            loadHistory()
        }
        // A new adapter and layout manager are built on every emission, with delete and open wired
        // to this fragment.
        val rvAdapter =
            FavoriteRvAdapter({ deleteItem(it) }) { history -> openDetail(history) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.setHistory(list.toMutableList())
    }

    private fun deleteItem(it: TranslatorHistoryModel) {
        historyViewModel.deleteHistory(it)
    }

    private fun openDetail(it: TranslatorHistoryModel) {
        // The item's input and output strings are stored in the shared selection, and the stored
        // model name is then passed as the navigation argument together with "FAVORITE".
        val selection = TranslationSelection
        selection.setSelectedModelName(it.inputString)
        selection.setSelectedLabel(it.outputString)
        // Navigate only while this screen is still the current destination
        if (findNavController().currentDestination?.id == ResourceIds.translatorFavoriteFragment) {
            findNavController()
                .navigate(
                    FavoritesFragmentDirections.companion.toMyTranslate(
                        "FAVORITE",
                        selection.selectedModelName
                    )
                )
        }
    }

    /**
     * Despite its name, this only starts native ad loading, using the activity.
     */
    private fun loadHistory() {
        runIfFragmentActive { loadBannerAd(it) }
    }
}
