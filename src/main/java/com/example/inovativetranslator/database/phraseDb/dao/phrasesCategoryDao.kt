package com.example.inovativetranslator.database.phraseDb.dao

import androidx.lifecycle.LiveData
import androidx.room.Query

interface phrasesCategoryDao {
    /**
     * Categories come from the phrases table, while individual phrases come from phrase_items.
     */
    @Query("SELECT * FROM phrases")
    fun getAllCategories(): LiveData<List<phrasesCategoryModel>>

    /**
     * Emits null when no category has this id.
     */
    @Query("SELECT * FROM phrases WHERE id = :categoryId")
    fun getCategoryById(categoryId: Int): LiveData<phrasesCategoryModel?>

    @Query("SELECT * FROM phrase_items")
    fun getAllPhrases(): LiveData<List<PhraseEntity>>

    @Query("SELECT * FROM phrase_items WHERE sectionId = :sectionId")
    fun getPhrases(sectionId: Int): LiveData<List<PhraseEntity>>

    /**
     * Re-emits the count whenever phrase_items changes.
     */
    @Query("SELECT COUNT(*) FROM phrase_items WHERE sectionId = :categoryId")
    fun getPhraseCountByCategory(categoryId: Int): LiveData<Int>

}
