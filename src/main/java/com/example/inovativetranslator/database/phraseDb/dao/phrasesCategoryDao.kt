/*
 * Read-only queries over phrase categories and phrases, each returned as LiveData. Phrases link to
 * sections through section_id and sections link to categories through category_id, so a category's
 * phrases are reached through its sections, as the count query does.
 */
package com.example.inovativetranslator.database.phraseDb.dao

import androidx.lifecycle.LiveData
import androidx.room.Query
import com.example.inovativetranslator.models.entities.phraseModels.categories as phrasesCategoryModel
import com.example.inovativetranslator.models.entities.phraseModels.phrases as PhraseEntity

interface phrasesCategoryDao {
    /**
     * Categories come from the categories table, while individual phrases come from phrases.
     */
    @Query("SELECT * FROM categories")
    fun getAllCategories(): LiveData<List<phrasesCategoryModel>>

    /**
     * Emits null when no category has that id.
     */
    @Query("SELECT * FROM categories WHERE category_id = :categoryId")
    fun getCategoryById(categoryId: Int): LiveData<phrasesCategoryModel?>

    @Query("SELECT * FROM phrases")
    fun getAllPhrases(): LiveData<List<PhraseEntity>>

    /**
     * An unknown section id yields an empty list.
     */
    @Query("SELECT * FROM phrases WHERE section_id = :sectionId")
    fun getPhrases(sectionId: Int): LiveData<List<PhraseEntity>>

    /**
     * Re-emits the count whenever phrases or sections changes.
     */
    @Query("SELECT COUNT(*) FROM phrases p INNER JOIN sections s ON p.section_id = s.section_id WHERE s.category_id = :categoryId")
    fun getPhraseCountByCategory(categoryId: Int): LiveData<Int>

}
