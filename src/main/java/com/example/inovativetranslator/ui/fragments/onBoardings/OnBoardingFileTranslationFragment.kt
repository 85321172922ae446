package com.example.inovativetranslator.ui.fragments.onBoardings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.TinyDB
import databinding.FileTranslationBinding
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import resources.R

/**
 * This class is responsible for on boarding file translation fragment
 */
class OnBoardingFileTranslationFragment : Fragment() {

    /**
     * Valid only from onCreateView onward, where it is assigned before onViewCreated reads it.
     */
    lateinit var binding: FileTranslationBinding
    private val preferences: TinyDB by inject()

    /**
     * This method is called by the system to have the fragment instantiate its user interface view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before inflate so the layout is created after the stored language is set.
        runIfFragmentActive {
            it.setAppLanguage(preferences.getString("languageCode", "en") ?: "en")
        }
        binding = FileTranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method is called after the fragment's UI has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are registered only when runIfFragmentActive executes the block.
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
        // Compares against this fragment's id so repeated taps cannot trigger navigation once
        // another screen is current.
        if (findNavController().currentDestination?.id == R.id.onBoardingFileTranslationFragment)
            findNavController().navigate(R.id.action_onBoardingDictionaryFragment_to_onBoardingFileTranslationFragment)
    }

    /**
     * This method is called when previous button is clicked
     */
    private fun onPreviousClicked(it: View) {


        val destination =
            OnBoardingDocumentDirections.companion.toDocumentUpload(
                true,
                "Your Text Here"
            )
        // Same guard as onNextClicked; the directions object is built first but used only when the
        // check passes.
        if (findNavController().currentDestination?.id == R.id.onBoardingFileTranslationFragment)
            findNavController().navigate(destination)
    }
}
