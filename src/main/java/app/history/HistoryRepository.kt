package app.history

import com.example.inovativetranslator.database.mainDb.dao.HistoryDao
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel

import androidx.lifecycle.LiveData

class HistoryRepository(private val historyDao: HistoryDao) {

    /**
     * Each call asks the DAO for a new LiveData, so callers should keep one reference to observe
     * rather than calling these repeatedly.
     */
    fun getHistory(): LiveData<List<TranslatorHistoryModel>>
        = historyDao.getAllHistory()
    fun getFavorites(): LiveData<List<TranslatorHistoryModel>>
        = historyDao.getAllFavorites()

    suspend fun addHistory(history: TranslatorHistoryModel) {
        historyDao.insertHistory(history)
    }

    // Inserts the entry and returns a copy carrying the generated row id.
    suspend fun saveHistory(history: TranslatorHistoryModel): TranslatorHistoryModel {
        val id = historyDao.insertHistory(history)
        // The model keeps its id as an Int, so the returned row id is converted before copying.
        return history.copy(historyId = id.toInt())
    }

    suspend fun updateHistory(history: TranslatorHistoryModel) {
        historyDao.updateHistory(history)
    }

    suspend fun removeHistory(history: TranslatorHistoryModel) {
        historyDao.deleteHistory(history)
    }

    suspend fun clearHistory() {
        historyDao.deleteAllHistory()
    }

    /**
     * Unlike the other queries this is not suspend, so it runs on the caller's thread.
     */
    fun findItemById(id: Int): List<TranslatorHistoryModel> {
        return historyDao.getItemById(id)
    }

    suspend fun findHistoryByContent(
        content: String,
        sourceLanguage: String,
        targetLanguage: String,
        translatedText: String
    ): TranslatorHistoryModel? {
        return historyDao.getHistoryByContent(content, sourceLanguage, targetLanguage, translatedText)
    }
}
