/*
 * Exposes the repository's conversation list as LiveData and runs single or bulk deletions on the
 * IO dispatcher within viewModelScope.
 */
package app.translation.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.ConversationRepository
import com.example.inovativetranslator.models.entities.ConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationViewModel(private val conversationRepo: ConversationRepository) : ViewModel() {

    fun getConversations(): LiveData<List<ConversationModel>> = conversationRepo.getConversations()

    fun deleteConversations(conversationModel: List<ConversationModel?>)
{

    // The list may contain nulls and is passed to the repository as is, after its contents are
    // logged.
    viewModelScope.launch (Dispatchers.IO) {
        Log.d("mSelectAllValues_",
            "deleteSelectedConversation : ${conversationModel.toString()}")

        conversationRepo.deleteConversations(conversationModel)
    }

}


    fun deleteConversation(conversationModel : ConversationModel)
    {

        // This is fire-and-forget; the caller is not told when the deletion has finished.
        viewModelScope.launch (Dispatchers.IO) {

            conversationRepo.deleteConversation(conversationModel)
        }

    }

}
