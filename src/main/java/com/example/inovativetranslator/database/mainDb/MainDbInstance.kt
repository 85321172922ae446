/*
 * Abstract Room database type with three DAO accessors, HistoryDao, ConversationDao and
 * AiConversationDao. MainDbInstance_Impl supplies the tables and builds each DAO lazily.
 */
package com.example.inovativetranslator.database.mainDb

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.database.mainDb.dao.HistoryDao

import androidx.room.RoomDatabase

abstract class MainDbInstance : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun conversationDao(): ConversationDao
    abstract fun aiConversationDao(): AiConversationDao

}
