/*
 * Shows the welcome onboarding page. It applies the saved language code (default "en"), sets
 * horizontal shared-axis enter and return transitions, and inflates its binding. Both button and
 * firstText lead to the premium screen through the same guarded navigation.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.ThumbnailTextsBinding
import com.google.android.material.transition.MaterialSharedAxis
import app.core.TinyDB
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import resources.R

internal class OnBoardingWelcomeFragment : Fragment() {

    private val preferences by inject<TinyDB>()
    /**
     * Assigned in onCreateView; reading binding before that throws.
     */
    private lateinit var _binding: ThumbnailTextsBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        runIfFragmentActive {
            val lang = preferences.getString("languageCode", "en")
            it.setAppLanguage(lang ?: "en")
        }
        // true gives forward motion along the X axis on entry, and false gives backward motion
        // when the fragment is popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = ThumbnailTextsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfFragmentActive {
            setupButtons()
        }
    }

    private fun setupButtons() {
        binding.button.setOnClickListener {
            // Navigates only while this fragment is the current destination, so repeated taps
            // cannot fire the action from another destination.
            if (findNavController().currentDestination?.id == R.id.OnBoardingWelcomeFragment) {
                findNavController().navigate(OnBoardingPremiumDirections.companion.toPremiumScreen())
            }
        }
        binding.firstText.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.OnBoardingWelcomeFragment) {
                findNavController().navigate(OnBoardingPremiumDirections.companion.toPremiumScreen())
            }
        }
    }
}
