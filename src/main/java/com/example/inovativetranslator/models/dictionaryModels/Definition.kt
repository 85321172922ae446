package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * example is absent for many definitions, so it may be null.
 */
@Keep
data class Definition(
    val definition: String,
    val example: String?
)
