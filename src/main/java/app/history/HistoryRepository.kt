package app.history

import com.example.inovativetranslator.database.mainDb.dao.HistoryDao
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel

import androidx.lifecycle.LiveData

class HistoryRepository(private val historyDao: HistoryDao) {

    /**
     * The getter calls the DAO on every access, so callers should keep one reference to observe
     * rather than reading this property repeatedly.
     */
    val allHistory: LiveData<MutableList<TranslatorHistoryModel>>
        get() = historyDao.getAllHistory()
    val allFavorites: LiveData<MutableList<TranslatorHistoryModel>>
        get() = historyDao.getAllFavorites()

    suspend fun insertHistory(history: TranslatorHistoryModel) {
        historyDao.insertHistory(history)
    }

    // Inserts the entry and returns a copy carrying the generated row id.
    suspend fun insertHistoryWithId(history: TranslatorHistoryModel): TranslatorHistoryModel {
        val id = historyDao.insertHistory(history)
        // The model keeps its id as an Int, so the returned row id is converted before copying.
        return history.copy(id = id.toInt())
    }

    suspend fun updateHistory(history: TranslatorHistoryModel) {
        historyDao.updateHistory(history)
    }

    suspend fun deleteHistory(history: TranslatorHistoryModel) {
        historyDao.deleteHistory(history)
    }

    suspend fun deleteAllHistory() {
        historyDao.deleteAllHistory()
    }

    /**
     * Unlike the other queries this is not suspend, so it runs on the caller's thread.
     */
    fun getItemById(id: Int): List<TranslatorHistoryModel> {
        return historyDao.getItemById(id)
    }

    suspend fun getHistoryByContent(
        content: String,
        sourceLanguage: String,
        targetLanguage: String,
        translatedText: String
    ): List<TranslatorHistoryModel> {
        return historyDao.getHistoryByContent(content, sourceLanguage, targetLanguage, translatedText)
    }
}
