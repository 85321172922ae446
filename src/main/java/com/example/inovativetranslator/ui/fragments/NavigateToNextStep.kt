package com.example.inovativetranslator.ui.fragments

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R

class NavigateToNextStep(private val fragment: NewTranslationFragment) {
    suspend fun runCoroutine(){
        val currentDestination = fragment.findNavController().currentDestination
        // The action starts from the translation screen; from any other destination the navigate call
        // would throw, so it is skipped.
        if (currentDestination?.id == R.id.newTranslationFragment) {
            fragment.findNavController().navigate(MyNewTranslateFragmentDirections.companion.actionToThirdOtherDestination())

        }
    }
}
