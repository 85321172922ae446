/*
 * Reads phrase sections and supported dialects from a Room database and hands them out as
 * LiveData. Each public query method asks the database's invalidation tracker for a LiveData whose
 * compute step runs a fixed SQL string through one of three private static readers. Each reader
 * prepares a statement on the connection it is given, binds any parameter, maps the rows to entity
 * objects and closes the statement. The only state the methods share is the RoomDatabase passed to
 * the constructor. No method here writes to the database; results are recomputed when the tracker
 * reports a change to the table that method lists.
 */
package app.dorbeno.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.inovativetranslator.database.phraseDb.dao.DorbeNoDoa;
import com.example.inovativetranslator.models.entities.phraseModels.sections;
import com.example.inovativetranslator.models.entities.supported_dialects;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

/**
 * Implements DorbeNoDoa by turning each of its three queries into tracker-backed LiveData. No
 * results are cached in the instance, so each call builds a separate LiveData with its own compute
 * step.
 */
public final class DorbeNoDaoImpl implements DorbeNoDoa {
   /**
    * Holds the single Companion instance, through which Java callers reach getRequiredConverters.
    */
   public static final DorbeNoDaoImpl.Companion COMPANION = new DorbeNoDaoImpl.Companion();
   /**
    * Every LiveData returned here is built by this database's invalidation tracker. It is assigned
    * once in the constructor and is final, so all queries on one instance go through the same
    * database.
    */
   private final RoomDatabase __db;

