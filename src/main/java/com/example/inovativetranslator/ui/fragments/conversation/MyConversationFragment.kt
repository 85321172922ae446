/*
 * Shows the stored conversation turns in a list and keeps the list and its empty note in step with
 * the database through a LiveData observer; rows can be selected, deleted or read aloud. Setup
 * after the view is created wires back handling, text-to-speech, ads, an adapter whose callbacks
 * route clicks back here, and the two language labels. The system back and the toolbar arrow share
 * one callback: it first ends a selection, and otherwise it leaves through the interstitial and
 * then navigateBack. The TextToSpeech engine made during setup belongs to this fragment and is
 * shut down in onDestroyView.
 */
package com.example.inovativetranslator.ui.fragments.conversation

import android.os.Bundle
import android.speech.tts.TextToSpeech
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
import adapters.ConversationAdapter
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.show2
import app.media.showToast
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.ConversationViewModel
import app.translation.viewmodel.TranslationViewModel2
import app.ui.binding.GalleryBinding
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.example.inovativetranslator.models.entities.ConversationModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

// The screen's names for the binding's ad frames, selection buttons, language labels and empty-state views
private val GalleryBinding.adsView get() = frameContainer
private val GalleryBinding.adsViewBanner get() = secondFrame
private val GalleryBinding.selectAll get() = firstImage
private val GalleryBinding.deleteSelected get() = secondImage
private val GalleryBinding.inputLanguageText get() = labelOne
private val GalleryBinding.outputLanguageText get() = labelTwo

/**
 * The stored conversation: each turn of the talking translator, what was said and its translation.
 * A long press starts selecting; select all and delete act on the selection; a row's speaker reads
 * its translation aloud.
 */
class MyConversationFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Assigned in onCreateView; since it is lateinit, reading binding before then throws.
     */
    private lateinit var _binding: GalleryBinding
    private val binding get() = _binding

    /**
     * conversationViewModel is scoped to this fragment. adViewModel is scoped to the activity, so
     * its premium state is shared with the activity's other fragments. The last two come from
     * Koin.
     */
    private val conversationViewModel: ConversationViewModel by viewModel()
    private val adViewModel: AdViewModel by activityViewModel()
    private val translationViewModel: TranslationViewModel2 by inject()
    private val preferences: TinyDB by inject()

    /**
     * Null until setup creates it; every use goes through ?., so earlier calls do nothing.
     */
    private var textToSpeech: TextToSpeech? = null
    private lateinit var adapter: ConversationAdapter
    /**
     * Keeps showNativeAd to one show per setup; setupAds resets it to false.
     */
    private var isAdCalled: Boolean = false

    /**
     * While rows are selected, back ends the selection; otherwise it leaves through the
     * interstitial.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (adapter.isSelectionEnabled()) {
                adapter.clearSelection()
                return
            }
            runIfFragmentActive { activity -> showBackInterstitial(activity) }
        }
    }

    private fun showBackInterstitial(activity: FragmentActivity) {
        // Leaving is left to the lambda given to showInterstitial, so navigation happens only when
        // the ad manager invokes it.
        InterstitialAdManager.showInterstitial(
            activity,
            RemoteAdConfig.conversationBackInterstitial,
            "conversation_back_inter_key"
        ) { navigateBack() }
    }

    private fun navigateBack() {
        // The block waits until the lifecycle is at least RESUMED, so the NavController is not
        // used while the fragment is paused or stopped.
        lifecycleScope.launchWhenResumed {
            // Skips navigation when the destination has already changed, for example when an
            // earlier back press already left this screen.
            if (findNavController().currentDestination?.id != R.id.myConversationFragment) return@launchWhenResumed
            // Opened from the onboarding tour there is nothing to go back to: home comes next.
            if (arguments?.getBoolean("isSplash") == true) {
                findNavController().navigate(MyConversationFragmentDirections.actions.toPrimaryDestination())
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation, so whatever setAppLanguage changes is already in place when the
        // layout is inflated.
        runIfFragmentActive { activity ->
            // Falls back to "en" whether the key is absent or the stored value is null.
            activity.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        // The X-axis shared transitions run forward on enter and backward on exit.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // Inflated with attachToParent false, because the fragment's container attaches the
        // returned root itself.
        _binding = GalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupConversationScreen(activity)
        }
    }

    private fun setupConversationScreen(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again by the next setup.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // This fragment's onInit receives the engine's initialization status.
        textToSpeech = TextToSpeech(activity, this)
        // prepareAds re-reads the stored premium state into its LiveData through
        // AppSettings.reload.
        adViewModel.prepareAds()
        setupAds(activity)

        // visibilityOn ends selecting (the selection buttons hide), visibilityOff starts it.
        adapter = ConversationAdapter(
            activity,
            { showSelectionButtons(false) },
            { showSelectionButtons(true) },
            { model, position, tag -> onConversationClick(model, position, tag) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's items and switches the empty state; the observer
        // ends with the view.
        conversationViewModel.getConversations().observe(viewLifecycleOwner) { conversations ->
            bindConversations(conversations)
        }

        translationViewModel.reloadSavedLanguages()
        // A label shows the part of countryName before the first "(": "Chinese (Simplified)" gives
        // "Chinese " with its trailing space. A null model leaves the label unchanged.
        translationViewModel.inputLanguage.observe(viewLifecycleOwner) { model ->
            model?.let { binding.inputLanguageText.text = it.countryName.split("(")[0] }
        }
        translationViewModel.outputLanguage.observe(viewLifecycleOwner) { model ->
            model?.let { binding.outputLanguageText.text = it.countryName.split("(")[0] }
        }

        // The toolbar arrow takes the same path as system back, including ending a selection.
        binding.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        binding.selectAll.setOnClickListener { adapter.selectAll() }
        // A null selection from the adapter becomes an empty list, so the view model always
        // receives a list.
        binding.deleteSelected.setOnClickListener {
            adapter.deleteSelected { selected -> conversationViewModel.deleteConversations(selected ?: emptyList()) }
        }
        // Type 1 opens the picker for the input language and 2 for the output language, matching
        // the type argument of the language screen.
        binding.inputLanguageText.setOnClickListener { openLanguagePicker(1) }
        binding.outputLanguageText.setOnClickListener { openLanguagePicker(2) }
    }

    private fun bindConversations(conversations: List<ConversationModel>) {
        // Items are set before the visibility switch, so the list already holds the new data
        // whenever it is shown.
        adapter.setItems(conversations)
        // With no turns stored, the empty note shows instead of the list.
        if (conversations.isEmpty()) {
            binding.recyclerView.makeGone()
            binding.thumbnailImage.show2()
            binding.titleText.show2()
            binding.subtitleText.show2()
        } else {
            binding.recyclerView.show2()
            binding.thumbnailImage.makeGone()
            binding.titleText.makeGone()
            binding.subtitleText.makeGone()
        }
    }

    private fun showSelectionButtons(visible: Boolean) {
        if (visible) {
            binding.selectAll.show2()
            binding.deleteSelected.show2()
        } else {
            binding.selectAll.makeGone()
            binding.deleteSelected.makeGone()
        }
    }

    private fun onConversationClick(model: ConversationModel, position: Int, tag: String) {
        // These are the tag strings the adapter passes; any other tag is ignored.
        when (tag) {
            "SpeakerClick" -> speakTranslation(model)
            "SingleClick" -> adapter.enableModeSingle(position, model)
            "LongClick" -> adapter.enableLongClick(position, model)
        }
    }

    /** Reads the row's translation aloud in the language it was translated into. */
    private fun speakTranslation(model: ConversationModel) {
        runIfFragmentActive { activity ->
            if (model.outputString.isBlank()) {
                activity.showToast(activity.getString(StringResources.empty_text))
                return@runIfFragmentActive
            }
            // The Locale is built from the stored output code alone, so "fr" gives French with no
            // country.
            textToSpeech?.language = Locale(model.outputCode)
            // QUEUE_FLUSH drops whatever is being spoken. The utterance id carries the row id, as
            // in conversation_42.
            textToSpeech?.speak(model.outputString, TextToSpeech.QUEUE_FLUSH, null, "conversation_${model.id}")
        }
    }

    private fun openLanguagePicker(type: Int) {
        // Only from this screen, so a second quick tap does not act from the language screen.
        if (findNavController().currentDestination?.id == R.id.myConversationFragment) {
            findNavController().navigate(MyConversationFragmentDirections.actions.toTranslationLanguageFragment(type))
        }
    }

    private fun setupAds(activity: FragmentActivity) {
        // Resetting the flag here lets a recreated view show its native ad even if the previous
        // view already showed one.
        isAdCalled = false
        // Both ad configs are LiveData observed with the view's lifecycle, so each emission reruns
        // its matching step.
        RemoteAdConfig.conversationNativeAd.observe(viewLifecycleOwner) { item ->
            loadNativeAdIfEnabled(activity, item)
        }
        RemoteAdConfig.conversationBannerAd.observe(viewLifecycleOwner) { bannerItem ->
            showBanner(activity, bannerItem)
        }
    }

    private fun loadNativeAdIfEnabled(activity: FragmentActivity, item: NativeAdItem) {
        // destroyAfterImpression is called before the enabled check, so it runs even when the
        // native ad is switched off.
        NativeAdManager.destroyAfterImpression()
        if (item.enabled) {
            // Each enabled config emission adds another observer on adStateLiveData; isAdCalled
            // still allows only one show.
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
        // A loaded ad is shown directly. Otherwise a load starts: its success lambda shows the new
        // ad and its failure lambda hides the frame.
        if (loadedAd != null) {
            Log.d("Ads_", "Ad already loaded for screen conversation_native")
            NativeAdManager.preloadNativeAd(activity, loadedAd, "conversation_native", item, binding.adsView)
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                item,
                "conversation_native",
                binding.adsView,
                { NativeAdManager.preloadNativeAd(activity, it, "conversation_native", item, binding.adsView) },
                { onNativeAdFailed(it) }
            )
        }
    }

    private fun onNativeAdFailed(adError: LoadAdError?) {
        // The code and message are logged as one string, such as "3 : message"; a null error gives
        // "null : null".
        AnalyticsLogger.logSearch(
            "conversation_fragment_native_ad_track",
            "${adError?.code} : ${adError?.message}",
            "Call"
        )
        binding.adsView.makeGone()
    }

    private fun showBanner(activity: FragmentActivity, bidc: BannerItemDataClass) {
        // The banner gets both the consent flag and the current premium value; a premium LiveData
        // that has not emitted yet counts as false.
        BannerAdHelper.showBannerAd(
            activity,
            binding.adsViewBanner,
            "conversation_banner",
            adViewModel.isAdsEnabled(),
            adViewModel.adsEnabledState().value ?: false,
            bidc, true
        ) { visible ->
            binding.adsViewBanner.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onInit(status: Int) {
        // Only a failed init shows a toast, and activity?.let skips it when the fragment is
        // detached.
        if (status != TextToSpeech.SUCCESS) {
            activity?.let { it.showToast(getString(StringResources.tts_init_failed)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any speech in progress is stopped before shutdown releases the engine.
        textToSpeech?.let {
            if (it.isSpeaking) {
                it.stop()
            }
            it.shutdown()
        }
    }
}
