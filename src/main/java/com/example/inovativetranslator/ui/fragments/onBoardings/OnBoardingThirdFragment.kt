/*
 * Shows the third onboarding page, applies the saved language code (falling back to "en") before
 * returning a lazily inflated binding, and wires up two taps. Tapping imageThree hands 1 to the
 * ViewPagerNavigator supplied by the host. Tapping buttonOne marks onboarding as shown and leaves
 * the view pager, going either to the premium screen or to the next screen. Which one depends on
 * the network, on remote config and on the billing state in the activity-scoped AdViewModel.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.ui.binding.ImageRowBinding
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.NetworkUtils
import app.core.TinyDB
import app.media.bounceScaleIn
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import resources.R
import app.translation.viewmodel.AdViewModel

internal class OnBoardingThirdFragment() : Fragment(),KoinComponent {
    private val preferences by inject<TinyDB>()
    private val binding by lazy { ImageRowBinding.inflate(layoutInflater) }
    /**
     * activityViewModel gives every fragment of the same activity the same AdViewModel, so
     * billingState here is the activity's state.
     */
    private val viewModel: AdViewModel by activityViewModel()

    /**
     * Set only by the secondary constructor, so the fragment must be built through it before
     * imageThree is tapped.
     */
    private lateinit var navigator: ViewPagerNavigator
    // Constructor with custom parameter
    constructor(navigator: ViewPagerNavigator) : this() {
        this.navigator = navigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host activity is passed in as it, and "en" is used when no languageCode is stored or
        // the stored value is null.
        runIfFragmentActive {
            val lang = preferences.getString("languageCode", "en")
            it.setAppLanguage(lang ?: "en")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive {
            setupButtons(it)
        }
    }

    private fun setupButtons(activity: FragmentActivity) {
        AnalyticsLogger.logItemSelected("onboarding_3rd","","")
        binding.imageThree.setOnClickListener {
            navigator.navigateToNextFragment(1)
        }
        binding.buttonOne.setOnClickListener {
            // Acts only while the view pager is the current destination, so a second tap after
            // navigation has begun does nothing instead of firing an action from the wrong
            // destination.
            if(findNavController().currentDestination?.id == R.id.onBoardingViewpagerFragment){
                // Stored before any branch, so every path out of this click marks onboarding as
                // shown.
                preferences.putBoolean2("isOnBoardingScreenShown", true)
                binding.buttonOne.bounceScaleIn(500L, 0.9f)
                if (NetworkUtils.hasNetworkConnection(activity)){
                    // The premium screen opens only when remote config asks for it and
                    // billingState is exactly false; a null billingState, for example one not yet
                    // loaded, goes to toNextScreen.
                    if(RemoteAdConfig.isShowBillingAfterSplash() && viewModel.billingState.value == false){
                        findNavController().navigate(
                            OnBoardingViewPagerDirections.companion.toPremiumMain(
                                "ONBOARDING"
                            )
                        )
                    }else {
                        findNavController().navigate(OnBoardingViewPagerDirections.companion.toNextScreen())
                    }
                }else{
                    // With no network the premium offer is always skipped.
                    findNavController().navigate(OnBoardingViewPagerDirections.companion.toNextScreen())
                }
            }
        }
    }
}
