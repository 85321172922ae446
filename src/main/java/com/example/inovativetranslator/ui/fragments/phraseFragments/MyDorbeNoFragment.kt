package com.example.inovativetranslator.ui.fragments.phraseFragments

import adapters.CategoriesAdapter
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.entities.phraseModels.categories as QuestionListItem
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import core.AppData
import app.core.TinyDB
import app.ui.binding.ToolbarListBinding2
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.translation.viewmodel.AdViewModel
import app.translation.viewmodel.DorbeNoViewModel as ListViewModel

/**
 * Phrase-book category screen: lists categories from its own view model, shows two language flags
 * with a swap button, and puts interstitial and native ads in front of its navigation.
 * AppData.selectedIndex is shared state that counts item clicks between interstitials.
 */
class MyDorbeNoFragment : Fragment(), KoinComponent {

    /**
     * Assigned in onCreateView; any access before that throws, so every use sits in callbacks set
     * up after inflation.
     */
    private lateinit var binding: ToolbarListBinding2
    private val listViewModel: ListViewModel by viewModel()
    /**
     * Activity-scoped, so the same instance is shared with other fragments hosted by this
     * activity.
     */
    private val adViewModel: AdViewModel by activityViewModel()
    private val preferences: TinyDB by inject()

    // Makes sure the native ad is shown or requested only once per observation
    private var adRequested = false

