package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * A single definition; example is null when the dictionary gives none.
 */
@Keep
data class Definition(
    val definition: String,
    val example: String?
)
