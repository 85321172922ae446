/*
 * Read-only lookups over phrase sections and supported languages, each returned as LiveData so
 * results arrive asynchronously; the single-section lookup is typed to allow null.
 */
package com.example.inovativetranslator.database.phraseDb.dao

import androidx.lifecycle.LiveData
import com.example.inovativetranslator.models.entities.phraseModels.sections as PhraseSectionEntity
import com.example.inovativetranslator.models.entities.supported_dialects as SupportedLanguageEntity

interface DorbeNoDoa {
    fun getSectionById(sectionId: Int): LiveData<PhraseSectionEntity?>

    fun getAllSection(categoryId: Int):  LiveData<List<PhraseSectionEntity>>


    fun getAllSupportedLanguages(): LiveData<List<SupportedLanguageEntity>>
}
