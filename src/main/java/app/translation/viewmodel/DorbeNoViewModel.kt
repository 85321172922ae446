package app.translation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.phrase.PhraseRepository
import com.example.inovativetranslator.models.entities.phraseModels.categories
import com.example.inovativetranslator.models.entities.phraseModels.phrases
import com.example.inovativetranslator.models.entities.phraseModels.sections
import com.example.inovativetranslator.models.entities.supported_dialects

/**
 * The phrase book screens' view of the phrase database. Every member is a Room LiveData, so the
 * query runs when it is observed and again whenever its tables change.
 */
class DorbeNoViewModel(private val phraseRepo: PhraseRepository) : ViewModel() {

    val categories: LiveData<List<categories>> = phraseRepo.getAllCategories()

    val dialectsLiveData: LiveData<List<supported_dialects>> = phraseRepo.getAllSupportedLanguages()

    // Emits null when no category has this id.
    fun getCategories(categoryId: Int): LiveData<categories?> = phraseRepo.getCategoryById(categoryId)

    fun getSections(categoryId: Int): LiveData<List<sections>> = phraseRepo.getAllSection(categoryId)

    fun getPhrases(sectionId: Int): LiveData<List<phrases>> = phraseRepo.getPhrases(sectionId)

    fun phrasesLiveData(): LiveData<List<phrases>> = phraseRepo.getAllPhrases()

    // Number of phrases in all sections of the category.
    fun getCategoryLiveData(categoryId: Int): LiveData<Int> = phraseRepo.getPhraseCountByCategory(categoryId)
}
