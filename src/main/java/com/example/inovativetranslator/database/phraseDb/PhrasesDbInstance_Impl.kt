/*
 * Defines the Room database that stores phrase categories, sections and phrases with one text
 * column per language tag, plus translation history, conversation lines and a dialect list.
 * createOpenDelegate returns a delegate that Room calls to create, drop, open, migrate and
 * validate the six tables at schema version 3. onValidateSchema checks each live table against the
 * same column layout that createAllTables writes. The invalidation tracker and clearAllTables both
 * work on that same table list. The two DAO accessors hand out lazily built implementations that
 * share this database instance.
 */
package com.example.inovativetranslator.database.phraseDb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.inovativetranslator.database.phraseDb.dao.DorbeNoDoa
import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao
import app.dorbeno.dao.DorbeNoDaoImpl
import app.dorbeno.dao.PhrasesCategoryDaoImpl
import kotlin.reflect.KClass

/**
 * Concrete database handed out by Room; each DAO implementation receives this instance, so every
 * DAO query runs through the same connections and the same invalidation tracker.
 */
class PhrasesDbInstance_Impl : PhrasesDbInstance() {
  /**
   * The default lazy mode is synchronized, so concurrent first calls to dorbeNoDao() still
   * create exactly one instance for this database.
   */
  private val dorbeNoDao: Lazy<DorbeNoDaoImpl> = lazy {
    // Passing this database lets the DAO run its queries on it and register table observers with
    // its invalidation tracker.
    DorbeNoDaoImpl(this)
  }

  /**
   * Built the same way as dorbeNoDao, under the default synchronized lazy, so phrasesCategoryDao()
   * always returns the single instance created on its first call.
   */
  private val categoryDao: Lazy<PhrasesCategoryDaoImpl> = lazy {
    PhrasesCategoryDaoImpl(this)
  }

