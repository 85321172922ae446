/*
 * Navigates from the document translation screen to the translate screen, passing the literal
 * "DOCUMENT" and the selected file's absolute path as arguments. It runs as a coroutine body and
 * ignores its scope argument.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.resources.ResourceIds
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class OpenSelectedDocumentCoroutine(
    private val fragment: DocumentTranslationFragment,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val navController = fragment.findNavController()
        // The destination check keeps a late or repeated run from navigating off a screen already
        // left, where the action would be unknown and navigate would throw.
        val destination = navController.currentDestination
        // Navigate only while this screen is still the current destination
        if (destination != null && destination.id == ResourceIds.documentTranslationFragment) {
            val navigator = fragment.findNavController()
            val absolutePath = file.absolutePath
            navigator.navigate(
                DocumentTranslationFragmentDirections.actions.toMyNewTranslateFragment(
                    "DOCUMENT",
                    absolutePath
                )
            )
        }
    }
}
