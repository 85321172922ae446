/*
 * Passes the AI chat's reads, saves and clears straight to its DAO and adds no logic of its own.
 * The two writes are suspend functions, so callers must run them from a coroutine.
 */
package app.history

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao
import com.example.inovativetranslator.models.entities.AiConversationModel

import androidx.lifecycle.LiveData

class AiConversationRepository(private val aiConversationDao: AiConversationDao) {

    fun getConversations(): LiveData<List<AiConversationModel>>
        = aiConversationDao.getAllAiConversation()

    suspend fun saveConversation(conversation: AiConversationModel) {
        aiConversationDao.insertAiConversation(conversation)
    }

    suspend fun clearConversations() {
        aiConversationDao.deleteAllAiConversation()
    }
}
