package com.example.inovativetranslator.ui.fragments

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import app.media.hideKeyboard

class NavigateAfterClear(private val fragment: NewTranslationFragment) {
    suspend fun runCoroutine(){
        fragment.binding.translatorInputView.hideKeyboard()
        val currentDestination = fragment.findNavController().currentDestination
        // Navigation happens only while the translation screen is current, so a repeated call after
        // leaving does nothing.
        if (currentDestination?.id == R.id.newTranslationFragment) {
            // Coming from onboarding goes on to language selection instead of popping back.
            if (fragment.args.previousScreen == "onboarding") {
                fragment.findNavController().navigate(MyNewTranslateFragmentDirections.companion.actionToThirdOtherDestination())
            } else {
                fragment.findNavController().navigateUp()
            }
        }

    }
}
