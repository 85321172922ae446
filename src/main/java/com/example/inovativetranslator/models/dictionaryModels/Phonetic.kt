package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * The API leaves text out for some phonetics, so it may be null.
 */
@Keep
data class Phonetic(
    val text: String?
)
