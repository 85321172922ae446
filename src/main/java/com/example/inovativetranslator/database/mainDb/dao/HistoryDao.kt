/*
 * Room access to the translation history table, which also holds favourites through its isFav
 * flag. Lists come newest first because they are ordered by historyId descending. A caller can use
 * getHistoryByContent to look for an identical translation before inserting, since insertHistory
 * aborts on a key clash.
 */
package com.example.inovativetranslator.database.mainDb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel

@Dao
interface HistoryDao {
    /**
     * ABORT makes a primary-key clash throw instead of overwriting the row; the returned Long is
     * the SQLite rowid of the new row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
     suspend fun insertHistory(history : TranslatorHistoryModel): Long

    @Query("SELECT * FROM HistoryTable ORDER BY historyId DESC ")
     fun getAllHistory(): LiveData<List<TranslatorHistoryModel>>

    @Delete
    suspend fun deleteHistory(loc : TranslatorHistoryModel)

    @Query("DELETE FROM HistoryTable")
    suspend fun deleteAllHistory()

    @Update
    suspend fun updateHistory(loc : TranslatorHistoryModel)

    /**
     * All four fields must match exactly, so the same text translated into another language counts
     * as a different entry; LIMIT 1 returns one row when duplicates exist and null when none do.
     */
    @Query(
        "SELECT * FROM HistoryTable WHERE inputString = :input AND outputString = :output AND inputLanguageCode = :inputCode AND outputLanguageCode = :outputCode " +
                "LIMIT 1"
    )
    suspend fun getHistoryByContent(input: String, output: String, inputCode: String, outputCode: String): TranslatorHistoryModel?



    @Query("SELECT * FROM HistoryTable WHERE historyId = :id")
   suspend fun getHistoryById(id: Int): TranslatorHistoryModel?

    @Query("SELECT * FROM HistoryTable WHERE isFav = 1 ORDER BY historyId DESC")
    fun getAllFavorites(): LiveData<List<TranslatorHistoryModel>>

    /**
     * Flags the row with the largest historyId; on an empty table the subquery yields NULL and no
     * row changes. This is not a suspend function, so it runs on the calling thread.
     */
    @Query("UPDATE HistoryTable SET isFav = 1 WHERE historyId = (SELECT MAX(historyId) FROM HistoryTable)")
    fun updateLastItem(item: TranslatorHistoryModel)

    @Query(
        "SELECT * FROM HistoryTable WHERE historyId = (SELECT MAX(historyId) FROM HistoryTable)"
    )
    /**
     * Returns a list holding the row with the highest historyId, or an empty list when the table
     * has no rows.
     */
    fun getLastRecord(): List<TranslatorHistoryModel>

    @Query(
        "SELECT * FROM HistoryTable WHERE historyId = :itemId"
    )
    fun getItemById(itemId: Int): List<TranslatorHistoryModel>
}
