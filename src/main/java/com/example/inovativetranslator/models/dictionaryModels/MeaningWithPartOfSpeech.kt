package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * A meaning as filed under its part of speech for the meanings screen.
 */
@Keep
data class MeaningWithPartOfSpeech(
    val meaning: Meaning
)
