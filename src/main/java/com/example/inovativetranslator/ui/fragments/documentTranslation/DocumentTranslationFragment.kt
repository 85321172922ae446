/*
 * Shows the name and size of one document taken from the navigation arguments' intent, lets the
 * user pick or swap source and target languages, and starts either a preview or a translation of
 * that document. Lifecycle callbacks and click listeners pass through thin instance wrappers into
 * companion functions that receive the fragment as self plus the host activity, each call going
 * through runIfFragmentActive. Per-screen state (binding, selectedFile, languageListExpanded,
 * adShown) lives on the fragment, while language choices live in an activity-scoped
 * TranslationViewModel2. onCreateView must run first, because setup and ad loading both use
 * binding and viewLifecycleOwner.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import android.net.Uri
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
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ui.binding.DetailScreenBinding
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.formatFileSize
import app.media.getFileInfo
import app.media.makeGone
import app.media.makeInvisible
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.show2
import app.media.tintButton
import navargs.DocumentTranslationFragmentArgs
import resources.ColorIds
import app.resources.ResourceIds
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.TranslationViewModel2
import com.example.inovativetranslator.models.FileInfoModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.transition.MaterialSharedAxis as b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DocumentTranslationFragment : Fragment() {
    /**
     * Drives only the arrow's rotation; the languages are swapped on every tap whatever this flag
     * holds.
     */
    private  var languageListExpanded = false
    // Set once the native ad has been handled for the current ad config
    private var adShown = false
    internal lateinit var binding: DetailScreenBinding

    private val preferences: TinyDB by inject()

    private val navArgs: DocumentTranslationFragmentArgs by navArgs()

    /**
     * Both view models are scoped to the activity through Koin, so values that other fragments of
     * the same activity set on them are visible here.
     */
    private val adHelper: AdViewModel by activityViewModel()
    private val translationViewModel: TranslationViewModel2 by activityViewModel()
    /**
     * Replaced in setupDocumentScreen only when the intent carries a data uri; otherwise the
     * header is filled from this default.
     */
    private var selectedFile = FileInfoModel("", 0L)

    private fun setupAds() {
        runIfFragmentActive { activity ->
            loadAdConfig(this, activity)
        }
    }

    private fun requestTranslation(pdfUri: Uri) {
        runIfFragmentActive { activity ->
            runTranslation(this, pdfUri, activity)
        }
    }

    private fun openPreview(uri: Uri) {
        runIfFragmentActive { activity ->
            launchPreviewNavigation(this, uri, activity)
        }
    }

    /**
     * Enabled from creation. It pops only while this fragment is the current destination, so a
     * second press during a navigation already under way does nothing.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive {
                findNavController().currentDestination?.also { current ->
                    if (current.id == ResourceIds.documentTranslationFragment) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The stored language is applied before the binding is inflated below.
        runIfFragmentActive { activity ->
            applyLanguageSetting(this, activity)
        }

        // Fragment transitions
        setEnterTransition(b_2(0, true))
        // Enter and exit use the same shared-axis transition, created with forward set to true and
        // false respectively.
        setExitTransition(b_2(0, false))

        binding = DetailScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so the colors are restored when the user returns from another
        // screen.
        activity?.setStatusBarColor2(ColorIds.primaryColor)
        activity?.setNavigationBarColor2(ColorIds.primaryColor)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupDocumentScreen(this, activity)
        }
    }

    companion object {
        private fun runTranslation(self: DocumentTranslationFragment, uri: Uri, activity: FragmentActivity) {
            // Launched in the view's lifecycle scope, so the work is cancelled if the view is
            // destroyed before it finishes.
            self.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                extractPdfText(activity, uri, self)
            }

        }

        private fun applyLanguageSetting(self: DocumentTranslationFragment, activity: FragmentActivity) {
            // Falls back to "en" both when the key is missing and when getString returns null.
            val code = self.preferences.getString("languageCode", "en")
            activity.setAppLanguage(code ?: "en")

        }

        private fun setupDocumentScreen(self: DocumentTranslationFragment, activity: FragmentActivity) {
            // Handle back press
            activity.onBackPressedDispatcher.addCallback(
                self.viewLifecycleOwner, self.backPressCallback
            )

            // The ad helper is prepared before setupAds starts observing the ad config.
            self.adHelper.prepare()
            self.setupAds()

            // When this is null, the preview and translate buttons below do nothing, since both
            // act only inside sentData?.let.
            val sentData = self.navArgs.intent.data
            if (sentData != null) {
                self.selectedFile = activity.getFileInfo(sentData)
                Log.d("DocumentTranslationLogs___", "File Name: ${self.selectedFile.name}, Size: ${self.selectedFile.size} bytes")
            } else {
                Log.e("DocumentTranslationLogs___", "Uri is null!")
            }
            self.binding.firstText.isSelected = true
            self.binding.firstText.text = self.selectedFile.name
            self.binding.secondText.text = self.selectedFile.size?.formatFileSize().toString()
            self.binding.thirdText.isSelected = true
            self.binding.fourthText.isSelected = true

            self.binding.firstButton.isSelected = true
            self.binding.secondButton.isSelected = true


            // Default click logic
            self.binding.toolbar.setNavigationOnClickListener {
                self.backPressCallback.handleOnBackPressed()
            }
            // The source and target labels open the same picker with arguments 1 and 2. After the
            // first navigate, the destination check fails, so a quick double tap navigates only
            // once.
            self.binding.thirdText.setOnClickListener {
                self.findNavController().currentDestination?.also { current ->
                    if (current.id == ResourceIds.documentTranslationFragment) {
                        self.findNavController()
                            .navigate(DocumentTranslationFragmentDirections.actions.toTranslationLanguageFragment(1))
                    }
                }
            }

            self.binding.fourthText.setOnClickListener {
                self.findNavController().currentDestination?.also { current ->
                    if (current.id == ResourceIds.documentTranslationFragment) {
                        self.findNavController()
                            .navigate(DocumentTranslationFragmentDirections.actions.toTranslationLanguageFragment(2))
                    }
                }
            }

            // Each tap flips the arrow between 180 and 0 degrees and swaps the languages. The
            // LiveData observers below then rewrite both labels.
            self.binding.secondImage.setOnClickListener {
                if (!self.languageListExpanded) {
                    self.languageListExpanded = true
                    self.binding.secondImage.animate().rotation(180f).start()
                } else {
                    self.languageListExpanded = false
                    self.binding.secondImage.animate().rotation(0f).start()
                }
                self.translationViewModel.swapLanguages()
            }

            // Preview hides its own button, shows a spinner and disables the other two buttons, so
            // neither can start while the preview is being prepared.
            self.binding.firstButton.setOnClickListener {
                sentData?.let { uri ->
                    self.binding.firstButton.makeInvisible()
                    self.binding.firstProgress.show2()
                    self.binding.secondButton.tintButton(ColorIds.tintColor, activity)
                    self.binding.secondButton.isEnabled = false
                    self.binding.thirdButton.isEnabled = false
                    self.openPreview(uri)
                }
            }

            self.binding.secondButton.setOnClickListener {
                self.backPressCallback.handleOnBackPressed()
            }

            // Translate disables every other control, including both language labels and the swap
            // arrow, so the languages cannot change once translation has started.
            self.binding.thirdButton.setOnClickListener {
                sentData?.let { uri ->
                    self.binding.thirdButton.makeInvisible()
                    self.binding.secondProgress.show2()
                    self.binding.firstButton.tintButton(ColorIds.tintColor, activity)
                    self.binding.firstButton.isEnabled = false
                    self.binding.secondButton.tintButton(ColorIds.tintColor, activity)
                    self.binding.secondButton.isEnabled = false
                    self.binding.thirdText.isEnabled = false
                    self.binding.fourthText.isEnabled = false
                    self.binding.secondImage.isEnabled = false
                    self.requestTranslation(uri)
                }
            }



            // Saved languages are reloaded before the observers are attached, which then receive
            // the latest values once the view is started.
            self.translationViewModel.reloadSavedLanguages()

            // Observe source language (input)
            self.translationViewModel.inputLanguage.observe(self.viewLifecycleOwner) { source ->
                source?.let {
                    val countryName = source.countryName
                    // Keeps only the text before the first parenthesis, for example "Chinese
                    // (Simplified)" becomes "Chinese"; names without one are shown unchanged.
                    val cleanName = if (countryName.contains("(")) {
                        countryName.split("(")[0].trim()
                    } else {
                        countryName
                    }
                    self.binding.thirdText.text = cleanName
                }
            }

            // Observe target language (output)
            self.translationViewModel.outputLanguage.observe(self.viewLifecycleOwner) { target ->
                target?.let {
                    val countryName = target.countryName
                    // Same trimming as for the source label, applied to the target label.
                    val cleanName = if (countryName.contains("(")) {
                        countryName.split("(")[0].trim()
                    } else {
                        countryName
                    }
                    self.binding.fourthText.text = cleanName
                }
            }

        }

        private fun loadAdConfig(self: DocumentTranslationFragment, activity: FragmentActivity) {
            // Reset for each call, so one ad is handled per setup of the view.
            self.adShown = false

            // On each config emission, the previous native ad is released after its impression. A
            // disabled config leaves the frame as it is.
            RemoteAdConfig.documentTranslatorNativeAd.observe(self.viewLifecycleOwner) { adItem ->
                NativeAdManager.destroyAfterImpression()

                if (adItem.enabled) {
                    NativeAdManager.adStateLiveData.observe(self.viewLifecycleOwner) { preloadedAd ->
                        if (self.adShown) return@observe
                        self.adShown = true

                        // An ad that was already loaded is placed straight into the frame.
                        // Otherwise a new one is requested, and its success callback places it the
                        // same way.
                        if (preloadedAd != null) {
                            Log.d("Ads_", "Ad already loaded for screen document_translator_native")
                            NativeAdManager.preloadNativeAd(
                                activity,
                                preloadedAd,
                                "document_translator_native",
                                adItem,
                                self.binding.frameLayout
                            )
                        } else {
                            NativeAdManager.loadNativeAd(
                                activity,
                                adItem,
                                "document_translator_native",
                                self.binding.frameLayout,
                                { ad ->
                                    NativeAdManager.preloadNativeAd(
                                        activity,
                                        ad,
                                        "document_translator_native",
                                        adItem,
                                        self.binding.frameLayout
                                    )
                                },
                                { adError: LoadAdError? ->
                                    val errorCode = adError?.code
                                    val errorMsg = adError?.message
                                    // A null error is logged as "null : null", since both values
                                    // fall back to null inside the template.
                                    AnalyticsLogger.logSearch("document_translate_frag_native_ad_track","$errorCode : $errorMsg","Call")
                                    // On failure the ad frame is removed from the layout, so it
                                    // takes no space.
                                    self.binding.frameLayout.makeGone()
                                }
                            )
                        }
                    }
                }
            }

        }

        private fun launchPreviewNavigation(self: DocumentTranslationFragment, uri: Uri, activity: FragmentActivity) {
            // Navigation waits until handleSelectedDocument has returned inside this coroutine.
            self.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                self.handleSelectedDocument(activity, uri, self)
                withContext(Dispatchers.Main) {
                    navigateToPreview(self, uri)
                }
            }
        }

        /**
         * The uri is passed as a string argument. As with the other navigations, it navigates only
         * while this fragment is still the current destination.
         */
        private fun navigateToPreview(self: DocumentTranslationFragment, uri: Uri) {
            self.findNavController().currentDestination?.also { current ->
                if (current.id == ResourceIds.documentTranslationFragment) {
                    val uriString = uri.toString()
                    self.findNavController().navigate(
                        DocumentTranslationFragmentDirections.actions.toPdfFragment(uriString)
                    )
                }
            }
        }
    }
}
