package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * A meaning as listed under its part of speech on the meanings screen.
 */
@Keep
data class MeaningWithPartOfSpeech(
    val meaning: Meaning
)
