package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * A pronunciation of the word; text may be missing in the response.
 */
@Keep
data class Phonetic(
    val text: String?
)
