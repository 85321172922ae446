package com.example.inovativetranslator.database.mainDb

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.database.mainDb.dao.HistoryDao

import x0.u_2

/**
 * Each DAO is declared abstract here; MainDbInstance_Impl supplies one lazily built instance per
 * DAO.
 */
abstract class MainDbInstance : u_2() {
    abstract val historyDao: HistoryDao
    abstract val conversationDao: ConversationDao
    abstract val aiConversationDao: AiConversationDao

}
