/*
 * Hosts a talking-translator screen that embeds one of two child views in a frame, shows a
 * remotely configured banner, and sends back presses through an interstitial ad before navigating
 * up. onCreateView applies the saved app language and axis transitions. onViewCreated then
 * registers the back callback, prepares ads, starts observing the banner config and restores the
 * saved view choice. The popup on the toolbar image stores the chosen view type in preferences and
 * reloads it, which swaps the icon and the child fragment. The fragmentReady flag and the fragment
 * currently in the child frame together decide whether a replace transaction runs.
 */
package com.example.inovativetranslator.ui.fragments.talkingTranslator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.BannerAdHelper
import app.ads.InterstitialAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.TinyDB
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import app.media.showBindingPopup
import app.translation.viewmodel.AdViewModel
import com.example.inovativetranslator.R
import app.ui.binding.ImagePairBinding as LayoutMenuViewTypeBinding
import app.ui.binding.ToolbarFrameBinding
import com.example.inovativetranslator.models.adModels.BannerItemDataClass
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TalkingTranslatorFragment : Fragment() {

    private lateinit var binding: ToolbarFrameBinding
    private val viewModel: AdViewModel by activityViewModel()
    /**
     * Stays false until the first replace, so the first successful showFragmentFor call always
     * commits a child fragment, whatever the frame already holds.
     */
    private var fragmentReady = false

    // Get dependencies at class level using lazy or by delegation
    private val prefs: TinyDB by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        runIfFragmentActive {
            // Uses "en" both when nothing is stored under "languageCode" and when the lookup
            // yields null.
            setAppLanguage(it, prefs.getString("languageCode", "en") ?: "en")
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        }

        binding = ToolbarFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Colours are applied on every start, so they are set again when the user comes back from
        // another screen.
        activity?.let { setStatusBarColor2(it, R.color.statusBarColor) }
        activity?.let { setNavigationBarColor2(it, R.color.navigationBarColor) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed and is not stacked on recreation.
        runIfFragmentActive { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    

            viewModel.prepareAds()
            observeBannerWhenActive()
            loadSavedViewType()

            // Navigation listeners
            binding.toolbar.setNavigationOnClickListener {
                // The toolbar's up arrow reuses the back callback, so both exits show the same
                // interstitial first.
                backCallback.handleOnBackPressed()
            }



            binding.imageView.setOnClickListener { anchorView ->
                showBindingPopup(anchorView, activity, LayoutMenuViewTypeBinding::inflate) { popupBinding, popupWindow ->

                    popupBinding.firstImage.setOnClickListener {
                        showFragmentFor(R.id.translator_text_to_text_view);
                        // Storing the index and then calling loadSavedViewType keeps the icon and
                        // the child fragment in step with the saved value.
                        prefs.putInt2("PREF_VIEW_TYPE_TALKING_TRANSLATOR", 0);
                        loadSavedViewType();
                        popupWindow.dismiss()
                    }

                    popupBinding.secondImage.setOnClickListener {
                        showFragmentFor(R.id.voice_chatBotFragment);
                        prefs.putInt2("PREF_VIEW_TYPE_TALKING_TRANSLATOR", 1);
                        loadSavedViewType();
                        popupWindow.dismiss()
                    }
                }
            }
        }


    }

    /**
     * Enabled from construction, so it takes every system back press while the view is alive, and
     * the ad's completion block decides whether to leave.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { activity ->
                InterstitialAdManager.showInterstitial(
                    activity,
                    RemoteAdConfig.talkingBackInterstitial,
                    "talking_back_inter_key"
                ) {
                    // Navigation waits until the fragment is resumed, so it does not run while
                    // this fragment is not in the resumed state.
                    lifecycleScope.launchWhenResumed {
                        // Navigates up only when the current destination is
                        // commonTranslatorFragment. Otherwise the press ends here.
                        if (findNavController().currentDestination?.id == R.id.commonTranslatorFragment) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    private fun observeBannerWhenActive() {
        // Observing with viewLifecycleOwner gives each new view one observer and stops delivery
        // once that view is destroyed.
        runIfFragmentActive { activity ->
            RemoteAdConfig.talkingTranslatorBanner.observe(viewLifecycleOwner) { bannerItem ->
                showBanner(activity, bannerItem)
            }
        }
    }

    private fun showBanner(activity: FragmentActivity, bidc: BannerItemDataClass) {
        val currentFrame = binding.leftFrame
        // The visibility callback hides leftFrame with GONE when the helper reports no banner, so
        // the empty frame takes no space.
        BannerAdHelper.showBannerAd(
            activity,
            currentFrame,
            "talking_translator_banner",
            viewModel.isAdsEnabled(),
            viewModel.adsEnabledState().value ?: false,
            bidc, true
        ) { visible ->
            binding.leftFrame.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun loadSavedViewType() {
       runIfFragmentActive {
            // A stored value other than 0 or 1 leaves the icon unchanged, and showFragmentFor
            // returns false for it.
            val viewType = prefs.getInt("PREF_VIEW_TYPE_TALKING_TRANSLATOR", 0)
            when (viewType) {
                0 -> binding.imageView.setImageResource(R.drawable.ic_crop)
                1 -> binding.imageView.setImageResource(R.drawable.ic_copy)
            }
            showFragmentFor(viewType)
        }
    }

    private fun showFragmentFor(itemId: Int): Boolean {
        // This is the fragment in nav_host_frame, or the nav controller's current destination id
        // when that frame is empty.
        val current: Any? = childFragmentManager.findFragmentById(R.id.nav_host_frame)
            ?: findNavController().currentDestination?.id

        // An itemId other than 0 or 1 returns false before any instance is built or any
        // transaction runs.
        val fragment = when (itemId) {
            0 -> TalkingView1Fragment()
            1 -> TalkingView2Fragment()
            else -> return false
        }

        // Replace on first use, or when the current entry is of another class
        if (!fragmentReady || current != null && current::class.java != fragment::class.java) {
            // && binds tighter than ||. Example: type 1 is chosen while TalkingView1Fragment is
            // shown, so the classes differ and TalkingView2Fragment replaces it. If the classes
            // match, the new instance is simply dropped.
            replaceFragment(fragment)
            fragmentReady = true
        }
        return true
    }

    private fun replaceFragment(fragment: Fragment) {
        // replace removes whatever is in nav_host_frame. commit schedules the change rather than
        // running it at once, and no back-stack entry is added.
        childFragmentManager.beginTransaction()
            .replace(R.id.nav_host_frame, fragment)

            .commit()

    }
}
