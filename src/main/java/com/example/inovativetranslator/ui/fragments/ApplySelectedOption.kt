package com.example.inovativetranslator.ui.fragments

import config.AppConfig

class ApplySelectedOption( private val fragment: NewTranslationFragment, private val optionIndex: Int) {
    /**
     * For example, -1 becomes 0 and anything above maxOptionIndex becomes maxOptionIndex.
     */
    suspend fun runCoroutine(){
        // Keeps the index within the configured range
        fragment.aiModelViewModel.selectOption(optionIndex.coerceIn(0, AppConfig.maxOptionIndex()))
    }
}
