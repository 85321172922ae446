/*
 * Switches the fragment to the typing UI state when built with showTyping true; otherwise does
 * nothing.
 */
package com.example.inovativetranslator.ui.fragments

class TypingIndicator(private val showTyping:Boolean, private val fragment: NewTranslationFragment) {
    suspend fun runCoroutine(){
        if (showTyping) fragment.setUiState(TranslationState.TYPING)
    }
}
