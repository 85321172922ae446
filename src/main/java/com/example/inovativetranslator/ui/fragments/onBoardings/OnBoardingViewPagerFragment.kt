/*
 * Runs a three-page onboarding pager with a native ad slot in binding.container. onViewCreated
 * calls setupViewPager, which registers the back handler, asks the shared AdViewModel to load ads,
 * starts observing the remote ad config, and fills the adapter with three page fragments. Each
 * page receives this fragment as its ViewPagerNavigator, so it can move the pager through
 * navigateToNextFragment. The ad path runs from the config item to showAdIfEnabled, then to
 * NativeAdManager's ad state, then to showOrRequestAd. The adLoaded flag lets only the first state
 * emission place an ad.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings

import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.adModels.NativeAdItem
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.ads.NativeAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.translation.viewmodel.AdViewModel
import app.ui.binding.PagerBinding
import adapters.LanguagePagerAdapter
import onboarding.FirstOnboardingFragment
import onboarding.SecondOnboardingFragment
import org.koin.android.ext.android.get

class OnBoardingViewPagerFragment : Fragment(), ViewPagerNavigator {

    private lateinit var pagerAdapter: LanguagePagerAdapter
    private lateinit var firstPageFragment: FirstOnboardingFragment
    private lateinit var secondPageFragment: SecondOnboardingFragment
    private lateinit var thirdPageFragment: OnBoardingThirdFragment
    
    /**
     * Inflated lazily from this fragment's layoutInflater, so the same binding object is returned
     * on every access within one fragment instance.
     */
    private val binding by lazy { PagerBinding.inflate(layoutInflater) }
    private val viewModel by activityViewModel<AdViewModel>()

    /**
     * Shared by observeAdItems, which resets it, and showOrRequestAd, which sets it, so repeated
     * LiveData emissions do not load or attach a second ad.
     */
    private var adLoaded = false

    private val preferences by lazy { get<TinyDB>() }
    private fun applySavedLanguage(activity: FragmentActivity) {
        // Retrieve the saved language code; default to "en" (English) if not set.
        val savedLanguageCode = preferences.getString("languageCode", "en") ?: "en"
        // Set the app’s locale based on the saved language code.
        activity.setAppLanguage(savedLanguageCode)
    }

    private fun setupViewPager(activity: FragmentActivity) {
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        viewModel.loadAds()
        observeActivity()

        pagerAdapter = LanguagePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // Keeps one neighbouring page alive on each side, and the pager does not restore its own
        // saved state.
        binding.pager.offscreenPageLimit = 1
        binding.pager.isSaveEnabled = false

        firstPageFragment = FirstOnboardingFragment(this)
        secondPageFragment = SecondOnboardingFragment(this)
        thirdPageFragment = OnBoardingThirdFragment(this)

        val fragmentList = listOf<Fragment>(firstPageFragment, secondPageFragment, thirdPageFragment)

        // Page titles are the one-based position as text, so index 0 becomes "1" and index 2
        // becomes "3".
        fragmentList.forEachIndexed { index, fragment -> pagerAdapter.addFragment(fragment, (index + 1).toString()) }

        binding.pager.adapter = pagerAdapter
    }

    private fun observeActivity() {
        runIfFragmentActive { activity -> observeAdItems(activity) }
    }

    private fun observeAdItems(activity: FragmentActivity) {
        // Reset so that observation after the view is recreated can place an ad again.
        adLoaded = false
        RemoteAdConfig.onboarding1NativeAd.observe(viewLifecycleOwner) { showAdIfEnabled(activity, it) }
    }

    private fun showAdIfEnabled(activity: FragmentActivity, item: NativeAdItem) {
        // This runs for every config emission before the enabled check, so a disabled item still
        // triggers destroyAfterImpression.
        NativeAdManager.destroyAfterImpression()

        if (!item.enabled) return

        // Every enabled config emission registers another observer on the manager's ad state, and
        // adLoaded keeps only the first call effective.
        NativeAdManager.adStateLiveData.observe(viewLifecycleOwner) { ad: NativeAd? ->
            showOrRequestAd(activity, item, ad)
        }
    }

    private fun showOrRequestAd(activity: FragmentActivity, item: NativeAdItem, ad: NativeAd?) {
        val screenId = "onboarding_1_native"

        // The first emission wins, so a later non-null ad is ignored while the flag stays set.
        if (adLoaded) return
        adLoaded = true

        // A non-null state means an ad is already available and is shown directly; otherwise one
        // is requested and shown in the success callback.
        if (ad != null) {
            Log.d("Ads_", "Ad already loaded for screen $screenId")
            NativeAdManager.preloadNativeAd(activity, ad, screenId, item, binding.container)
        } else {
            NativeAdManager.loadNativeAd(activity, item, screenId, binding.container, { ad ->
                NativeAdManager.preloadNativeAd(activity, ad, screenId, item, binding.container)
            }, { error ->
                val errorCode = error?.code
                val message = error?.message
                // The failure is logged as "code : message", which becomes "null : null" when
                // error is null. The container is then hidden so no empty ad slot remains.
                AnalyticsLogger.logSearch("on_boarding_vp_fragment_native_ad_track", "$errorCode : $message", "Call")
                binding.container.makeGone()
            })
        }
    }

    /** Navigation Callbacks */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Navigating only from this destination avoids calling an action that the current
            // destination does not have, for example during a transition.
            if (findNavController().currentDestination?.id == R.id.onBoardingViewpagerFragment) {
                findNavController().navigate(OnBoardingViewPagerDirections.companion.toNextScreen())
            }
        }
    }

    // Use this method in each Fragment to navigate to the next Fragment
    override fun navigateToNextFragment(fragmentIndex: Int) {
        // fragmentIndex is the zero-based pager position, so 0 is the first page.
        binding.pager.currentItem = fragmentIndex
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Apply the user’s saved preferred language before inflating views or translation resources.
        runIfFragmentActive { applySavedLanguage(it) }
        // The enter transition slides forward along the X axis and the exit transition slides
        // backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the onboarding bar colors are reapplied each time the fragment
        // becomes visible again.
        activity?.setStatusBarColor2(R.color.onboardingStatusBar)
        activity?.setNavigationBarColor2(R.color.onboardingNavigationBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup the ViewPager2 after the view is successfully created.
        runIfFragmentActive { activity -> setupViewPager(activity) }
    }
}
