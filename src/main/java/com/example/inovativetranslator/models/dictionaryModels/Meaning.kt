package com.example.inovativetranslator.models.dictionaryModels

import androidx.annotation.Keep

/**
 * One part of speech of a dictionary entry with its definitions and related words.
 */
@Keep
data class Meaning(
    val partOfSpeech: String,
    val definitions: List<Definition>,
    val synonyms: List<String>,
    val antonyms: List<String>
)
