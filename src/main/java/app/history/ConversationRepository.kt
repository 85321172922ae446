package app.history

import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.models.entities.ConversationModel

import androidx.lifecycle.LiveData

class ConversationRepository(private val conversationDao: ConversationDao) {

    fun getConversations(): LiveData<List<ConversationModel>>
        = conversationDao.getAllConversation()

    /**
     * Null entries stand for no row and are left out; the rest are deleted by id.
     */
    suspend fun deleteConversations(conversations: List<ConversationModel?>) {
        conversationDao.deleteSelectedConversation(conversations.filterNotNull())
    }

    suspend fun deleteConversation(conversation: ConversationModel) {
        conversationDao.deleteConversation(conversation)
    }
}
