package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.TinyDB
import app.ui.binding.StatsCardBinding
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import resources.R

/**
 * This class is responsible for on boarding camera translation fragment
 */
class OnBoardingCameraTranslationFragment : Fragment() {
    lateinit var binding: StatsCardBinding
    private val preferences: TinyDB by inject()

    /**
     * This method is called by the system to have the fragment instantiate its user interface view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        runIfFragmentActive {
            // Falls back to "en" both when the key is absent and when the stored value is null.
            it.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        // Inflated after the language is applied, so the layout is built under the stored
        // language.
        binding = StatsCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method is called after the fragment's UI has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are attached only if runIfFragmentActive runs its block; otherwise both
        // buttons stay without handlers.
        runIfFragmentActive { _ ->
            binding.labelOne.setOnClickListener {
                onNextClicked(it)
            }

            binding.actionButton.setOnClickListener {
                onPreviousClicked(it)
            }

        }
    }

    /**
     * This method is called when next button is clicked
     */
    private fun onNextClicked(it: View) {
        // Navigates only while this fragment is still the current destination, so a second quick
        // tap does not fire the action from the next screen, where it would not be found.
        if (findNavController().currentDestination?.id == R.id.onBoardingCameraTranslationFragment)
            findNavController().navigate(R.id.action_onBoardingCameraTranslationFragment_to_onBoardingWelcomeFragment)
    }

    /**
     * This method is called when previous button is clicked
     */
    private fun onPreviousClicked(it: View) {


        val destination =
            CameraTranslationOnBoardingDirections.companion.toMyTranslatorCamera(
                true,
                "Your Text Here"
            )
        if (findNavController().currentDestination?.id == R.id.onBoardingCameraTranslationFragment)
            findNavController().navigate(destination)
    }
}
