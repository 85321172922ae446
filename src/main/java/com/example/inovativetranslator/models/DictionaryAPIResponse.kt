/*
 * Parsed dictionary result for one word; phonetics may be null, while meanings and the synonym and
 * antonym lists are non-null.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep
import com.example.inovativetranslator.models.dictionaryModels.Meaning
import com.example.inovativetranslator.models.dictionaryModels.Phonetic

@Keep
data class DictionaryAPIResponse(
    val word:String,
    val phonetics: List<Phonetic>?,
    val meanings: List<Meaning>,
    val allSynonyms: List<String>,
    val allAntonyms: List<String>
)
