package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.TinyDB
import databinding.TranslationBinding
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import resources.R

/**
 * This class is responsible for on boarding translation fragment
 */
class OnBoardingTranslationFragment : Fragment() {
    /**
     * Set in onCreateView before onViewCreated reads it; accessing it earlier throws.
     */
    lateinit var binding: TranslationBinding
    private val preferences: TinyDB by inject()

    /**
     * This method is called by the system to have the fragment instantiate its user interface view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored language code is applied before inflating, with "en" used if none is saved or
        // the value is null.
        runIfFragmentActive {
            it.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        binding = TranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method is called after the fragment's UI has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // Navigation happens only while this fragment is the current destination, which stops
        // rapid repeat taps from navigating twice or from another screen.
        if (findNavController().currentDestination?.id == R.id.onBoardingTranslationFragment)
            findNavController().navigate(R.id.action_onBoardingTranslationFragment_toTextFragment)
    }

    /**
     * This method is called when previous button is clicked
     */
    private fun onPreviousClicked(it: View) {


        // Arguments are passed in the order the generated directions function declares them.
        val destination =
            OnBoardingWelcomeDirections.companion.toMyNewTranslate(
                "onboarding",
                ""
            )
        if (findNavController().currentDestination?.id == R.id.onBoardingTranslationFragment)
            findNavController().navigate(destination)
    }
}
