/*
 * Shows the PDF whose URI arrives as the pdfUri navigation argument as swipeable pages, and can
 * turn the current page into text and send it to a translation screen. onCreateView applies the
 * stored language and inflates the layout. onViewCreated then builds the page adapter, and the
 * adapter's ready callback attaches it to the pager and enables the buttons. Back and Translate
 * both run through an interstitial whose callback acts only once the fragment is resumed and still
 * the current destination. The adapter is closed in onDestroyView and reopened in onResume, while
 * native ads are observed into binding.container or the container is hidden.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import adapters.PdfPageAdapter as PdfPagerAdapter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import ui.speech.SpeechOverlay as SpeechSheet
import app.media.getDisplayName
import app.media.makeGone
import app.media.recognizeText
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.show2
import app.media.showToastWithDefaults
import app.resources.ColorResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.ui.binding.GoToPageDialogBinding
import app.ui.binding.ToolbarPagerBinding
import args.PdfViewModel
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class PdfFragment : Fragment() {

    /**
     * Null until setupViews builds it, so earlier ?. calls do nothing; the pager only receives it
     * in onPdfRenderReady.
     */
    private var pagerAdapter: PdfPagerAdapter? = null
    private lateinit var binding: ToolbarPagerBinding
    private val preferences: TinyDB by inject()
    /**
     * Supplies the pdfUri string that setupViews parses into a Uri.
     */
    private val viewModel: PdfViewModel by navArgs()
    /**
     * Scoped to the host activity, so the same AdViewModel instance is shared with other fragments
     * of that activity.
     */
    private val adViewModel: AdViewModel by activityViewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive { activity ->
            applyAppLanguage(activity)
        }
        // Axis 0 is the X axis; enter moves forward and exit moves backward.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)

        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            setupViews(activity)
        }
    }

    /**
     * Falls back to "en" both when nothing is stored and when getString returns null.
     */
    private fun applyAppLanguage(activity: FragmentActivity) =

        activity.setAppLanguage(preferences.getString("languageCode", "en")?:"en")


    private fun setupViews(activity: FragmentActivity) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again
        // for a new view.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // Does nothing on the first pass, because pagerAdapter is still null; it only acts on an
        // adapter left from an earlier view.
        pagerAdapter?.reopen()
        adViewModel.refreshAds()
        requestNativeAds()
        val uri = Uri.parse(viewModel.pdfUri)

        binding.toolbar.title = uri.getDisplayName(activity)
        // Keeps three pages on each side of the current one attached.
        binding.pager.offscreenPageLimit = 3
        // The pager gets no adapter until the adapter calls this lambda, so page count and bitmaps
        // are not read early.
        pagerAdapter = PdfPagerAdapter(activity,uri) {
            onPdfRenderReady()
        }


        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first page (position 0) shows "1".
                binding.subtitleView.text = String.format(Locale.getDefault(), "%d", position + 1)
            }
        })

        // Set by hand because onPageSelected does not fire for the initial page.
        binding.subtitleView.text = "1"



        binding.toolbar.setNavigationOnClickListener { onToolbarBackClick() }

        binding.button.setOnClickListener { onPageNumberClick() }

        binding.secondButton.setOnClickListener {
            onTranslateClick(activity)
        }
    }

    /**
     * Routes toolbar navigation through the same callback as system back, so both release the
     * adapter and show the interstitial.
     */
    private  fun onToolbarBackClick() = backPressCallback.handleOnBackPressed()

    /**
     * Enabling the buttons here means they act only after the adapter is attached, which
     * goToEnteredPage relies on when it casts binding.pager.adapter.
     */
    private fun onPdfRenderReady() {
        binding.pager.adapter = pagerAdapter
        binding.progressBar.makeGone()
        binding.titleView.makeGone()
        binding.pager.show2()
        binding.button.isEnabled = true
        binding.secondButton.isEnabled = true
    }

    /**
     * The buttons are disabled and the adapter released before the ad so nothing is tapped during
     * it. The callback ignores success and always navigates up. launchWhenResumed waits until the
     * ad closes and the fragment resumes. The destination check keeps a second or late call from
     * popping another screen.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                runIfFragmentActive { activity ->
                    binding.button.isEnabled = false
                    binding.secondButton.isEnabled = false
                    pagerAdapter?.release()
                    val adManager = InterstitialAdManager
                    adManager.showInterstitial(
                        activity, RemoteAdConfig.pdfBackInterstitial, "pdf_back_inter_key"
                    ) { success ->
                        lifecycleScope.launchWhenResumed {
                            val current = findNavController().currentDestination
                            if (current != null && current.id == ResourceIds.PDF_FRAGMENT) {
                                findNavController().navigateUp()
                            }
                        }

                    }
                }
            }
        }

    private fun onPageNumberClick() = showGoToPageDialog()

    /**
     * Locks the screen before the ad: both buttons disabled, pager dimmed to half alpha and the
     * loader shown. These stay locked until navigation or until the catch block restores them.
     */
    private fun onTranslateClick(activity: FragmentActivity) {
        binding.secondButton.isEnabled = false
        binding.secondButton.setBackgroundColor(
            ContextCompat.getColor(
                activity, ColorResources.SECONDARY_BUTTON
            )
        )
        binding.button.isEnabled = false
        binding.pager.isEnabled = false
        binding.pager.alpha = 0.5f
        binding.progressBar.show2()
        binding.titleView.show2()
        val adManager = InterstitialAdManager
        adManager.showInterstitial(
            activity, RemoteAdConfig.pdfTranslateInterstitial, "pdf_translate_inter_key"
        ) { adShown ->
            onTranslateAdDismissed(activity, adShown)
        }
    }

    /**
     * adShown is not read, so the flow continues whether or not an ad appeared. After resume, the
     * current page's bitmap is run through text recognition. A null adapter or bitmap yields empty
     * text through orEmpty, and navigation passes "FAVORITE" with that text. Nothing is re-enabled
     * on success.
     */
    private fun onTranslateAdDismissed(activity: FragmentActivity, adShown: Boolean) {
        lifecycleScope.launchWhenResumed {
            try {
                val bitmap = pagerAdapter?.getPageBitmap(binding.pager.currentItem)
                val recognizedText = bitmap?.recognizeText(activity).orEmpty()
                val current = findNavController().currentDestination
                if (current != null && current.id == ResourceIds.PDF_FRAGMENT) {
                    findNavController().navigate(
                        PdfFragmentDirections.actions.toMyTranslateFragment(
                            "FAVORITE", recognizedText
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure is logged, and the buttons, pager and loader are restored.
                Log.d("PDFException___", "Translate exception caught: ${e.message}")
                binding.button.isEnabled = true
                binding.secondButton.isEnabled = true
                binding.pager.isEnabled = true
                binding.pager.alpha = 1f
                binding.progressBar.makeGone()
                binding.titleView.makeGone()
            }
        }
    }


    private fun showGoToPageDialog() {
        runIfFragmentActive { activity ->
            buildGoToPageDialog(activity)
        }
    }

    /**
     * The dialog appears only if SpeechSheet.find returns a sheet; otherwise nothing is shown. Its
     * dismiss callback is doNothing.
     */
    private fun buildGoToPageDialog(activity: FragmentActivity) {
        val inflater = LayoutInflater.from(activity)
        val dialogBinding = GoToPageDialogBinding.inflate(inflater)

        dialogBinding.pageInput.requestFocus()

        dialogBinding.okButton.setOnClickListener { goToEnteredPage(dialogBinding, activity) }

        dialogBinding.cancelButton.setOnClickListener { dismissGoToPageDialog(activity) }


        SpeechSheet.find(activity)?.let { sheet ->
            sheet.attach(
                view = dialogBinding.root, cancelable = true
            ) {
                doNothing()
            }?.show()
        }


    }

    /**
     * Converts one-based input to a zero-based index. On a 10-page PDF, entering 5 sets
     * currentItem to 4, while 0 or 11 shows the out-of-range toast and empty input shows the
     * enter-number toast.
     */
    private fun goToEnteredPage(dialogBinding: GoToPageDialogBinding, activity: FragmentActivity) {
        val enteredText = dialogBinding.pageInput.text.toString()

        if (enteredText.isNotEmpty()) {
            val pageNumber = enteredText.toInt()
            val pdfPagerAdapter = binding.pager.adapter as PdfPagerAdapter

            if (pageNumber < 1 || pageNumber > pdfPagerAdapter.count) {
                activity.showToastWithDefaults(getString(StringResources.PAGE_OUT_OF_RANGE))
            } else {
                val index = pageNumber - 1
                binding.pager.currentItem = index
                // Runs in the view lifecycle scope, so the prefetch is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                        pagerAdapter?.prefetchNeighbors(index)
                }

                // Only a valid page closes the dialog; on either toast it stays open for another
                // try.
                SpeechSheet.find(activity)?.dismiss()
            }
        } else {
            activity.showToastWithDefaults(getString(StringResources.ENTER_PAGE_NUMBER))
        }
    }

    private fun dismissGoToPageDialog(activity: FragmentActivity) {
        SpeechSheet.find(activity)?.dismiss()
    }


    private fun doNothing() {}


    private fun requestNativeAds() {
        runIfFragmentActive { activity ->
            observeNativeAds(activity)
        }
    }

    private fun observeNativeAds(activity: FragmentActivity) {
        // Each emission of the remote native-ad setting is handled while the view is alive.
        RemoteAdConfig.pdfScreenNativeAd.observe(viewLifecycleOwner) { nativeAdItem ->
            onNativeAdItem(activity,nativeAdItem)
        }
    }

    private fun onNativeAdItem(  activity: FragmentActivity,nativeAdItem: NativeAdItem) {
        // Called before the enabled check, so it runs on every emission, even when the ad is
        // disabled.
        NativeAdManager.destroyAfterImpression()
        if (nativeAdItem.enabled) {
            NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { preloadedAd ->
                bindNativeAd(activity, nativeAdItem, preloadedAd)
            }

        }
    }

    /**
     * An ad already held in adStateLiveData is bound directly. Null starts a fresh load whose
     * success binds the same way through bindLoadedNativeAd and whose failure goes to
     * onNativeAdFailed.
     */
    private fun bindNativeAd(activity: FragmentActivity,nativeAdItem: NativeAdItem,preloadedAd: NativeAd?){
        if (preloadedAd != null) {
            Log.d("Ads_", "Ad already loaded for screen pdf_screen_native")
            NativeAdManager.preloadNativeAd(
                activity,
                preloadedAd,
                "pdf_screen_native",
                nativeAdItem,
                binding.container
            )
        }else{
            NativeAdManager.loadNativeAd(activity,
                nativeAdItem,
                "pdf_screen_native",
                binding.container,
                { nativeAd ->
                    bindLoadedNativeAd(activity, nativeAdItem, nativeAd)
                },
                { error -> onNativeAdFailed(error)}
            )
        }
    }

    private fun bindLoadedNativeAd(activity: FragmentActivity,nativeAdItem: NativeAdItem,nativeAd: NativeAd){
        NativeAdManager.preloadNativeAd(activity,
            nativeAd,
            "pdf_screen_native",
            nativeAdItem,
            binding.container
        )
    }

    /**
     * With a null error both fields print as "null"; the container is hidden so no empty slot
     * remains.
     */
    private fun onNativeAdFailed(error: LoadAdError?) {
        AnalyticsLogger.logSearch(
            "pdf_fragment_native_ad_track",
            "${error?.code} : ${error?.message}",
            "Call"
        )

        binding.container.makeGone()
    }

    /**
     * The adapter is closed but the field is kept, so onResume can reopen the same instance.
     */
    override fun onDestroyView() {
        pagerAdapter?.let { adapter ->
            adapter.close()
        }
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // The renderer is closed when the view is destroyed; reopen it on return.
        pagerAdapter?.let {adapter ->
            if (adapter.isClosed()){
                // Checked first so an adapter that is still open is not reopened on every resume.
                pagerAdapter?.reopen()
            }
        }
    }

    /**
     * Recolored on each start, so the system bars are reset when the user returns from another
     * screen.
     */
    override fun onStart() {
        super.onStart()
        activity?.setStatusBarColor2(ColorResources.SYSTEM_BARS)
        activity?.setNavigationBarColor2(ColorResources.SYSTEM_BARS)
    }



}
