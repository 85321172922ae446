/*
 * Opens the translation screen in voice mode from home_screen, counting the action with
 * InterstitialGate only when navigation actually happens.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.navigation.fragment.findNavController
import app.core.InterstitialGate.INSTANCE as InterstitialGate
import app.resources.ResourceIds

/**
 * Coroutine for handling navigation to voice translation.
 */
internal class VoiceNavigationCoroutine(
    private val fragment: MyTranslatorHomeFragment
) {
    fun createAndInvoke() {
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == ResourceIds.home_screen) {
            InterstitialGate.countAction()
            // The two literal strings become arguments of the generated toMyNewTranslate
            // direction.
            val action = HomeFragmentDirections.companion.toMyNewTranslate("VOICE", "home_screen")
            fragment.findNavController().navigate(action)
        }
    }
}
