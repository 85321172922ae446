/*
 * Shows saved translation history in a list, with an empty-state image, a delete-all confirmation
 * dialog, a native ad in the list's ad frame and an interstitial on back navigation. onCreateView
 * applies the stored language and inflates the binding. onViewCreated then registers the back
 * callback, starts the ad view model, wires the ads, builds the adapter and observes the history
 * LiveData. Every emission of that LiveData rebinds the list and switches between the empty-state
 * and delete-all views. The isAdCalled flag links the ad-config observer to the ad-state observer,
 * so only the first ad state after each config emission is shown.
 */
package com.example.inovativetranslator.ui.fragments.history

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
import androidx.recyclerview.widget.LinearLayoutManager

import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.TranslatorHistoryViewModel
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.resources.LayoutIds
import app.ui.binding.CardBinding
import app.ui.binding.ListToolbarBinding
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.media.runIfFragmentActive
import app.media.makeGone
import app.media.show2
import app.media.setAppLanguage
import ui.speech.SpeechOverlay as SpeechDialog
import adapters.TranslatorHistoryAdapter

import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

// The screen's names for the list binding's ad frame, delete-all and empty-state views
private val ListToolbarBinding.adsView get() = frameLayout
private val ListToolbarBinding.deleteAllHistory get() = imageOne
private val ListToolbarBinding.noDataFound get() = imageTwo

class MyTranslatorHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any binding access before that throws because the lateinit
     * property is still uninitialized.
     */
    private lateinit var _binding: ListToolbarBinding
    private val binding get() = _binding

    private val historyViewModel: TranslatorHistoryViewModel by viewModel()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, unlike
     * historyViewModel, which belongs to this fragment.
     */
    private val adViewModel: AdViewModel by activityViewModel()
    private val preferences: TinyDB by inject()

    /**
     * Reset by each ad-config emission and set by the first showNativeAd call, so later ad-state
     * emissions are ignored until the config emits again.
     */
    private var isAdCalled: Boolean = false

    /**
     * Enabled from construction, so once registered it intercepts every back press while the view
     * lifecycle is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity -> showBackInterstitial(activity) }
        }
    }

    private fun showBackInterstitial(activity: FragmentActivity) {
        // navigateBack is passed as the completion callback, so navigation happens only when the
        // interstitial manager invokes it.
        InterstitialAdManager.showInterstitial(
            activity,
            RemoteAdConfig.historyBackInterstitial,
            "history_back_inter_key",
            { navigateBack() }
        )
    }

    private fun navigateBack() {
        // launchWhenResumed suspends until the fragment is resumed, so a callback that arrives
        // while an ad covers the screen navigates only after the fragment resumes.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    private fun onNavigationClick(view: View) {
        // Routes the toolbar's navigation icon through the same interstitial path as the system
        // back button.
        onBackPressedCallback.handleOnBackPressed()
    }

    private fun onDeleteAllClick(view: View) {
        onDeleteAllRequested()
    }

    private fun onDeleteAllRequested() {
        runIfFragmentActive { activity ->
            showDeleteDialog(activity)
        }
    }

    private fun showDeleteDialog(activity: FragmentActivity) {
        // The layout is inflated with no parent, so it is not attached until the overlay receives
        // it.
        val alertLayout = CardBinding.bind(layoutInflater.inflate(LayoutIds.card, null))
        alertLayout.secondaryButton.setOnClickListener { onDeleteConfirmed(activity, it) }
        alertLayout.primaryButton.setOnClickListener { onDeleteCancelled(activity, it) }

        // When find returns null, no dialog is shown and neither button can fire.
        val speechDialog = SpeechDialog
            .find(activity)
            ?.attach(alertLayout.root, false, onDismiss = {})
        speechDialog?.show()
    }

    private fun onDeleteConfirmed(activity: FragmentActivity, view: View) {
        historyViewModel.loadHistory()
        // The !! assumes the overlay is still found when the button is pressed; a null result
        // throws NullPointerException.
        SpeechDialog.find(activity)!!.dismiss()
    }

    private fun onDeleteCancelled(activity: FragmentActivity, view: View) {
        SpeechDialog.find(activity)!!.dismiss()
    }

    private fun setupAds() {
        runIfFragmentActive { activity ->
            loadAdConfig(activity)
        }
    }

    private fun loadAdConfig(activity: FragmentActivity) {
        isAdCalled = false
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        RemoteAdConfig.translationHistoryNativeAd.observe(viewLifecycleOwner) { item ->
            loadNativeAdIfEnabled(activity, item)
        }
    }

    private fun loadNativeAdIfEnabled(activity: FragmentActivity, item: NativeAdItem) {
        // Runs before the enabled check, so it happens even when the ad is disabled.
        NativeAdManager.destroyAfterImpression()
        if (item.enabled) {
            // Each enabled config emission adds another observer of adStateLiveData; isAdCalled
            // lets only the first resulting call proceed.
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { loadedAd ->
                showNativeAd(activity, item, loadedAd)
            }
        }
    }

    // Shows the ad only once per observation run; reuses an already loaded ad when present.
    private fun showNativeAd(activity: FragmentActivity, item: NativeAdItem, loadedAd: NativeAd?) {
        if (isAdCalled) {
            return
        }
        isAdCalled = true

        // A previously loaded ad is placed directly; otherwise a fresh load starts with success
        // and failure callbacks.
        if (loadedAd != null) {
            Log.d("Ads_", "Ad already loaded for screen translation_history_native")
            NativeAdManager.preloadNativeAd(
                activity,
                loadedAd,
                "translation_history_native",
                item,
                binding.adsView
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                item,
                "translation_history_native",
                binding.adsView,
                {
                    showLoadedNativeAd(activity, item, it)
                },
                {
                    onNativeAdFailed(it)
                }
            )
        }
    }

    private fun showLoadedNativeAd(activity: FragmentActivity, item: NativeAdItem, nativeAd: NativeAd) {
        NativeAdManager.preloadNativeAd(
            activity,
            nativeAd,
            "translation_history_native",
            item,
            binding.adsView
        )
    }

    /**
     * With a null error, both template parts render as "null", giving "null : null".
     */
    private fun onNativeAdFailed(adError: LoadAdError?) {
        AnalyticsLogger.logSearch(
            "history_fragment_native_ad_track",
            "${adError?.code} : ${adError?.message}",
            "Call"
        )
        // Hides the ad frame after a failed load.
        binding.adsView.makeGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive {
            applyLanguage(it)
        }
        // Horizontal shared-axis transitions for this screen.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ListToolbarBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun applyLanguage(activity: FragmentActivity) {
        // Falls back to "en" both through the default argument and when getString returns null.
        val languageCode = preferences.getString("languageCode", "en")
        activity.setAppLanguage(languageCode ?: "en")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupHistoryScreen(activity)
        }
    }

    private fun setupHistoryScreen(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the same callback object is removed when the view is
        // destroyed and added again on the next onViewCreated.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        adViewModel.start()
        setupAds()

        // One adapter is created per view and reused for every history emission.
        val adapter = TranslatorHistoryAdapter(
            { onHistoryItemSelected(it) },
            { onHistoryItemDeleted(it) }
        )

        historyViewModel.getHistory().observe(viewLifecycleOwner) { historyList ->
            bindHistoryList(activity, adapter, historyList)
        }
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.deleteAllHistory.setOnClickListener(::onDeleteAllClick)
    }

    private fun onHistoryItemSelected(item: TranslatorHistoryModel) {
        historyViewModel.deleteHistory(item)
    }

    private fun onHistoryItemDeleted(item: TranslatorHistoryModel) {
        historyViewModel.insertHistory(item)
    }

    private fun bindHistoryList(
        activity: FragmentActivity,
        adapter: TranslatorHistoryAdapter,
        historyList: List<TranslatorHistoryModel>
    ) {
        // The layout manager is recreated and the adapter reassigned on every emission.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // toList hands the adapter a distinct list instance on each emission, even if the LiveData
        // re-emits the same list object.
        adapter.submitList(historyList.toList())
        binding.recyclerView.adapter = adapter

        // For example, an emission of an empty list shows the no-data image and hides delete-all,
        // so the dialog cannot be opened on an empty history.
        if (historyList.isEmpty()) {
            binding.noDataFound.show2()
            binding.deleteAllHistory.makeGone()
        } else {
            binding.noDataFound.makeGone()
            binding.deleteAllHistory.show2()
        }
    }
}
