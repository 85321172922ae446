package com.example.inovativetranslator.database.mainDb

import app.database.dao.AiConversationDaoImpl
import app.database.dao.ConversationDaoImpl
import app.database.dao.HistoryDaoImpl

import androidx.room.c_2

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.database.mainDb.dao.HistoryDao

import D0.o_2
import G0.b_2

import kotlin.reflect.KClass

import x0.z_2

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
public class MainDbInstance_Impl : MainDbInstance() {
  /**
   * Each DAO is built on first access and then reused, so the getter always returns one instance;
   * default lazy also synchronizes that first build across threads.
   */
  private val historyDaoHolder: Lazy<HistoryDaoImpl> = lazy {
    HistoryDaoImpl(this)
  }

  private val conversationDaoHolder: Lazy<ConversationDaoImpl> = lazy {
    ConversationDaoImpl(this)
  }

  private val aiConversationDaoHolder: Lazy<AiConversationDaoImpl> = lazy {
    AiConversationDaoImpl(this)
  }

  protected override fun o(): z_2 {
    // The first string is the same literal that a() writes into room_master_table; keep both
    // identical whenever a table definition changes.
    val _openDelegate: z_2 = object : z_2(1, "e8ae4a12190af74ba3c80f2908a408c6", "f2b1dbe2ee7cec5f69ea50da523fd65c") {
      public override fun a(connection: b_2): Unit {
        // IF NOT EXISTS makes each statement a no-op on a table that already exists, so running
        // a() again leaves existing rows in place.
        G0.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS `HistoryTable` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `isFav` INTEGER NOT NULL)")
        G0.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `isMe` INTEGER NOT NULL)")
        G0.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS `AiConversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `isMe` INTEGER NOT NULL)")
        G0.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed key 42 with INSERT OR REPLACE keeps a single row, so any hash stored earlier
        // is overwritten rather than duplicated.
        G0.a_2.a(connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8ae4a12190af74ba3c80f2908a408c6')")
      }

      // Only the three data tables are dropped; room_master_table stays.
      public override fun b(connection: b_2): Unit {
        G0.a_2.a(connection, "DROP TABLE IF EXISTS `HistoryTable`")
        G0.a_2.a(connection, "DROP TABLE IF EXISTS `Conversation`")
        G0.a_2.a(connection, "DROP TABLE IF EXISTS `AiConversation`")
      }

      public override fun f(connection: b_2) {
      }

      public override fun g(connection: b_2): Unit {
        this@MainDbInstance_Impl.K(connection)
      }

      public override fun h(connection: b_2) {
      }

      public override fun i(connection: b_2) {
        D0.b_2.a(connection)
      }

      // Tables are checked in order and the first mismatch returns false at once; true comes back
      // only when all three match.
      public override fun j(connection: b_2): z_2.a_2 {
        val _columnsHistoryTable: MutableMap<String, o_2.a_2> = mutableMapOf()
        // Each entry mirrors its column in the CREATE TABLE above; the 1 in fourth position
        // appears only on the PRIMARY KEY column.
        _columnsHistoryTable.put("historyId", o_2.a_2("historyId", "INTEGER", true, 1, null,
            1))
        _columnsHistoryTable.put("inputString", o_2.a_2("inputString", "TEXT", true, 0, null,
            1))
        _columnsHistoryTable.put("outputString", o_2.a_2("outputString", "TEXT", true, 0, null,
            1))
        _columnsHistoryTable.put("inputLanguageCode", o_2.a_2("inputLanguageCode", "TEXT", true, 0,
            null, 1))
        _columnsHistoryTable.put("outputLanguageCode", o_2.a_2("outputLanguageCode", "TEXT", true,
            0, null, 1))
        _columnsHistoryTable.put("isFav", o_2.a_2("isFav", "INTEGER", true, 0, null, 1))
        // Left empty to match a(), which creates no foreign keys or indices.
        val _foreignKeysHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _indicesHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _infoHistoryTable: o_2 = o_2("HistoryTable", _columnsHistoryTable,
            _foreignKeysHistoryTable, _indicesHistoryTable)
        val _existingHistoryTable: o_2 = o_2.e.a(connection, "HistoryTable")
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          // The message names the table and its entity class, then prints expected and found
          // layouts side by side.
          return z_2.a_2(false,
              "HistoryTable(com.example.inovativetranslator.models.entities.TranslatorHistoryModel).\n Expected:\n" +
              _infoHistoryTable + "\n Found:\n" + _existingHistoryTable)
        }
        val _columnsConversation: MutableMap<String, o_2.a_2> = mutableMapOf()
        _columnsConversation.put("id", o_2.a_2("id", "INTEGER", true, 1, null, 1))
        _columnsConversation.put("inputString", o_2.a_2("inputString", "TEXT", true, 0, null,
            1))
        _columnsConversation.put("outputString", o_2.a_2("outputString", "TEXT", true, 0, null,
            1))
        _columnsConversation.put("inputCode", o_2.a_2("inputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("outputCode", o_2.a_2("outputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("isMe", o_2.a_2("isMe", "INTEGER", true, 0, null, 1))
        val _foreignKeysConversation: MutableSet<Nothing> = mutableSetOf()
        val _indicesConversation: MutableSet<Nothing> = mutableSetOf()
        val _infoConversation: o_2 = o_2("Conversation", _columnsConversation,
            _foreignKeysConversation, _indicesConversation)
        val _existingConversation: o_2 = o_2.e.a(connection, "Conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return z_2.a_2(false,
              "Conversation(com.example.inovativetranslator.models.entities.ConversationModel).\n Expected:\n" +
              _infoConversation + "\n Found:\n" + _existingConversation)
        }
        val _columnsAiConversation: MutableMap<String, o_2.a_2> = mutableMapOf()
        _columnsAiConversation.put("id", o_2.a_2("id", "INTEGER", true, 1, null, 1))
        _columnsAiConversation.put("message", o_2.a_2("message", "TEXT", true, 0, null, 1))
        _columnsAiConversation.put("isMe", o_2.a_2("isMe", "INTEGER", true, 0, null, 1))
        val _foreignKeysAiConversation: MutableSet<Nothing> = mutableSetOf()
        val _indicesAiConversation: MutableSet<Nothing> = mutableSetOf()
        val _infoAiConversation: o_2 = o_2("AiConversation", _columnsAiConversation,
            _foreignKeysAiConversation, _indicesAiConversation)
        val _existingAiConversation: o_2 = o_2.e.a(connection, "AiConversation")
        if (!_infoAiConversation.equals(_existingAiConversation)) {
          return z_2.a_2(false,
              "AiConversation(com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiConversation).\n Expected:\n" +
              _infoAiConversation + "\n Found:\n" + _existingAiConversation)
        }
        return z_2.a_2(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun n(): c_2 {
    // No shadow tables or views exist, so both maps stay empty; the three names are exactly the
    // tables created in a().
    val _shadowsTables: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return c_2(this, _shadowsTables, _viewTables, "HistoryTable", "Conversation",
        "AiConversation")
  }

  /**
   * No automatic migrations: an empty list comes back whatever specs are passed.
   */
  public override fun k(autoMigrationSpecs: Map<KClass<out Any>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun y(): Set<KClass<out Any>> {
    val _requiredAutoMigrationSpecs: MutableSet<KClass<out Any>> = mutableSetOf()
    return _requiredAutoMigrationSpecs
  }

  protected override fun A(): Map<KClass<out Any>, Any> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, Any> = mutableMapOf()
    // Keyed by DAO interface, valued by whatever each Impl reports from getRequiredConverters().
    _typeConvertersMap.put(AiConversationDao::class, AiConversationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, ConversationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override val historyDao: HistoryDao
    get() = historyDaoHolder.value

  public override val conversationDao: ConversationDao
    get() = conversationDaoHolder.value

  public override val aiConversationDao: AiConversationDao
    get() = aiConversationDaoHolder.value
}
