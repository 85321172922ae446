package com.example.inovativetranslator.database.phraseDb.dao

import androidx.lifecycle.LiveData

interface DorbeNoDoa {
    /**
     * The nullable type allows for an id with no matching section.
     */
    fun getSectionById(sectionId: Int): LiveData<PhraseSectionEntity?>

    fun getAllSection(categoryId: Int):  LiveData<List<PhraseSectionEntity>>


    fun getAllSupportedLanguages(): LiveData<List<SupportedLanguageEntity>>
}
