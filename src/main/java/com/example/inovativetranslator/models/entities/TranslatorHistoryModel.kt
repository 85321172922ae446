package com.example.inovativetranslator.models.entities

import androidx.annotation.Keep

/**
 * Represents a single translation history entry.
 */
@Keep
data class TranslatorHistoryModel (
    val historyId    :   Int,
    val inputString  :   String,
    val outputString :   String,
    val inputLanguageCode : String,
    val outputLanguageCode : String,
    var isFav : Boolean,
)