  /**
   * Room uses the returned delegate whenever it opens the file: to create the tables on a fresh
   * database, to drop them on destructive migration, and to validate the schema after migration.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 is the schema version. The first hash string is the same value that
    // createAllTables writes into room_master_table, which lets Room tell whether an existing file
    // was built for this exact schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "68b70b7a2dc639186413b76c483ae013", "6451ccaa12db16a19ffd1e90b90e98a6") {
      // Every statement uses IF NOT EXISTS, so running it against a file that already has some of
      // these tables leaves those tables as they are.
      public override fun createAllTables(connection: SQLiteConnection) {
        // category_id has no NOT NULL, so SQLite records it as nullable, and the validation below
        // expects notNull false for it. Language columns such as `en-US` contain hyphens and must
        // be quoted with backticks in any hand-written SQL, otherwise SQLite reads en - US as a
        // subtraction. Here `id` is a language column, not the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `featured` INTEGER NOT NULL, `priority` INTEGER NOT NULL DEFAULT 100, `icon` TEXT, `en-US` TEXT NOT NULL, `de` TEXT NOT NULL, `sw` TEXT NOT NULL, `zh-CN` TEXT NOT NULL, `da` TEXT NOT NULL, `cs` TEXT NOT NULL, `en-AU` TEXT NOT NULL, `zh-TW` TEXT NOT NULL, `ar-SA` TEXT NOT NULL, `fr-CA` TEXT NOT NULL, `es-US` TEXT NOT NULL, `fr-FR` TEXT NOT NULL, `en-UK` TEXT NOT NULL, `es-MX` TEXT NOT NULL, `es-ES` TEXT NOT NULL, `hu` TEXT NOT NULL, `uk` TEXT NOT NULL, `ar-EG` TEXT NOT NULL, `zh-HK` TEXT NOT NULL, `pt-PT` TEXT NOT NULL, `tr` TEXT NOT NULL, `ja` TEXT NOT NULL, `fi` TEXT NOT NULL, `sk` TEXT NOT NULL, `iw` TEXT NOT NULL, `ar-AE` TEXT NOT NULL, `pt-BR` TEXT NOT NULL, `ms` TEXT NOT NULL, `hr` TEXT NOT NULL, `vi` TEXT NOT NULL, `ca` TEXT NOT NULL, `th` TEXT NOT NULL, `pl` TEXT NOT NULL, `sv` TEXT NOT NULL, `id` TEXT NOT NULL, `ro` TEXT NOT NULL, `nl` TEXT NOT NULL, `ko` TEXT NOT NULL, `el` TEXT NOT NULL, `it` TEXT NOT NULL, `no` TEXT NOT NULL, `hi` TEXT NOT NULL, `ru` TEXT NOT NULL)")
        // Unlike categories and phrases, every language column here has DEFAULT '', so an insert
        // that leaves out a language still succeeds. category_id references categories, and that
        // reference is enforced once onOpen enables foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`section_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 100, `en-US` TEXT NOT NULL DEFAULT '', `de` TEXT NOT NULL DEFAULT '', `sw` TEXT NOT NULL DEFAULT '', `zh-CN` TEXT NOT NULL DEFAULT '', `da` TEXT NOT NULL DEFAULT '', `cs` TEXT NOT NULL DEFAULT '', `en-AU` TEXT NOT NULL DEFAULT '', `zh-TW` TEXT NOT NULL DEFAULT '', `ar-SA` TEXT NOT NULL DEFAULT '', `fr-CA` TEXT NOT NULL DEFAULT '', `es-US` TEXT NOT NULL DEFAULT '', `fr-FR` TEXT NOT NULL DEFAULT '', `en-UK` TEXT NOT NULL DEFAULT '', `es-MX` TEXT NOT NULL DEFAULT '', `es-ES` TEXT NOT NULL DEFAULT '', `hu` TEXT NOT NULL DEFAULT '', `uk` TEXT NOT NULL DEFAULT '', `ar-EG` TEXT NOT NULL DEFAULT '', `zh-HK` TEXT NOT NULL DEFAULT '', `pt-PT` TEXT NOT NULL DEFAULT '', `tr` TEXT NOT NULL DEFAULT '', `ja` TEXT NOT NULL DEFAULT '', `fi` TEXT NOT NULL DEFAULT '', `sk` TEXT NOT NULL DEFAULT '', `iw` TEXT NOT NULL DEFAULT '', `ar-AE` TEXT NOT NULL DEFAULT '', `pt-BR` TEXT NOT NULL DEFAULT '', `ms` TEXT NOT NULL DEFAULT '', `hr` TEXT NOT NULL DEFAULT '', `vi` TEXT NOT NULL DEFAULT '', `ca` TEXT NOT NULL DEFAULT '', `th` TEXT NOT NULL DEFAULT '', `pl` TEXT NOT NULL DEFAULT '', `sv` TEXT NOT NULL DEFAULT '', `id` TEXT NOT NULL DEFAULT '', `ro` TEXT NOT NULL DEFAULT '', `nl` TEXT NOT NULL DEFAULT '', `ko` TEXT NOT NULL DEFAULT '', `el` TEXT NOT NULL DEFAULT '', `it` TEXT NOT NULL DEFAULT '', `no` TEXT NOT NULL DEFAULT '', `hi` TEXT NOT NULL DEFAULT '', `ru` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`category_id`) REFERENCES `categories`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // All six columns are NOT NULL, so each history row must supply both strings, both
        // language codes and the isFav integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `isFav` INTEGER NOT NULL)")
        // Here `id` is the autoincrement key, unlike the `id` language column in the phrase
        // tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `isMe` INTEGER NOT NULL)")
        // section_id is not declared as a foreign key, so SQLite accepts a phrase whose section_id
        // matches no row in sections. Language columns have no default, so inserts must give every
        // one of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `phrases` (`phrase_id` INTEGER PRIMARY KEY AUTOINCREMENT, `section_id` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 100, `en-US` TEXT NOT NULL, `de` TEXT NOT NULL, `sw` TEXT NOT NULL, `zh-CN` TEXT NOT NULL, `da` TEXT NOT NULL, `cs` TEXT NOT NULL, `en-AU` TEXT NOT NULL, `zh-TW` TEXT NOT NULL, `ar-SA` TEXT NOT NULL, `fr-CA` TEXT NOT NULL, `es-US` TEXT NOT NULL, `fr-FR` TEXT NOT NULL, `en-UK` TEXT NOT NULL, `es-MX` TEXT NOT NULL, `es-ES` TEXT NOT NULL, `hu` TEXT NOT NULL, `uk` TEXT NOT NULL, `ar-EG` TEXT NOT NULL, `zh-HK` TEXT NOT NULL, `pt-PT` TEXT NOT NULL, `tr` TEXT NOT NULL, `ja` TEXT NOT NULL, `fi` TEXT NOT NULL, `sk` TEXT NOT NULL, `iw` TEXT NOT NULL, `ar-AE` TEXT NOT NULL, `pt-BR` TEXT NOT NULL, `ms` TEXT NOT NULL, `hr` TEXT NOT NULL, `vi` TEXT NOT NULL, `ca` TEXT NOT NULL, `th` TEXT NOT NULL, `pl` TEXT NOT NULL, `sv` TEXT NOT NULL, `id` TEXT NOT NULL, `ro` TEXT NOT NULL, `nl` TEXT NOT NULL, `ko` TEXT NOT NULL, `el` TEXT NOT NULL, `it` TEXT NOT NULL, `no` TEXT NOT NULL, `hi` TEXT NOT NULL, `ru` TEXT NOT NULL)")
        // The dialect text itself is the primary key, so inserting a dialect that is already
        // present hits a uniqueness conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `supported_dialects` (`dialect` TEXT NOT NULL, PRIMARY KEY(`dialect`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row keyed by id 42. Running this again overwrites the
        // stored hash rather than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68b70b7a2dc639186413b76c483ae013')")
      }

      // room_master_table is not dropped, so its identity hash stays in place until
      // createAllTables replaces it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `sections`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryTable`")
        connection.execSQL("DROP TABLE IF EXISTS `Conversation`")
        connection.execSQL("DROP TABLE IF EXISTS `phrases`")
        connection.execSQL("DROP TABLE IF EXISTS `supported_dialects`")
      }

      // No extra work is needed after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite turns foreign key enforcement off by default on each new connection, so it is
        // switched on at every open. Without it, the sections to categories reference would not be
        // checked.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares this connection for change tracking, so observers of the six tables listed in
        // createInvalidationTracker are notified after writes.
        internalInitInvalidationTracker(connection)
      }

      // No preparation is needed before migrations run.
      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes any full-text sync triggers left behind after a migration. None of the tables
        // created above uses full-text search.
        dropFtsSyncTriggers(connection)
      }

      // Checks the six tables in a fixed order: categories, sections, HistoryTable, Conversation,
      // phrases, supported_dialects. The method returns on the first mismatch, so the failure
      // message names only that one table even if later tables also differ.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. For example, category_id is INTEGER, nullable, the first primary-key column, with
        // no default, which matches the CREATE statement above.
        _columnsCategories.put("category_id", Column("category_id", "INTEGER", false, 1, null, 1))
        _columnsCategories.put("featured", Column("featured", "INTEGER", true, 0, null, 1))
        // The default is compared as its SQL text, so "100" must match DEFAULT 100 in
        // createAllTables. Changing one without the other makes validation fail.
        _columnsCategories.put("priority", Column("priority", "INTEGER", true, 0, "100", 1))
        _columnsCategories.put("icon", Column("icon", "TEXT", false, 0, null, 1))
        _columnsCategories.put("en-US", Column("en-US", "TEXT", true, 0, null, 1))
        _columnsCategories.put("de", Column("de", "TEXT", true, 0, null, 1))
        _columnsCategories.put("sw", Column("sw", "TEXT", true, 0, null, 1))
        _columnsCategories.put("zh-CN", Column("zh-CN", "TEXT", true, 0, null, 1))
        _columnsCategories.put("da", Column("da", "TEXT", true, 0, null, 1))
        _columnsCategories.put("cs", Column("cs", "TEXT", true, 0, null, 1))
        _columnsCategories.put("en-AU", Column("en-AU", "TEXT", true, 0, null, 1))
        _columnsCategories.put("zh-TW", Column("zh-TW", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ar-SA", Column("ar-SA", "TEXT", true, 0, null, 1))
        _columnsCategories.put("fr-CA", Column("fr-CA", "TEXT", true, 0, null, 1))
        _columnsCategories.put("es-US", Column("es-US", "TEXT", true, 0, null, 1))
        _columnsCategories.put("fr-FR", Column("fr-FR", "TEXT", true, 0, null, 1))
        _columnsCategories.put("en-UK", Column("en-UK", "TEXT", true, 0, null, 1))
        _columnsCategories.put("es-MX", Column("es-MX", "TEXT", true, 0, null, 1))
        _columnsCategories.put("es-ES", Column("es-ES", "TEXT", true, 0, null, 1))
        _columnsCategories.put("hu", Column("hu", "TEXT", true, 0, null, 1))
        _columnsCategories.put("uk", Column("uk", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ar-EG", Column("ar-EG", "TEXT", true, 0, null, 1))
        _columnsCategories.put("zh-HK", Column("zh-HK", "TEXT", true, 0, null, 1))
        _columnsCategories.put("pt-PT", Column("pt-PT", "TEXT", true, 0, null, 1))
        _columnsCategories.put("tr", Column("tr", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ja", Column("ja", "TEXT", true, 0, null, 1))
        _columnsCategories.put("fi", Column("fi", "TEXT", true, 0, null, 1))
        _columnsCategories.put("sk", Column("sk", "TEXT", true, 0, null, 1))
        _columnsCategories.put("iw", Column("iw", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ar-AE", Column("ar-AE", "TEXT", true, 0, null, 1))
        _columnsCategories.put("pt-BR", Column("pt-BR", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ms", Column("ms", "TEXT", true, 0, null, 1))
        _columnsCategories.put("hr", Column("hr", "TEXT", true, 0, null, 1))
        _columnsCategories.put("vi", Column("vi", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ca", Column("ca", "TEXT", true, 0, null, 1))
        _columnsCategories.put("th", Column("th", "TEXT", true, 0, null, 1))
        _columnsCategories.put("pl", Column("pl", "TEXT", true, 0, null, 1))
        _columnsCategories.put("sv", Column("sv", "TEXT", true, 0, null, 1))
        _columnsCategories.put("id", Column("id", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ro", Column("ro", "TEXT", true, 0, null, 1))
        _columnsCategories.put("nl", Column("nl", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ko", Column("ko", "TEXT", true, 0, null, 1))
        _columnsCategories.put("el", Column("el", "TEXT", true, 0, null, 1))
        _columnsCategories.put("it", Column("it", "TEXT", true, 0, null, 1))
        _columnsCategories.put("no", Column("no", "TEXT", true, 0, null, 1))
        _columnsCategories.put("hi", Column("hi", "TEXT", true, 0, null, 1))
        _columnsCategories.put("ru", Column("ru", "TEXT", true, 0, null, 1))
        // Empty sets mean categories is expected to have no foreign keys and no indices. Adding
        // either in createAllTables would require a matching entry here.
        val _foreignKeysCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories,
            _foreignKeysCategories, _indicesCategories)
        // Reads the actual columns and foreign keys of the live categories table from the open
        // connection, so the comparison below reflects the file on disk.
        val _existingCategories: TableInfo = read(connection, "categories")
        // The comparison covers column names, types, nullability, primary-key positions and
        // foreign keys. Any difference means a migration left this table in a different shape than
        // the expected layout.
        if (!_infoCategories.equals(_existingCategories)) {
          // trimMargin drops the blank first line and the text up to each '|', so the message
          // reads "categories(…).\n Expected:\n" + expected + "\n Found:\n" + found.
          return ValidationResult(false, """
              |categories(com.example.inovativetranslator.models.entities.phraseModels.categories).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        val _columnsSections: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Here the key column is notNull true because the CREATE statement says NOT NULL, unlike
        // category_id in categories and phrase_id in phrases.
        _columnsSections.put("section_id", Column("section_id", "INTEGER", true, 1, null, 1))
        _columnsSections.put("category_id", Column("category_id", "INTEGER", true, 0, "0", 1))
        _columnsSections.put("priority", Column("priority", "INTEGER", true, 0, "100", 1))
        // "''" is the literal SQL text of DEFAULT '' from the sections CREATE statement. Every
        // language column here must keep this exact default to pass validation.
        _columnsSections.put("en-US", Column("en-US", "TEXT", true, 0, "''", 1))
        _columnsSections.put("de", Column("de", "TEXT", true, 0, "''", 1))
        _columnsSections.put("sw", Column("sw", "TEXT", true, 0, "''", 1))
        _columnsSections.put("zh-CN", Column("zh-CN", "TEXT", true, 0, "''", 1))
        _columnsSections.put("da", Column("da", "TEXT", true, 0, "''", 1))
        _columnsSections.put("cs", Column("cs", "TEXT", true, 0, "''", 1))
        _columnsSections.put("en-AU", Column("en-AU", "TEXT", true, 0, "''", 1))
        _columnsSections.put("zh-TW", Column("zh-TW", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ar-SA", Column("ar-SA", "TEXT", true, 0, "''", 1))
        _columnsSections.put("fr-CA", Column("fr-CA", "TEXT", true, 0, "''", 1))
        _columnsSections.put("es-US", Column("es-US", "TEXT", true, 0, "''", 1))
        _columnsSections.put("fr-FR", Column("fr-FR", "TEXT", true, 0, "''", 1))
        _columnsSections.put("en-UK", Column("en-UK", "TEXT", true, 0, "''", 1))
        _columnsSections.put("es-MX", Column("es-MX", "TEXT", true, 0, "''", 1))
        _columnsSections.put("es-ES", Column("es-ES", "TEXT", true, 0, "''", 1))
        _columnsSections.put("hu", Column("hu", "TEXT", true, 0, "''", 1))
        _columnsSections.put("uk", Column("uk", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ar-EG", Column("ar-EG", "TEXT", true, 0, "''", 1))
        _columnsSections.put("zh-HK", Column("zh-HK", "TEXT", true, 0, "''", 1))
        _columnsSections.put("pt-PT", Column("pt-PT", "TEXT", true, 0, "''", 1))
        _columnsSections.put("tr", Column("tr", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ja", Column("ja", "TEXT", true, 0, "''", 1))
        _columnsSections.put("fi", Column("fi", "TEXT", true, 0, "''", 1))
        _columnsSections.put("sk", Column("sk", "TEXT", true, 0, "''", 1))
        _columnsSections.put("iw", Column("iw", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ar-AE", Column("ar-AE", "TEXT", true, 0, "''", 1))
        _columnsSections.put("pt-BR", Column("pt-BR", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ms", Column("ms", "TEXT", true, 0, "''", 1))
        _columnsSections.put("hr", Column("hr", "TEXT", true, 0, "''", 1))
        _columnsSections.put("vi", Column("vi", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ca", Column("ca", "TEXT", true, 0, "''", 1))
        _columnsSections.put("th", Column("th", "TEXT", true, 0, "''", 1))
        _columnsSections.put("pl", Column("pl", "TEXT", true, 0, "''", 1))
        _columnsSections.put("sv", Column("sv", "TEXT", true, 0, "''", 1))
        _columnsSections.put("id", Column("id", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ro", Column("ro", "TEXT", true, 0, "''", 1))
        _columnsSections.put("nl", Column("nl", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ko", Column("ko", "TEXT", true, 0, "''", 1))
        _columnsSections.put("el", Column("el", "TEXT", true, 0, "''", 1))
        _columnsSections.put("it", Column("it", "TEXT", true, 0, "''", 1))
        _columnsSections.put("no", Column("no", "TEXT", true, 0, "''", 1))
        _columnsSections.put("hi", Column("hi", "TEXT", true, 0, "''", 1))
        _columnsSections.put("ru", Column("ru", "TEXT", true, 0, "''", 1))
        val _foreignKeysSections: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are the referenced table, the on-delete and on-update actions, then the local
        // and referenced column lists. These must match the FOREIGN KEY clause in the sections
        // CREATE statement.
        _foreignKeysSections.add(ForeignKey("categories", "NO ACTION", "NO ACTION",
            listOf("category_id"), listOf("category_id")))
        val _indicesSections: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSections: TableInfo = TableInfo("sections", _columnsSections, _foreignKeysSections,
            _indicesSections)
        val _existingSections: TableInfo = read(connection, "sections")
        if (!_infoSections.equals(_existingSections)) {
          return ValidationResult(false, """
              |sections(com.example.inovativetranslator.models.entities.phraseModels.sections).
              | Expected:
              |""".trimMargin() + _infoSections + """
              |
              | Found:
              |""".trimMargin() + _existingSections)
        }
        val _columnsHistoryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // historyId is the only primary-key column, at position 1. The other five columns are
        // required and have no default.
        _columnsHistoryTable.put("historyId", Column("historyId", "INTEGER", true, 1, null, 1))
        _columnsHistoryTable.put("inputString", Column("inputString", "TEXT", true, 0, null, 1))
        _columnsHistoryTable.put("outputString", Column("outputString", "TEXT", true, 0, null, 1))
        _columnsHistoryTable.put("inputLanguageCode", Column("inputLanguageCode", "TEXT", true, 0,
            null, 1))
        _columnsHistoryTable.put("outputLanguageCode", Column("outputLanguageCode", "TEXT", true, 0,
            null, 1))
        _columnsHistoryTable.put("isFav", Column("isFav", "INTEGER", true, 0, null, 1))
        val _foreignKeysHistoryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryTable: TableInfo = TableInfo("HistoryTable", _columnsHistoryTable,
            _foreignKeysHistoryTable, _indicesHistoryTable)
        val _existingHistoryTable: TableInfo = read(connection, "HistoryTable")
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return ValidationResult(false, """
              |HistoryTable(com.example.inovativetranslator.models.entities.TranslatorHistoryModel).
              | Expected:
              |""".trimMargin() + _infoHistoryTable + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryTable)
        }
        val _columnsConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConversation.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsConversation.put("inputString", Column("inputString", "TEXT", true, 0, null, 1))
        _columnsConversation.put("outputString", Column("outputString", "TEXT", true, 0, null, 1))
        _columnsConversation.put("inputCode", Column("inputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("outputCode", Column("outputCode", "TEXT", true, 0, null, 1))
        _columnsConversation.put("isMe", Column("isMe", "INTEGER", true, 0, null, 1))
        val _foreignKeysConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConversation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConversation: TableInfo = TableInfo("Conversation", _columnsConversation,
            _foreignKeysConversation, _indicesConversation)
        val _existingConversation: TableInfo = read(connection, "Conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return ValidationResult(false, """
              |Conversation(com.example.inovativetranslator.models.entities.ConversationModel).
              | Expected:
              |""".trimMargin() + _infoConversation + """
              |
              | Found:
              |""".trimMargin() + _existingConversation)
        }
        val _columnsPhrases: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same nullable autoincrement key as category_id, following the phrases CREATE statement,
        // which also omits NOT NULL.
        _columnsPhrases.put("phrase_id", Column("phrase_id", "INTEGER", false, 1, null, 1))
        _columnsPhrases.put("section_id", Column("section_id", "INTEGER", true, 0, "0", 1))
        _columnsPhrases.put("priority", Column("priority", "INTEGER", true, 0, "100", 1))
        _columnsPhrases.put("en-US", Column("en-US", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("de", Column("de", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("sw", Column("sw", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("zh-CN", Column("zh-CN", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("da", Column("da", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("cs", Column("cs", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("en-AU", Column("en-AU", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("zh-TW", Column("zh-TW", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ar-SA", Column("ar-SA", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("fr-CA", Column("fr-CA", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("es-US", Column("es-US", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("fr-FR", Column("fr-FR", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("en-UK", Column("en-UK", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("es-MX", Column("es-MX", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("es-ES", Column("es-ES", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("hu", Column("hu", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("uk", Column("uk", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ar-EG", Column("ar-EG", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("zh-HK", Column("zh-HK", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("pt-PT", Column("pt-PT", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("tr", Column("tr", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ja", Column("ja", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("fi", Column("fi", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("sk", Column("sk", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("iw", Column("iw", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ar-AE", Column("ar-AE", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("pt-BR", Column("pt-BR", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ms", Column("ms", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("hr", Column("hr", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("vi", Column("vi", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ca", Column("ca", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("th", Column("th", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("pl", Column("pl", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("sv", Column("sv", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("id", Column("id", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ro", Column("ro", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("nl", Column("nl", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ko", Column("ko", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("el", Column("el", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("it", Column("it", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("no", Column("no", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("hi", Column("hi", "TEXT", true, 0, null, 1))
        _columnsPhrases.put("ru", Column("ru", "TEXT", true, 0, null, 1))
        // Kept empty to match the phrases table, whose section_id carries no FOREIGN KEY clause.
        val _foreignKeysPhrases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhrases: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhrases: TableInfo = TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases,
            _indicesPhrases)
        val _existingPhrases: TableInfo = read(connection, "phrases")
        if (!_infoPhrases.equals(_existingPhrases)) {
          return ValidationResult(false, """
              |phrases(com.example.inovativetranslator.models.entities.phraseModels.phrases).
              | Expected:
              |""".trimMargin() + _infoPhrases + """
              |
              | Found:
              |""".trimMargin() + _existingPhrases)
        }
        val _columnsSupportedDialects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The single column doubles as the primary key, at position 1, so a live table keyed any
        // other way fails validation.
        _columnsSupportedDialects.put("dialect", Column("dialect", "TEXT", true, 1, null, 1))
        val _foreignKeysSupportedDialects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupportedDialects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupportedDialects: TableInfo = TableInfo("supported_dialects",
            _columnsSupportedDialects, _foreignKeysSupportedDialects, _indicesSupportedDialects)
        val _existingSupportedDialects: TableInfo = read(connection, "supported_dialects")
        if (!_infoSupportedDialects.equals(_existingSupportedDialects)) {
          return ValidationResult(false, """
              |supported_dialects(com.example.inovativetranslator.models.entities.supported_dialects).
              | Expected:
              |""".trimMargin() + _infoSupportedDialects + """
              |
              | Found:
              |""".trimMargin() + _existingSupportedDialects)
        }
        // Reached only when all six tables matched their expected layout.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views are registered, so only writes to the six named base tables trigger
   * notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A DAO query observing any of these table names is notified after writes to it. A table
    // created above but missing from this list would never notify its observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "sections",
        "HistoryTable", "Conversation", "phrases", "supported_dialects")
  }

  /**
   * Empties all six tables but leaves room_master_table untouched, so the stored identity hash
   * survives and the next open does not see a schema change.
   */
  public override fun clearAllTables() {
    // sections references categories, so foreign key checks are deferred while clearing
    super.performClear(true, "categories", "sections", "HistoryTable", "Conversation", "phrases",
        "supported_dialects")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, letting Room
   * match converters given to the builder with the DAOs that use them.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The key is the DAO interface and the value comes from the implementation's companion, so
    // both sides must be changed together when a DAO is renamed.
    _typeConvertersMap.put(DorbeNoDoa::class, DorbeNoDaoImpl.COMPANION.getRequiredConverters())
    _typeConvertersMap.put(phrasesCategoryDao::class, PhrasesCategoryDaoImpl.COMPANION.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no automatic migration in this database needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so no version change up to 3 is handled by an automatic migration.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO through the synchronized lazy, and later calls return that same
   * instance.
   */
  public override fun dorbeNoDao(): DorbeNoDoa {
    return dorbeNoDao.value
  }

  /**
   * Returns the single lazily built PhrasesCategoryDaoImpl, typed as the phrasesCategoryDao
   * interface.
   */
  public override fun phrasesCategoryDao(): phrasesCategoryDao {
    return categoryDao.value
  }
}
