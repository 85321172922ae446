/*
 * Implements MainDbInstance on Room. It creates, checks and tracks three tables: HistoryTable,
 * Conversation and AiConversation. It also hands out three lazily built DAOs, each constructed
 * with this instance. Room opens the file through the delegate from createOpenDelegate, which does
 * four things: creates the tables on a new database, drops FTS sync triggers before migrating,
 * compares the live schema with the expected one, and attaches the invalidation tracker on every
 * open. The tracker built in createInvalidationTracker watches the same three table names that
 * clearAllTables empties.
 */
package com.example.inovativetranslator.database.mainDb

import app.database.dao.AiConversationDaoImpl
import app.database.dao.ConversationDaoImpl
import app.database.dao.HistoryDaoImpl

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao
import com.example.inovativetranslator.database.mainDb.dao.ConversationDao
import com.example.inovativetranslator.database.mainDb.dao.HistoryDao

import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import androidx.room.RoomOpenDelegate

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
public class MainDbInstance_Impl : MainDbInstance() {
  /**
   * Each holder builds its DAO on first access and returns that same object afterwards. Kotlin's
   * default lazy mode synchronizes the first build, so concurrent first callers share one
   * instance.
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

  /**
   * Room calls back into the returned delegate while opening the database, so every schema step
   * below runs against the connection it passes in.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first hash string is the value written into
    // room_master_table by createAllTables below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "e8ae4a12190af74ba3c80f2908a408c6", "f2a295cf2075bad57dfb07c73fd4d423") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // IF NOT EXISTS makes each statement a no-op when the table already exists. Every column
        // is NOT NULL and each key is an AUTOINCREMENT primary key, so SQLite never hands out a
        // deleted row's id again.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `HistoryTable` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `isFav` INTEGER NOT NULL)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `isMe` INTEGER NOT NULL)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `AiConversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `isMe` INTEGER NOT NULL)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a duplicate.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8ae4a12190af74ba3c80f2908a408c6')")
      }

      // Only the three entity tables are dropped; room_master_table and its stored hash stay in
      // place.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `HistoryTable`")
        connection.execSQL("DROP TABLE IF EXISTS `Conversation`")
        connection.execSQL("DROP TABLE IF EXISTS `AiConversation`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open so the tracker from createInvalidationTracker starts watching changes
      // made through this connection.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        this@MainDbInstance_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes Room's FTS content-sync triggers before a migration runs; none of the three tables
      // defined here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read and
      // compares them, in the order HistoryTable, Conversation, AiConversation. The first mismatch
      // returns false with an Expected/Found message, and true is returned only when all three
      // match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHistoryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In TableInfo.Column, the boolean marks NOT NULL, and the integer after it is the
        // column's position in the primary key: 1 for historyId, 0 for every column outside the
        // key.
        _columnsHistoryTable.put("historyId", TableInfo.Column("historyId", "INTEGER", true, 1, null,
            1))
        _columnsHistoryTable.put("inputString", TableInfo.Column("inputString", "TEXT", true, 0, null,
            1))
        _columnsHistoryTable.put("outputString", TableInfo.Column("outputString", "TEXT", true, 0, null,
            1))
        _columnsHistoryTable.put("inputLanguageCode", TableInfo.Column("inputLanguageCode", "TEXT", true, 0,
            null, 1))
        _columnsHistoryTable.put("outputLanguageCode", TableInfo.Column("outputLanguageCode", "TEXT", true,
            0, null, 1))
        _columnsHistoryTable.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null, 1))
        val _foreignKeysHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _indicesHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _infoHistoryTable: TableInfo = TableInfo("HistoryTable", _columnsHistoryTable,
            _foreignKeysHistoryTable, _indicesHistoryTable)
        val _existingHistoryTable: TableInfo = TableInfo.read(connection, "HistoryTable")
        // The comparison includes the column map, so a missing, extra, renamed or retyped column
        // makes validation fail at this check.
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          // The message names the entity class mapped to this table and prints both schemas, so
          // the mismatch can be read directly.
          return RoomOpenDelegate.ValidationResult(false,
              "HistoryTable(com.example.inovativetranslator.models.entities.TranslatorHistoryModel).\n Expected:\n" +
              _infoHistoryTable + "\n Found:\n" + _existingHistoryTable)
        }
        val _columnsConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same layout as HistoryTable, but keyed by id, with inputCode/outputCode instead of
        // language-code columns and an isMe INTEGER column.
        _columnsConversation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsConversation.put("inputString", TableInfo.Column("inputString", "TEXT", true, 0, null,
            1))
        _columnsConversation.put("outputString", TableInfo.Column("outputString", "TEXT", true, 0, null,
            1))
        _columnsConversation.put("inputCode", TableInfo.Column("inputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("outputCode", TableInfo.Column("outputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("isMe", TableInfo.Column("isMe", "INTEGER", true, 0, null, 1))
        val _foreignKeysConversation: MutableSet<Nothing> = mutableSetOf()
        val _indicesConversation: MutableSet<Nothing> = mutableSetOf()
        val _infoConversation: TableInfo = TableInfo("Conversation", _columnsConversation,
            _foreignKeysConversation, _indicesConversation)
        val _existingConversation: TableInfo = TableInfo.read(connection, "Conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return RoomOpenDelegate.ValidationResult(false,
              "Conversation(com.example.inovativetranslator.models.entities.ConversationModel).\n Expected:\n" +
              _infoConversation + "\n Found:\n" + _existingConversation)
        }
        val _columnsAiConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The smallest table: an id key, message text and an isMe INTEGER column.
        _columnsAiConversation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAiConversation.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsAiConversation.put("isMe", TableInfo.Column("isMe", "INTEGER", true, 0, null, 1))
        val _foreignKeysAiConversation: MutableSet<Nothing> = mutableSetOf()
        val _indicesAiConversation: MutableSet<Nothing> = mutableSetOf()
        val _infoAiConversation: TableInfo = TableInfo("AiConversation", _columnsAiConversation,
            _foreignKeysAiConversation, _indicesAiConversation)
        val _existingAiConversation: TableInfo = TableInfo.read(connection, "AiConversation")
        if (!_infoAiConversation.equals(_existingAiConversation)) {
          return RoomOpenDelegate.ValidationResult(false,
              "AiConversation(com.example.inovativetranslator.models.entities.aiChat.reponseModels.AiConversation).\n Expected:\n" +
              _infoAiConversation + "\n Found:\n" + _existingAiConversation)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow or view tables exist, so both maps stay empty. The tracker watches exactly the three
   * entity tables, and writes to them notify the observers registered through it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowsTables: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowsTables, _viewTables, "HistoryTable", "Conversation",
        "AiConversation")
  }

  public override fun clearAllTables() {
    // performClear deletes the rows of the listed tables; false states there are no foreign keys
    // to handle. The list matches the tables tracked in createInvalidationTracker.
    super.performClear(false, "HistoryTable", "Conversation", "AiConversation")
  }

  /**
   * No auto-migrations are defined, so both this list and the required spec set below are empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares, which lets Room
   * check that those converters were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AiConversationDao::class, AiConversationDaoImpl.COMPANION.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, ConversationDaoImpl.COMPANION.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDaoImpl.COMPANION.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the cached DAO from its holder, creating it on the first call.
   */
  public override fun historyDao(): HistoryDao = historyDaoHolder.value

  public override fun conversationDao(): ConversationDao = conversationDaoHolder.value

  public override fun aiConversationDao(): AiConversationDao = aiConversationDaoHolder.value
}
