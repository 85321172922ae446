/*
 * Performs one translation for the translation fragment. After a short pause it copies the premium
 * flag into the AI model view model, reads the selected model name and passes the text and name to
 * AiTranslator. A non-null result is shown, saved to history and moves the UI to the
 * after-translation state, while an error only shows a generic toast.
 */
package com.example.inovativetranslator.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import app.media.showToast
import kotlinx.coroutines.delay
import translation.AiTranslator

class TranslationRequest(
    private val fragment: NewTranslationFragment,
    private val inputText: String,
    private val sourceText: String,
    private val activity: FragmentActivity
) {
    suspend fun runCoroutine() {
        // Short pause before the text is sent for translation
        delay(500L)
        // A missing premium value counts as not premium.
        fragment.aiModelViewModel.setPremium(
            fragment.premiumViewModel.isPremium().value ?: false
        )

        // Stays null when no model is selected and is passed on unchanged.
        val modelName = fragment.aiModelViewModel.selectedModel.value?.modelName

        AiTranslator.translate(
            inputText,
            modelName
        ,
            { translation ->
                handleTranslationResult(fragment,sourceText, translation)
            },
            { error ->
                showErrorMessage(activity,fragment,error)
            }
        )
    }

    private fun handleTranslationResult(fragment: NewTranslationFragment,sourceText: String, translation: String?) {

        // A null translation leaves the output view, the history and the UI state untouched.
        translation?.let {
            fragment.binding.translationOutputTV.setText(it)

            // The record pairs the original source text with the result and the language codes
            // read at the time the callback runs.
            val historyModel = TranslatorHistoryModel(
                0,
                sourceText,
                it,
                fragment.translationViewModel.inputLanguageCode,
                fragment.translationViewModel.outputLanguageCode,
                false
            )
            fragment.translationViewModel.saveTranslation(historyModel)

            fragment.setUiState(TranslationState.AFTER_TRANSLATION)
        }
    }



    /**
     * The error text itself is not displayed; the user always sees the same default message.
     */
    private fun showErrorMessage(activity: FragmentActivity, fragment: NewTranslationFragment,error: String) {
        activity.showToast(fragment.getString(R.string.ai_modal_error_default))
    }



}
