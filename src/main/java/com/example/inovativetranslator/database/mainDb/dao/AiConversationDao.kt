/*
 * Room access to the AiConversation table: writes are suspend calls, while reads return LiveData
 * that Room re-queries and re-emits after each change to the table.
 */
package com.example.inovativetranslator.database.mainDb.dao

import com.example.inovativetranslator.models.entities.AiConversationModel
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AiConversationDao {
    /**
     * With REPLACE, inserting a model whose primary key already exists deletes the old row and
     * writes this one, so a repeat insert never fails on the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAiConversation(loc : AiConversationModel)

    /**
     * The LiveData re-emits whenever the table changes.
     */
    @Query("SELECT * FROM AiConversation")
      fun getAllAiConversation(): LiveData<List<AiConversationModel>>

    @Delete
    suspend fun deleteAiConversation(loc : AiConversationModel)

    @Query("DELETE FROM AiConversation")
     suspend fun deleteAllAiConversation()

    @Update
    suspend fun updateAiConversation(loc : AiConversationModel)

    /**
     * Rows are matched by primary key, so entries with no matching row are skipped and an empty
     * list changes nothing.
     */
    @Delete
    suspend fun deleteSelectedAiConversation(conversationModel: List<AiConversationModel>)

    /**
     * Re-emits the count of the user's own messages after every change to the table.
     */
    @Query("SELECT COUNT(*) FROM AiConversation WHERE isMe = 1")
     fun getTotalCountConversation(): LiveData<Int>


}
