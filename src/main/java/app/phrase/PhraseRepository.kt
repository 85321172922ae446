/*
 * Forwards each phrase book query to one of two DAOs. Category, phrase and phrase-count queries go
 * to categoryDao; section and dialect queries go to dorbeNoDao. Every method returns the DAO's
 * LiveData unchanged, so when and on which thread a query runs is up to the DAO. The repository
 * keeps no state and adds no caching.
 */
package app.phrase

import com.example.inovativetranslator.database.phraseDb.dao.DorbeNoDoa
import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao
import com.example.inovativetranslator.models.entities.phraseModels.categories
import com.example.inovativetranslator.models.entities.phraseModels.phrases
import com.example.inovativetranslator.models.entities.phraseModels.sections
import com.example.inovativetranslator.models.entities.supported_dialects

import androidx.lifecycle.LiveData

/**
 * Read-only access to the prepackaged phrase book: categories, their sections, the phrases of a
 * section, and the dialects the book has text for.
 */
class PhraseRepository(
    private val dorbeNoDao: DorbeNoDoa,
    private val categoryDao: phrasesCategoryDao
) {

    fun getAllCategories(): LiveData<List<categories>> = categoryDao.getAllCategories()

    /**
     * The nullable type lets the result be null when no category has this id.
     */
    fun getCategoryById(categoryId: Int): LiveData<categories?> = categoryDao.getCategoryById(categoryId)

    fun getAllSection(categoryId: Int): LiveData<List<sections>> = dorbeNoDao.getAllSection(categoryId)

    fun getSectionById(sectionId: Int): LiveData<sections?> = dorbeNoDao.getSectionById(sectionId)

    fun getAllPhrases(): LiveData<List<phrases>> = categoryDao.getAllPhrases()

    /**
     * Returns only the phrases of one section; getAllPhrases returns the whole book.
     */
    fun getPhrases(sectionId: Int): LiveData<List<phrases>> = categoryDao.getPhrases(sectionId)

    /**
     * Returns a single count for the whole category, not a list.
     */
    fun getPhraseCountByCategory(categoryId: Int): LiveData<Int> = categoryDao.getPhraseCountByCategory(categoryId)

    fun getAllSupportedLanguages(): LiveData<List<supported_dialects>> = dorbeNoDao.getAllSupportedLanguages()
}
