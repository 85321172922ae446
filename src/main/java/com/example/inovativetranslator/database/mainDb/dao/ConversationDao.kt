/*
 * Room access to the Conversation table, with the same layout as the AI conversation store:
 * suspend calls for writes and a LiveData read of every row.
 */
package com.example.inovativetranslator.database.mainDb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.inovativetranslator.models.entities.ConversationModel

@Dao
interface ConversationDao {
    /**
     * On a primary-key clash the existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversation(loc : ConversationModel)

    /**
     * Re-emits on every table change.
     */
    @Query("SELECT * FROM Conversation")
     fun getAllConversation(): LiveData<List<ConversationModel>>

    @Delete
    suspend fun deleteConversation(loc : ConversationModel)

    @Query("DELETE FROM Conversation")
    suspend fun deleteAllConversation()

    @Update
    suspend fun updateConversation(loc : ConversationModel)

    @Delete
    suspend fun deleteSelectedConversation(conversationModel: List<ConversationModel>)
}