   /**
    * Only stores the database and opens no connection. A connection arrives later as the argument
    * of each compute callback, and that callback's caller owns it.
    */
   public DorbeNoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
   }

   /**
    * Runs a query that has one integer parameter and turns every result row into a sections
    * object, keeping the order in which rows come back. The SQL must return columns with exactly
    * the names looked up below. A query that matches no rows yields an empty list, not null. Only
    * the statement is opened and closed here; the connection stays open and belongs to the caller.
    */
   private static List<sections> readSections(String sql, int categoryId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      List<sections> _result;
      try {
         // SQLite parameter indices start at 1, so this fills the single ? placeholder. From
         // getAllSection with categoryId 4, only rows whose category_id equals 4 are returned.
         _stmt.bindLong(1, categoryId);
         // Column positions are resolved by name once, before any row is read, and the loop then
         // reads by position. A change in the table's column order does not break this. A renamed
         // or dropped column makes this lookup throw, so no row is read at all.
         int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "section_id");
         int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
         int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
         int _columnIndexOfEn_US = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-US");
         int _columnIndexOfDe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "de");
         int _columnIndexOfSw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sw");
         int _columnIndexOfZh_CN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-CN");
         int _columnIndexOfDa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "da");
         int _columnIndexOfCs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cs");
         int _columnIndexOfEn_AU = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-AU");
         int _columnIndexOfZh_TW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-TW");
         int _columnIndexOfAr_SA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-SA");
         int _columnIndexOfFr_CA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fr-CA");
         int _columnIndexOfEs_US = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-US");
         int _columnIndexOfFr_FR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fr-FR");
         int _columnIndexOfEn_UK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-UK");
         int _columnIndexOfEs_MX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-MX");
         int _columnIndexOfEs_ES = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-ES");
         int _columnIndexOfHu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hu");
         int _columnIndexOfUk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uk");
         int _columnIndexOfAr_EG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-EG");
         int _columnIndexOfZh_HK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-HK");
         int _columnIndexOfPt_PT = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt-PT");
         int _columnIndexOfTr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tr");
         int _columnIndexOfJa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ja");
         int _columnIndexOfFi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fi");
         int _columnIndexOfSk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sk");
         int _columnIndexOfIw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iw");
         int _columnIndexOfAr_AE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-AE");
         int _columnIndexOfPt_BR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt-BR");
         int _columnIndexOfMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ms");
         int _columnIndexOfHr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hr");
         int _columnIndexOfVi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vi");
         int _columnIndexOfCa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ca");
         int _columnIndexOfTh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "th");
         int _columnIndexOfPl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pl");
         int _columnIndexOfSv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sv");
         // The column named "id" is read as text with getText, like the other dialect columns. It
         // is separate from the integer section_id key and is not what the parameter of
         // readSectionById filters on.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfRo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ro");
         int _columnIndexOfNl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nl");
         int _columnIndexOfKo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ko");
         int _columnIndexOfEl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "el");
         int _columnIndexOfIt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "it");
         int _columnIndexOfNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no");
         int _columnIndexOfHi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hi");
         int _columnIndexOfRu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ru");
         // The list is created only after every column lookup has succeeded. That means an empty
         // list reliably means "no matching rows" and never "bad schema".
         _result = new ArrayList<>();

         // Each call to step advances one row and returns false once the rows run out, which ends
         // the loop. With zero matching rows the body never runs.
         while(_stmt.step()) {
            // The three integer columns are read as 64-bit values and narrowed to int by the cast,
            // which keeps only the low 32 bits. For example, a stored 4294967297 would arrive here
            // as 1.
            int _tmpSectionId = (int)_stmt.getLong(_columnIndexOfSectionId);
            int _tmpCategoryId = (int)_stmt.getLong(_columnIndexOfCategoryId);
            int _tmpPriority = (int)_stmt.getLong(_columnIndexOfPriority);
            String _tmpEn_US = _stmt.getText(_columnIndexOfEn_US);
            String _tmpDe = _stmt.getText(_columnIndexOfDe);
            String _tmpSw = _stmt.getText(_columnIndexOfSw);
            String _tmpZh_CN = _stmt.getText(_columnIndexOfZh_CN);
            String _tmpDa = _stmt.getText(_columnIndexOfDa);
            String _tmpCs = _stmt.getText(_columnIndexOfCs);
            String _tmpEn_AU = _stmt.getText(_columnIndexOfEn_AU);
            String _tmpZh_TW = _stmt.getText(_columnIndexOfZh_TW);
            String _tmpAr_SA = _stmt.getText(_columnIndexOfAr_SA);
            String _tmpFr_CA = _stmt.getText(_columnIndexOfFr_CA);
            String _tmpEs_US = _stmt.getText(_columnIndexOfEs_US);
            String _tmpFr_FR = _stmt.getText(_columnIndexOfFr_FR);
            String _tmpEn_UK = _stmt.getText(_columnIndexOfEn_UK);
            String _tmpEs_MX = _stmt.getText(_columnIndexOfEs_MX);
            String _tmpEs_ES = _stmt.getText(_columnIndexOfEs_ES);
            String _tmpHu = _stmt.getText(_columnIndexOfHu);
            String _tmpUk = _stmt.getText(_columnIndexOfUk);
            String _tmpAr_EG = _stmt.getText(_columnIndexOfAr_EG);
            String _tmpZh_HK = _stmt.getText(_columnIndexOfZh_HK);
            String _tmpPt_PT = _stmt.getText(_columnIndexOfPt_PT);
            String _tmpTr = _stmt.getText(_columnIndexOfTr);
            String _tmpJa = _stmt.getText(_columnIndexOfJa);
            String _tmpFi = _stmt.getText(_columnIndexOfFi);
            String _tmpSk = _stmt.getText(_columnIndexOfSk);
            String _tmpIw = _stmt.getText(_columnIndexOfIw);
            String _tmpAr_AE = _stmt.getText(_columnIndexOfAr_AE);
            String _tmpPt_BR = _stmt.getText(_columnIndexOfPt_BR);
            String _tmpMs = _stmt.getText(_columnIndexOfMs);
            String _tmpHr = _stmt.getText(_columnIndexOfHr);
            String _tmpVi = _stmt.getText(_columnIndexOfVi);
            String _tmpCa = _stmt.getText(_columnIndexOfCa);
            String _tmpTh = _stmt.getText(_columnIndexOfTh);
            String _tmpPl = _stmt.getText(_columnIndexOfPl);
            String _tmpSv = _stmt.getText(_columnIndexOfSv);
            String _tmpId = _stmt.getText(_columnIndexOfId);
            String _tmpRo = _stmt.getText(_columnIndexOfRo);
            String _tmpNl = _stmt.getText(_columnIndexOfNl);
            String _tmpKo = _stmt.getText(_columnIndexOfKo);
            String _tmpEl = _stmt.getText(_columnIndexOfEl);
            String _tmpIt = _stmt.getText(_columnIndexOfIt);
            String _tmpNo = _stmt.getText(_columnIndexOfNo);
            String _tmpHi = _stmt.getText(_columnIndexOfHi);
            String _tmpRu = _stmt.getText(_columnIndexOfRu);
            // The sections constructor takes its arguments by position, so this order (section_id,
            // category_id, priority, then the text columns) must match its parameter list.
            // Swapping two string arguments still compiles but puts text under the wrong dialect.
            // readSectionById repeats the same order and must be changed with it.
            _result.add(new sections(_tmpSectionId, _tmpCategoryId, _tmpPriority, _tmpEn_US, _tmpDe, _tmpSw, _tmpZh_CN, _tmpDa, _tmpCs, _tmpEn_AU, _tmpZh_TW, _tmpAr_SA, _tmpFr_CA, _tmpEs_US, _tmpFr_FR, _tmpEn_UK, _tmpEs_MX, _tmpEs_ES, _tmpHu, _tmpUk, _tmpAr_EG, _tmpZh_HK, _tmpPt_PT, _tmpTr, _tmpJa, _tmpFi, _tmpSk, _tmpIw, _tmpAr_AE, _tmpPt_BR, _tmpMs, _tmpHr, _tmpVi, _tmpCa, _tmpTh, _tmpPl, _tmpSv, _tmpId, _tmpRo, _tmpNl, _tmpKo, _tmpEl, _tmpIt, _tmpNo, _tmpHi, _tmpRu));
         }
      } finally {
         // The statement is closed on every path, whether the loop finishes or a lookup or step
         // throws. On an exception, _result is never returned and the exception propagates out of
         // this method.
         _stmt.close();
      }

      return _result;
   }

   /**
    * Follows the same pattern as readSections, but has no parameter to bind and reads a single
    * column, dialect. Every row becomes one supported_dialects object, and an empty table gives an
    * empty list. A missing dialect column makes the lookup throw before any row is read.
    */
   private static List<supported_dialects> readSupportedDialects(String sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      List<supported_dialects> _result;
      try {
         int _columnIndexOfDialect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dialect");
         _result = new ArrayList<>();

         while(_stmt.step()) {
            String _tmpDialect = _stmt.getText(_columnIndexOfDialect);
            _result.add(new supported_dialects(_tmpDialect));
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   // Returns the first matching row, or null when the query finds none.
   private static sections readSectionById(String sql, int id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      sections _result;
      try {
         // In getSectionById this placeholder is compared with section_id, not with the text
         // column named "id".
         _stmt.bindLong(1, id);
         int _columnIndexOfSectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "section_id");
         int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
         int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
         int _columnIndexOfEn_US = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-US");
         int _columnIndexOfDe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "de");
         int _columnIndexOfSw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sw");
         int _columnIndexOfZh_CN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-CN");
         int _columnIndexOfDa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "da");
         int _columnIndexOfCs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cs");
         int _columnIndexOfEn_AU = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-AU");
         int _columnIndexOfZh_TW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-TW");
         int _columnIndexOfAr_SA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-SA");
         int _columnIndexOfFr_CA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fr-CA");
         int _columnIndexOfEs_US = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-US");
         int _columnIndexOfFr_FR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fr-FR");
         int _columnIndexOfEn_UK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "en-UK");
         int _columnIndexOfEs_MX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-MX");
         int _columnIndexOfEs_ES = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "es-ES");
         int _columnIndexOfHu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hu");
         int _columnIndexOfUk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uk");
         int _columnIndexOfAr_EG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-EG");
         int _columnIndexOfZh_HK = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zh-HK");
         int _columnIndexOfPt_PT = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt-PT");
         int _columnIndexOfTr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tr");
         int _columnIndexOfJa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ja");
         int _columnIndexOfFi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fi");
         int _columnIndexOfSk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sk");
         int _columnIndexOfIw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iw");
         int _columnIndexOfAr_AE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ar-AE");
         int _columnIndexOfPt_BR = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt-BR");
         int _columnIndexOfMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ms");
         int _columnIndexOfHr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hr");
         int _columnIndexOfVi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vi");
         int _columnIndexOfCa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ca");
         int _columnIndexOfTh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "th");
         int _columnIndexOfPl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pl");
         int _columnIndexOfSv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sv");
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfRo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ro");
         int _columnIndexOfNl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nl");
         int _columnIndexOfKo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ko");
         int _columnIndexOfEl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "el");
         int _columnIndexOfIt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "it");
         int _columnIndexOfNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no");
         int _columnIndexOfHi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hi");
         int _columnIndexOfRu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ru");
         // An if is used instead of a while, so only the first row is turned into an object. Any
         // further rows the query returns are never read and are discarded when the statement
         // closes.
         if (_stmt.step()) {
            int _tmpSectionId = (int)_stmt.getLong(_columnIndexOfSectionId);
            int _tmpCategoryId = (int)_stmt.getLong(_columnIndexOfCategoryId);
            int _tmpPriority = (int)_stmt.getLong(_columnIndexOfPriority);
            String _tmpEn_US = _stmt.getText(_columnIndexOfEn_US);
            String _tmpDe = _stmt.getText(_columnIndexOfDe);
            String _tmpSw = _stmt.getText(_columnIndexOfSw);
            String _tmpZh_CN = _stmt.getText(_columnIndexOfZh_CN);
            String _tmpDa = _stmt.getText(_columnIndexOfDa);
            String _tmpCs = _stmt.getText(_columnIndexOfCs);
            String _tmpEn_AU = _stmt.getText(_columnIndexOfEn_AU);
            String _tmpZh_TW = _stmt.getText(_columnIndexOfZh_TW);
            String _tmpAr_SA = _stmt.getText(_columnIndexOfAr_SA);
            String _tmpFr_CA = _stmt.getText(_columnIndexOfFr_CA);
            String _tmpEs_US = _stmt.getText(_columnIndexOfEs_US);
            String _tmpFr_FR = _stmt.getText(_columnIndexOfFr_FR);
            String _tmpEn_UK = _stmt.getText(_columnIndexOfEn_UK);
            String _tmpEs_MX = _stmt.getText(_columnIndexOfEs_MX);
            String _tmpEs_ES = _stmt.getText(_columnIndexOfEs_ES);
            String _tmpHu = _stmt.getText(_columnIndexOfHu);
            String _tmpUk = _stmt.getText(_columnIndexOfUk);
            String _tmpAr_EG = _stmt.getText(_columnIndexOfAr_EG);
            String _tmpZh_HK = _stmt.getText(_columnIndexOfZh_HK);
            String _tmpPt_PT = _stmt.getText(_columnIndexOfPt_PT);
            String _tmpTr = _stmt.getText(_columnIndexOfTr);
            String _tmpJa = _stmt.getText(_columnIndexOfJa);
            String _tmpFi = _stmt.getText(_columnIndexOfFi);
            String _tmpSk = _stmt.getText(_columnIndexOfSk);
            String _tmpIw = _stmt.getText(_columnIndexOfIw);
            String _tmpAr_AE = _stmt.getText(_columnIndexOfAr_AE);
            String _tmpPt_BR = _stmt.getText(_columnIndexOfPt_BR);
            String _tmpMs = _stmt.getText(_columnIndexOfMs);
            String _tmpHr = _stmt.getText(_columnIndexOfHr);
            String _tmpVi = _stmt.getText(_columnIndexOfVi);
            String _tmpCa = _stmt.getText(_columnIndexOfCa);
            String _tmpTh = _stmt.getText(_columnIndexOfTh);
            String _tmpPl = _stmt.getText(_columnIndexOfPl);
            String _tmpSv = _stmt.getText(_columnIndexOfSv);
            String _tmpId = _stmt.getText(_columnIndexOfId);
            String _tmpRo = _stmt.getText(_columnIndexOfRo);
            String _tmpNl = _stmt.getText(_columnIndexOfNl);
            String _tmpKo = _stmt.getText(_columnIndexOfKo);
            String _tmpEl = _stmt.getText(_columnIndexOfEl);
            String _tmpIt = _stmt.getText(_columnIndexOfIt);
            String _tmpNo = _stmt.getText(_columnIndexOfNo);
            String _tmpHi = _stmt.getText(_columnIndexOfHi);
            String _tmpRu = _stmt.getText(_columnIndexOfRu);
            // Uses the same positional argument order as in readSections. If the sections
            // constructor changes, both places must be edited together.
            _result = new sections(_tmpSectionId, _tmpCategoryId, _tmpPriority, _tmpEn_US, _tmpDe, _tmpSw, _tmpZh_CN, _tmpDa, _tmpCs, _tmpEn_AU, _tmpZh_TW, _tmpAr_SA, _tmpFr_CA, _tmpEs_US, _tmpFr_FR, _tmpEn_UK, _tmpEs_MX, _tmpEs_ES, _tmpHu, _tmpUk, _tmpAr_EG, _tmpZh_HK, _tmpPt_PT, _tmpTr, _tmpJa, _tmpFi, _tmpSk, _tmpIw, _tmpAr_AE, _tmpPt_BR, _tmpMs, _tmpHr, _tmpVi, _tmpCa, _tmpTh, _tmpPl, _tmpSv, _tmpId, _tmpRo, _tmpNl, _tmpKo, _tmpEl, _tmpIt, _tmpNo, _tmpHi, _tmpRu);
         } else {
            _result = null;
         }
      } finally {
         // The statement is closed even when a lookup throws, in the same way as in readSections.
         // The null result for a missing row passes through this block unchanged.
         _stmt.close();
      }

      return _result;
   }

   /**
    * The compute callback receives a connection and calls readSections with the captured
    * categoryId. Listing "sections" is what makes the LiveData recompute after that table changes;
    * a query that read other tables would need them listed too. The false argument means the read
    * is not wrapped in a transaction.
    */
   @Override
   public LiveData<List<sections>> getAllSection(int categoryId) {
      return this.__db.getInvalidationTracker()
              .createLiveData(new String[]{"sections"}, false,
              _connection -> readSections("SELECT * FROM sections WHERE category_id = ?", categoryId, _connection));
   }

   /**
    * Returns every row of supported_dialects unfiltered and in the order SQLite returns them. The
    * LiveData recomputes when the tracker reports a change to that table.
    */
   @Override
   public LiveData<List<supported_dialects>> getAllSupportedLanguages() {
      return this.__db.getInvalidationTracker()
              .createLiveData(new String[]{"supported_dialects"}, false,
              _connection -> readSupportedDialects("SELECT * FROM supported_dialects", _connection));
   }

   /**
    * The LiveData's value is null when no row has this section_id, so observers must handle null.
    * Tracking works at the table level, so a change to any row of sections triggers a recompute,
    * including rows with other ids.
    */
   @Override
   public LiveData<sections> getSectionById(int id) {
      return this.__db.getInvalidationTracker()
              .createLiveData(new String[]{"sections"}, false,
              _connection -> readSectionById("SELECT * FROM sections WHERE section_id = ?", id, _connection));
   }

   /**
    * The private constructor means the static COMPANION field is the only instance.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns an empty List from the Kotlin standard library: this DAO needs no type converters.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
