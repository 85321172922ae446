package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import org.koin.android.ext.android.get
import app.core.TinyDB
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import databinding.OnBoardingVoiceBinding

/**
 * Onboarding screen that leads either to the next onboarding step or straight to text translation.
 */
class OnBoardingVoiceTranslationFragment : Fragment() {

    /*** Binding view */
    private lateinit var binding: OnBoardingVoiceBinding

    /**
     * Resolved from Koin on first use, which is the language lookup in onCreateView.
     */
    private val preferences by lazy { get<TinyDB>() }
    private fun applySavedLanguage(activity: FragmentActivity) {
        // Retrieve the saved language code; default to "en" (English) if not set.
        val savedLanguageCode = preferences.getString("languageCode", "en") ?: "en"
        // Set the app’s locale based on the saved language code.
        activity.setAppLanguage(savedLanguageCode)
    }

    /**
     * Both handlers check the current destination first, so a second tap after navigation has
     * started does nothing instead of resolving the action from the next screen.
     */
    private fun setupClickListeners() {
        // Handle click events for navigating to the next screen
        binding.nextButton.setOnClickListener { navigateToNextScreen(it) }

        // Handle click event for navigating to the text translation screen
        binding.textTranslationButton.setOnClickListener {
            navigateToTextTranslation(it)
        }
    }

    /**
     * Navigates to the next screen.
     *
     * @param view The current view.
     */
    private fun navigateToNextScreen(view: View) {
        // Check if the current screen is the voice translation fragment
        if (findNavController().currentDestination?.id == R.id.voiceTranslationFragment) {
            if (findNavController().currentDestination?.id == R.id.voiceTranslationFragment) {
                // Navigate to the next screen
                findNavController().navigate(
                    OnBoardingVoiceDirections.companion.toDefaultScreen()
                )
            }
        }
    }

    /**
     * Navigates to the text translation screen with the provided parameters.
     *
     * @param view The current view.
     */
    private fun navigateToTextTranslation(view: View) {
        // Check if the current screen is the voice translation fragment
        if (findNavController().currentDestination?.id == R.id.voiceTranslationFragment) {
            // Navigate to the text translation screen
            findNavController().navigate(
                OnBoardingVoiceDirections.companion.toMyConversation(
                    true,
                    "Your Text Here"
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Apply the user’s saved preferred language before inflating views or translation resources.
        runIfFragmentActive { applySavedLanguage(it) }
        
        // Inflate the layout for this fragment
        binding = OnBoardingVoiceBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listeners are attached here because binding is lateinit and only assigned in onCreateView;
     * touching it earlier throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup the click listeners for the fragment after the view is successfully created.
        runIfFragmentActive { _ -> setupClickListeners() }
    }
}
