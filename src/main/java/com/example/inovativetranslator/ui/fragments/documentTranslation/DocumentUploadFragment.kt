/*
 * Shows a PDF upload screen with a toolbar, a pick button and a native ad slot, and hands the
 * chosen document on to the translation screen. Once the view exists, setupActivity registers the
 * back callback, applies the saved language, initializes the shared AdViewModel, starts ad loading
 * and registers the document picker. Ads flow from the remote config LiveData through
 * NativeAdManager's shared ad state into binding.frameContainer, and the adLoaded flag limits this
 * to one ad-state emission per load. A back press from the system or the toolbar first goes
 * through InterstitialAdManager, then navigates only if this fragment is still the current
 * destination.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.core.AnalyticsLogger.INSTANCE as EventLogger
import app.core.TinyDB
import app.ui.binding.ToolbarButtonBinding
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resources.R
import app.translation.viewmodel.AdViewModel

class DocumentUploadFragment : Fragment() {
    private val viewModel: AdViewModel by activityViewModel()
    private val prefs: TinyDB by inject()
    private lateinit var _binding: ToolbarButtonBinding
    private val binding get() = _binding
    /**
     * Set by showOrLoadAd on the first ad-state emission it sees, so later emissions are ignored.
     * loadNativeAds resets it to false.
     */
    private var adLoaded = false
    /**
     * Stays null until setupActivity registers it, and openFilePicker does nothing while it is
     * null.
     */
    private var documentPicker: ActivityResultLauncher<Intent>? = null
    /**
     * The system back dispatcher and the toolbar's navigation button share this one instance, so
     * both take the same interstitial-then-navigate path.
     */
    private val backCallback = DocumentUploadBackCallback(this)

    // Logic-only: no UI update
    private fun setupAds() {
        runIfFragmentActive { activity -> loadNativeAds(activity) }
    }

    private fun loadNativeAds( activity: FragmentActivity) {
        adLoaded = false
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Every new config emission calls loadAdItem again.
        RemoteAdConfig.documentUploadNativeAd.observe(viewLifecycleOwner) { adItem: NativeAdItem? ->
            loadAdItem(activity, adItem!!) // Pass the non-null item
        }
    }

    private fun loadAdItem(activity: FragmentActivity, adItem: NativeAdItem) {
        NativeAdManager.destroyAfterImpression()
        // When the item is disabled, no ad-state observer is added and the frame stays as
        // inflated.
        if (adItem.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { ad: NativeAd? ->
                showOrLoadAd(activity, adItem, ad)
            }
        }
    }

    private fun showOrLoadAd(activity: FragmentActivity, adItem: NativeAdItem, ad: NativeAd?) {
        // The ad-state LiveData may emit more than once. The flag makes sure only the first
        // emission places or requests an ad.
        if (adLoaded) return
        adLoaded = true
        // A non-null ad already held by the shared state is reused. Null starts a fresh request,
        // with callbacks for success and failure.
        if (ad != null) {
            Log.d("Ads_", "Ad already loaded for screen document_upload_native")
            NativeAdManager.preloadNativeAd(activity, ad, "document_upload_native", adItem, binding.frameContainer)
        } else {
            NativeAdManager.loadNativeAd(
                activity, adItem, "document_upload_native", binding.frameContainer,
                { loadedAd -> showAd(activity, adItem, loadedAd) },
                { error -> onAdFailed(error) }
            )
        }
    }

    private fun showAd(activity: FragmentActivity, adItem: NativeAdItem, ad: NativeAd) {
        NativeAdManager.preloadNativeAd(activity, ad, "document_upload_native", adItem, binding.frameContainer)
    }

    private fun onAdFailed(error: LoadAdError?) {
        // The detail is logged as "code : message". A null error gives "null : null".
        EventLogger.logSearch("document_upload_fragment_native_ad_track", "${error?.code} : ${error?.message}", "Call")
        // Hides the ad slot so that an empty container takes no space.
        makeGone(binding.frameContainer)
    }

    private fun setupActivity(activity: FragmentActivity) {
        // Because it is bound to viewLifecycleOwner, the callback is removed along with the view.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // "en" is used both when the key is missing and when getString returns null.
        setAppLanguage(activity, prefs.getString("languageCode", "en") ?: "en")
        viewModel.initialize()

        setupAds()

        // Register launcher
        documentPicker = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                // Navigation runs only while this fragment is the current destination, because
                // navigate throws if the action is not defined from the current destination.
                if (currentDestination != null && currentDestination.id == R.id.documentUploadFragment) {
                    // The picker's result Intent, which carries the chosen document, is passed as
                    // the destination's "intent" argument.
                    val directions = DocumentUploadFragmentDirections.actionWithIntent(result.data!!)
                    findNavController().navigate(directions)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.actionButton.setOnClickListener { onPickClick(it) }
    }

    private fun onBackClick(view: View) {
        // Calling the shared callback directly makes the toolbar arrow behave the same as a system
        // back press.
        backCallback.handleOnBackPressed() // Trigger custom back logic
    }

    private fun onPickClick(view: View) {
        openFilePicker()
    }

    private fun openFilePicker() {
        // Both the intent type and EXTRA_MIME_TYPES are PDF, so the picker offers only PDF
        // documents.
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // CATEGORY_OPENABLE limits results to documents that can be opened as a stream.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        documentPicker?.launch(intent)
    }

    private fun applyLanguage(activity: FragmentActivity) {
        setAppLanguage(activity, prefs.getString("languageCode", "en") ?: "en")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The language is applied before inflation so that the inflated views pick up its
        // resources.
        runIfFragmentActive { activity -> applyLanguage(activity) }
        // Axis 0 is MaterialSharedAxis.X. Enter uses forward = true and exit uses forward = false.
        setEnterTransition(MaterialSharedAxis(0, true)); setExitTransition(MaterialSharedAxis(0, false))
        _binding = ToolbarButtonBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The system bars are recolored on every resume, not just once at creation.
        activity?.setStatusBarColor2(R.color.systemBarColor)
        activity?.setNavigationBarColor2(R.color.systemBarColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity -> setupActivity(activity) }
    }

    /**
     * Passing true enables the callback from the start, so it intercepts every back press while
     * its owner's lifecycle is active.
     */
    private class DocumentUploadBackCallback(private val fragment: DocumentUploadFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { fragment.runIfFragmentActive { activity -> registerInterstitial(activity) } }

        private fun registerInterstitial(activity: FragmentActivity) {
            // The completion lambda receives isLoaded. showInterstitial navigates whatever its
            // value.
            InterstitialAdManager.showInterstitial(
                activity, RemoteAdConfig.getDocumentTranslatorBackInterstitial(), "document_translator_back_inter_key"
            ) { isLoaded -> showInterstitial(fragment, isLoaded) }
        }

        private fun showInterstitial(fragment: DocumentUploadFragment, isLoaded: Boolean) {
            // launchWhenResumed holds the navigation until the fragment is resumed again, so it
            // does not run while the fragment is paused behind a full-screen ad.
            fragment.lifecycleScope.launchWhenResumed {
                val navController = fragment.findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.documentUploadFragment) {
                    // When the "isSplash" argument is true, back moves forward to the translation
                    // screen with no intent. When it is false or missing, back pops to the
                    // previous destination.
                    if (fragment.arguments?.getBoolean("isSplash") == true)
                        fragment.findNavController().navigate(DocumentUploadFragmentDirections.actionWithoutIntent())
                    else
                        fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
