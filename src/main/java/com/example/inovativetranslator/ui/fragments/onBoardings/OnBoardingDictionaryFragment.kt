package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.TinyDB
import databinding.DictionaryBinding
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import resources.R

/**
 * This class is responsible for on boarding dictionary fragment
 */
class OnBoardingDictionaryFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DictionaryBinding
    private val preferences: TinyDB by inject()

    /**
     * This method is called by the system to have the fragment instantiate its user interface view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The language is applied before inflation so the inflated views use it; "en" is the
        // default when nothing is stored.
        runIfFragmentActive {
            it.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        binding = DictionaryBinding.inflate(inflater, container, false)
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
        // Guards against double taps: after the first navigate the current destination changes and
        // this action would no longer resolve.
        if (findNavController().currentDestination?.id == R.id.onBoardingDictionaryFragment)
            findNavController().navigate(R.id.action_onBoardingDictionaryFragment_to_onBoardingFileTranslationFragment)
    }

    /**
     * This method is called when previous button is clicked
     */
    private fun onPreviousClicked(it: View) {


        // Safe Args takes these arguments by position, so their order must match the destination's
        // arguments in the nav graph.
        val destination =
            OnBoardingDictionaryDirections.companion.toOnBoardingDictionary(
                true,
                "Your Text Here"
            )
        if (findNavController().currentDestination?.id == R.id.onBoardingDictionaryFragment)
            findNavController().navigate(destination)
    }
}