    /**
     * Created enabled, so it takes over system back while registered; it is registered against the
     * view lifecycle in setupScreen.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The interstitial callback's argument is ignored: the pop follows whether or not an
            // ad was shown.
            runIfFragmentActive { activity ->
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.dorbeNoBackInterstitial,
                    "phrase_book_back_inter_key"
                ) { _ ->
                    this@MyDorbeNoFragment.lifecycleScope.launchWhenResumed {
                        // Waits until resumed, then pops only if this screen is still current, so
                        // a late ad callback cannot pop a screen the user has since moved to.
                        val currentDestination = this@MyDorbeNoFragment.findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.myDorbeNoFragment) {
                            this@MyDorbeNoFragment.findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun observeAdItem(activity: FragmentActivity) {
        // Resetting here lets the native ad be shown or requested again each time the view is set
        // up.
        adRequested = false

        RemoteAdConfig.dorbeNoNativeAd.observe(viewLifecycleOwner, Observer { item ->
            loadAdIfEnabled(activity, item)
        })
    }

    private fun loadAdIfEnabled(
        activity: FragmentActivity,
        item: NativeAdItem
    ) {
        // Runs on every emission of the ad config, before the enabled check.
        NativeAdManager.destroyAfterImpression()

        // When the item is disabled no ad state is observed and the container is left untouched.
        if (item.enabled) {
            NativeAdManager.adStateLiveData
                .observe(viewLifecycleOwner, Observer { preloadedAd ->
                    showOrLoadNativeAd(activity, item, preloadedAd)
                })
        }
    }

    private fun showOrLoadNativeAd(
        activity: FragmentActivity,
        item: NativeAdItem,
        preloadedAd: NativeAd?
    ) {
        // Later emissions of the ad state are ignored after the first one, until observeAdItem
        // resets the flag.
        if (adRequested) return
        adRequested = true

        // A ready ad is placed straight into the container; otherwise a fresh load is started,
        // with success and failure handled by showLoadedAd and onAdFailed.
        if (preloadedAd != null) {
            Log.d("Ads_", "Ad already loaded for screen phrase_book_native")

            NativeAdManager.preloadNativeAd(
                activity,
                preloadedAd,
                "phrase_book_native",
                item,
                binding.container
            )
        } else {
            NativeAdManager.loadNativeAd(
                activity,
                item,
                "phrase_book_native",
                binding.container,
                { ad ->
                    showLoadedAd(activity, item, ad)
                },
                { err ->
                    onAdFailed(err)
                }
            )
        }
    }

    private fun showLoadedAd(
        activity: FragmentActivity,
        item: NativeAdItem,
        ad: NativeAd
    ) {
        NativeAdManager.preloadNativeAd(
            activity,
            ad,
            "phrase_book_native",
            item,
            binding.container
        )
    }

    private fun onAdFailed(e: LoadAdError?) {
        // A null error gives both parts as null, so the logged text reads "null : null".
        val code = e?.code
        val message = e?.message

        AnalyticsLogger.logSearch(
            "phrase_book_fragment_native_ad_track",
            "$code : $message",
            "Call"
        )

        // Hides the ad slot so a failed load leaves no empty space.
        binding.container.makeGone()
    }

    private fun applyAppLanguage(activity: FragmentActivity) {
        // Falls back to "en" both when the key is absent and when the stored value is null.
        val code = preferences.getString("languageCode", "en") ?: "en"
        activity.setAppLanguage(code)
    }

    private fun setupScreen(activity: FragmentActivity) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        adViewModel.refresh()
        subscribeAdItems()

        reloadFlags()

        // Tied to the view: the list it fills goes with the view.
        listViewModel.categories.observe(
            viewLifecycleOwner,
            Observer { categories ->
                setupRecycler(activity, categories)
            }
        )

        // Toolbar navigation, language flag and swap button clicks
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // Header and footer flags open the language picker with 1 or 2, telling it which side is
        // being chosen.
        binding.headerImage.setOnClickListener { onCategoryOneClick(it) }
        binding.footerImage.setOnClickListener { onCategoryTwoClick(it) }
        binding.emptyIcon.setOnClickListener { onSwapLanguagesClick(it) }
    }

    private fun setupRecycler(activity: FragmentActivity, list: List<QuestionListItem>) {
        // Each categories emission builds a new adapter and layout manager, replacing the previous
        // list.
        val adapter = CategoriesAdapter(
            activity,
            list,
            listViewModel,
            viewLifecycleOwner
        ) { index ->
            onItemClick(activity, index)
        }

        // The clicked position is passed on to the phrases screen.
        binding.list.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
    }

    private fun onItemClick(activity: FragmentActivity, index: Int) {
        // Every time the click counter reaches the configured gap an interstitial is shown first
        if (AppData.selectedIndex >= RemoteAdConfig.gapDorbeNo) {
            // Example with a gap of 3: the first three clicks take the else branch and raise the
            // counter from 0 to 3; the fourth click sees 3 >= 3, shows the ad, then resets the
            // counter to 0 and navigates.
            InterstitialAdManager.showInterstitial(
                activity,
                RemoteAdConfig.dorbeNoItemInterstitial,
                "phrase_book_item_inter_key"
            ) { _ ->
                this@MyDorbeNoFragment.lifecycleScope.launchWhenResumed {
                    val currentDestination = this@MyDorbeNoFragment.findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.myDorbeNoFragment) {
                        // The counter is reset only when navigation actually happens; if the
                        // screen changed meanwhile, the next click shows an interstitial again.
                        AppData.selectedIndex = 0
                        this@MyDorbeNoFragment.findNavController().navigate(
                            MyDorbeNoFragmentDirections.actionToPhrases(index)
                        )
                    }
                }
            }
        } else {
            val currentDestination = findNavController().currentDestination
            // Guarding on the current destination stops a fast double tap from firing the action a
            // second time from the phrases screen, where the action would not be found.
            if (currentDestination != null && currentDestination.id == R.id.myDorbeNoFragment) {
                AppData.selectedIndex++
                findNavController().navigate(
                    MyDorbeNoFragmentDirections.actionToPhrases(index)
                )
            }
        }
    }

    private fun subscribeAdItems() {
        runIfFragmentActive { activity ->
            observeAdItem(activity)
        }
    }

    private fun onBackClick(view: View) {
        // The toolbar arrow takes the same interstitial-then-pop path as system back.
        backPressCallback.handleOnBackPressed()
    }

    private fun onCategoryOneClick(view: View) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.myDorbeNoFragment) {
            findNavController().navigate(
                MyDorbeNoFragmentDirections.actionToLanguages(1)
            )
        }
    }

    private fun onCategoryTwoClick(view: View) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.myDorbeNoFragment) {
            findNavController().navigate(
                MyDorbeNoFragmentDirections.actionToLanguages(2)
            )
        }
    }

    private fun onSwapLanguagesClick(view: View) {
        // Clickability is turned off and back on within the same synchronous call.
        binding.emptyIcon.isClickable = false

        // Defaults apply when nothing is stored, so on the first swap "es_ES" is written as input
        // and "en_US" as output.
        val inputLanguage = preferences.getString("inputText", "en_US")
        val outputLanguage = preferences.getString("outputText", "es_ES")

        preferences.putString2("inputText", outputLanguage)
        preferences.putString2("outputText", inputLanguage)

        binding.emptyIcon.isClickable = true

        // Redraws both flags from the values just written.
        reloadFlags()
    }

    private fun reloadFlags() {
        runIfFragmentActive { activity ->
            updateFlags(activity)
        }
    }

    private fun updateFlags(activity: FragmentActivity) {
        val inputLang = preferences.getString("inputText", "en_US")
        val outputLang = preferences.getString("outputText", "es_ES")

        // A code that is missing from languageLabelIds shows the default flag for its side instead
        // of failing.
        val inputFlagId = AppData.languageLabelIds[inputLang] ?: R.drawable.default_input_flag
        val outputFlagId = AppData.languageLabelIds[outputLang] ?: R.drawable.default_output_flag

        binding.headerImage.setImageResource(inputFlagId)
        binding.footerImage.setImageResource(outputFlagId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The stored language is applied before the layout is inflated below.
        runIfFragmentActive { activity ->
            applyAppLanguage(activity)
        }

        // Enter moves forward and exit moves backward along the same shared axis.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)

        binding = ToolbarListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Reapplied on every start, including when returning to this screen from another.
        activity?.setStatusBarColor2(R.color.phrase_book_status_bar)
        activity?.setNavigationBarColor2(R.color.phrase_book_navigation_bar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All wiring happens only once the view exists, because setupScreen uses binding and
        // viewLifecycleOwner.
        runIfFragmentActive { activity ->
            setupScreen(activity)
        }
    }
}
