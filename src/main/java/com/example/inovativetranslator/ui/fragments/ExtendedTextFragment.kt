/*
 * Shows a scrollable block of text passed in the "text" argument, with toolbar back navigation,
 * tap-to-copy and a native ad slot. onCreateView applies the saved app language and inflates the
 * binding, and onViewCreated then wires the back handling, initializes the activity-scoped
 * AdViewModel, starts ad loading and fills the text. System back and toolbar back share one
 * callback that pops only while this fragment is the current destination. Ad loading chains two
 * observers: the remote config decides whether to show an ad, then the manager's ad state decides
 * whether to reuse a loaded ad or request one.
 */
package com.example.inovativetranslator.ui.fragments

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.copyTextToClipboard
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.ui.binding.ProfileHeaderBinding

import com.google.android.material.transition.MaterialSharedAxis

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExtendedTextFragment : Fragment() {

    // 0) Prefs
    private val prefs: TinyDB by inject()

    // 1) ViewBinding (set in onCreateView)
    private lateinit var _binding: ProfileHeaderBinding
    /**
     * Reading this before onCreateView has assigned _binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding: ProfileHeaderBinding get() = _binding

    // 3) ViewModel
    private val viewModel: AdViewModel
            by activityViewModel()

    // Ensures the ad is requested only once per ad load
    private var adRequested = false

    // 3) Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 🔤 Apply current app language before inflating any views
        runIfFragmentActive { fragActivity ->
            val lang = prefs.getString("languageCode", "en") ?: "en"
            // Runs before inflation so the views below pick up this locale; a null stored value
            // falls back to "en" as well.
            fragActivity.setAppLanguage(lang)
        }
        // The same axis is used for enter (forward true) and return (forward false) so the motion
        // reverses on the way back.
        enterTransition =
            MaterialSharedAxis(2, true)
        returnTransition =
            MaterialSharedAxis(2, false)
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = ProfileHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfFragmentActive { validActivity ->
            // --- 1. Register back press callback ---
            validActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback
            )

            // --- 2. Extract incoming args and setup ViewModel/UI ---
            val receivedText = arguments?.getString("text")
            viewModel.initialize()

            // --- UI and log ---
            loadAds()
            binding.titleText.apply {
                isVerticalScrollBarEnabled = true
                // Lets long text scroll inside the TextView. A missing argument leaves the text
                // empty, which the copy handler answers with a toast.
                movementMethod = ScrollingMovementMethod()
                text = receivedText
            }

            binding.toolbar.setNavigationOnClickListener { onBackClicked() }
            binding.avatarImage.setOnClickListener { onCopyClicked(validActivity) }
        }
    }

    /** Handles system + toolbar back actions */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { _ ->
                if (findNavController().currentDestination?.id == ResourceIds.extendedTextFragment) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /** Handles toolbar back navigation click */
    private fun onBackClicked() {
        // Toolbar back reuses the system callback so both paths share the destination check.
        backCallback.handleOnBackPressed()
    }

    /** Handles copy click once toolbar avatar is clicked */
    private fun onCopyClicked(act: FragmentActivity) {
        val text = binding.titleText.text
        // Null and "" both go to the toast branch.
        if (text?.isNotEmpty() == true) {
            act.copyTextToClipboard(text = binding.titleText.text.toString())
        } else {
            Toast.makeText(
                act,
                getString(StringResources.nothingToCopy),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /** Loads ads observing LiveData once and requesting ad when enabled */
    private fun loadAds() {
        // Observe ad config and request ad once per screen load
        runIfFragmentActive { fragActivity ->
            adRequested = false

            // Every config emission calls destroyAfterImpression and, if enabled, adds another
            // ad-state observer; the flag keeps all of them to one request.
            RemoteAdConfig.extendedTextNativeAd.observe(viewLifecycleOwner) { config ->
                NativeAdManager.destroyAfterImpression()
                if (config.enabled) {
                    NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { ad ->
                        if (adRequested) return@observe
                        // Set before requesting, so only the first ad-state value acts. Example:
                        // state emits null and loadNativeAd runs; a later loaded ad returns early.
                        adRequested = true
                        // A non-null state is an already loaded ad shown directly; otherwise a new
                        // load passes its ad to preloadNativeAd on success.
                        if (ad != null) {
                            Log.d("Ads_", "Ad already loaded for screen extended_text_native")
                            NativeAdManager.preloadNativeAd(
                                fragActivity,
                                ad, "extended_text_native", config, binding.adsView
                            )
                        } else {
                            NativeAdManager.loadNativeAd(
                                fragActivity,
                                config,
                                "extended_text_native",
                                binding.adsView,
                                { nativeAd ->
                                    NativeAdManager.preloadNativeAd(
                                        fragActivity,
                                        nativeAd,
                                        "extended_text_native",
                                        config,
                                        binding.adsView
                                    )
                                },
                                {
                                    // The error may be null, which logs "null : null".
                                    AnalyticsLogger.logSearch(
                                        "extended_text_fragment_native_ad_track",
                                        "${it?.code} : ${it?.message}",
                                        "Call"
                                    )
                                    // On failure the ad container is hidden so no empty slot
                                    // remains.
                                    binding.adsView.makeGone()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
