package com.example.inovativetranslator.database.mainDb.dao

import aiconversation.AiConversationModel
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
     * REPLACE means inserting a row whose primary key already exists deletes the stored row and
     * writes this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAiConversation(loc : AiConversationModel)

    /**
     * Oldest first, so the conversation reads top to bottom; the LiveData re-emits whenever the
     * table changes.
     */
    @Query("SELECT * FROM aiConversationTable ORDER BY timestamp ASC")
      fun getAllAiConversation(): LiveData<List<AiConversationModel>>

    @Delete
    suspend fun deleteAiConversation(loc : AiConversationModel)

    @Query("DELETE FROM aiConversationTable")
     suspend fun deleteAllAiConversation()

    @Update
    suspend fun updateAiConversation(loc : AiConversationModel)

    @Delete
    suspend fun deleteSelectedAiConversation(conversationModel: List<AiConversationModel>)

    /**
     * Re-emits the row count after every change to the table.
     */
    @Query("SELECT COUNT(*) FROM aiConversationTable")
     fun getTotalCountConversation(): LiveData<Int>


}
