/*
 * Starts a translation request on the fragment when built with showLoading true; otherwise does
 * nothing.
 */
package com.example.inovativetranslator.ui.fragments

class ToggleLoading(private val showLoading:Boolean, private val fragment: NewTranslationFragment) {
    suspend fun runCoroutine(){
        if (showLoading ) fragment.requestTranslation()
    }
}
