/*
 * Moves from the home screen to the text translation screen, acting only while the current
 * destination is home_screen.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.navigation.fragment.findNavController
import app.core.InterstitialGate.INSTANCE as InterstitialGate
import app.resources.ResourceIds

/**
 * Coroutine for handling navigation to TextTranslationFragment.
 */
internal class HomeNavigationCoroutine(
    private val fragment: MyTranslatorHomeFragment
) {
    fun createAndInvoke() {
        val navController = fragment.findNavController()
        // A repeated tap after navigation has already left home_screen does nothing, and the
        // action is not counted twice.
        if (navController.currentDestination?.id == ResourceIds.home_screen) {
            InterstitialGate.countAction()
            fragment.findNavController().navigate(ResourceIds.textTranslationFragment)
        }
    }
}
