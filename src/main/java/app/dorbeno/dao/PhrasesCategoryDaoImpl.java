/*
 * Serves read-only, observable queries over the categories, phrases and sections tables of a Room
 * database. Each public method builds a SQL string and asks the database's invalidation tracker
 * for a LiveData. That LiveData runs one of the private static readers on a SQLiteConnection, and
 * runs it again when any listed table changes. Each reader prepares a statement and binds any
 * parameter. It then resolves column positions by name, steps through the rows, builds categories
 * or phrases entities, and closes the statement in a finally block. The database handle is the
 * only state the instance keeps, and the companion reports that no type converters are needed.
 */
package app.dorbeno.dao;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao;
import com.example.inovativetranslator.models.entities.phraseModels.categories;
import com.example.inovativetranslator.models.entities.phraseModels.phrases;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import androidx.room.RoomDatabase;

/**
 * Implements phrasesCategoryDao with hand-written row mapping. It holds no caches, so every
 * emission of every returned LiveData comes from a fresh query.
 */
public final class PhrasesCategoryDaoImpl implements phrasesCategoryDao {
   /**
    * Single shared companion instance. It is built through the constructor that takes a
    * DefaultConstructorMarker, and that constructor simply forwards to the private no-argument
    * one.
    */
   public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);
   /**
    * The database whose invalidation tracker creates and refreshes every LiveData this class
    * returns. It is assigned once in the constructor and never replaced.
    */
   private final RoomDatabase __db;

   public PhrasesCategoryDaoImpl(RoomDatabase __db) {
      // A null database fails here, at construction, so later query methods never have to deal
      // with a missing handle.
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__db = __db;
   }

   // Maps every row of the query to a categories entity; the statement is always closed.
   private static final List readAllCategories(String sql, SQLiteConnection _connection) {
      // The connection is supplied by the invalidation tracker's callback. A null one fails before
      // any SQL is prepared.
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The statement is prepared outside the try block. If prepare throws, nothing exists to
      // close; once it succeeds, the finally block is responsible for closing it.
      SQLiteStatement stmt = _connection.prepare(sql);
      List _result;
      try {
         // Column positions are looked up by name once, before any row is read. If any expected
         // column is absent from the result, getColumnIndexOrThrow throws, so a schema mismatch
         // fails before the list is even created.
         int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category_id");
         int featuredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "featured");
         int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "priority");
         int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "icon");
         // The 43 language columns have names like "en-US" and are matched literally, hyphen
         // included. Because the lookup is by name, the physical column order of the categories
         // table does not matter for SELECT *.
         int enUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-US");
         int deIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "de");
         int swIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sw");
         int zhCnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-CN");
         int daIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "da");
         int csIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cs");
         int enAuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-AU");
         int zhTwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-TW");
         int arSaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-SA");
         int frCaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-CA");
         int esUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-US");
         int frFrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-FR");
         int enUkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-UK");
         int esMxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-MX");
         int esEsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-ES");
         int huIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hu");
         int ukIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uk");
         int arEgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-EG");
         int zhHkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-HK");
         int ptPtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-PT");
         int trIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tr");
         int jaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ja");
         int fiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fi");
         int skIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sk");
         int iwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "iw");
         int arAeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-AE");
         int ptBrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-BR");
         int msIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ms");
         int hrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hr");
         int viIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "vi");
         int caIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ca");
         int thIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "th");
         int plIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pl");
         int svIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sv");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
         int roIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ro");
         int nlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "nl");
         int koIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ko");
         int elIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "el");
         int itIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "it");
         int noIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "no");
         int hiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hi");
         int ruIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ru");
         // Created only after every column index resolved, so a missing column never produces a
         // partly filled list.
         _result = new ArrayList();

         // step() returns false once the rows run out. An empty table therefore yields an empty
         // list, never null.
         while(stmt.step()) {
            Integer categoryId;
            // category_id is the one key read as a nullable Integer, so a NULL value reaches the
            // entity as null rather than being read as 0.
            if (stmt.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               // getLong is narrowed to int. A stored value outside the int range wraps, for
               // example 4294967297 becomes 1.
               categoryId = (int)stmt.getLong(categoryIdIndex);
            }

            // featured and priority are read with no null check and narrowed to int the same way
            // as the id.
            int featured = (int)stmt.getLong(featuredIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String icon;
            // icon is checked for NULL, so an entity without an icon gets null instead of whatever
            // getText would return for a NULL cell.
            if (stmt.isNull(iconIndex)) {
               icon = null;
            } else {
               icon = stmt.getText(iconIndex);
            }

            // Every translation column is read with getText and no null check, unlike icon.
            String enUs = stmt.getText(enUsIndex);
            String de = stmt.getText(deIndex);
            String sw = stmt.getText(swIndex);
            String zhCn = stmt.getText(zhCnIndex);
            String da = stmt.getText(daIndex);
            String cs = stmt.getText(csIndex);
            String enAu = stmt.getText(enAuIndex);
            String zhTw = stmt.getText(zhTwIndex);
            String arSa = stmt.getText(arSaIndex);
            String frCa = stmt.getText(frCaIndex);
            String esUs = stmt.getText(esUsIndex);
            String frFr = stmt.getText(frFrIndex);
            String enUk = stmt.getText(enUkIndex);
            String esMx = stmt.getText(esMxIndex);
            String esEs = stmt.getText(esEsIndex);
            String hu = stmt.getText(huIndex);
            String uk = stmt.getText(ukIndex);
            String arEg = stmt.getText(arEgIndex);
            String zhHk = stmt.getText(zhHkIndex);
            String ptPt = stmt.getText(ptPtIndex);
            String tr = stmt.getText(trIndex);
            String ja = stmt.getText(jaIndex);
            String fi = stmt.getText(fiIndex);
            String sk = stmt.getText(skIndex);
            String iw = stmt.getText(iwIndex);
            String arAe = stmt.getText(arAeIndex);
            String ptBr = stmt.getText(ptBrIndex);
            String ms = stmt.getText(msIndex);
            String hr = stmt.getText(hrIndex);
            String vi = stmt.getText(viIndex);
            String ca = stmt.getText(caIndex);
            String th = stmt.getText(thIndex);
            String pl = stmt.getText(plIndex);
            String sv = stmt.getText(svIndex);
            String id = stmt.getText(idIndex);
            String ro = stmt.getText(roIndex);
            String nl = stmt.getText(nlIndex);
            String ko = stmt.getText(koIndex);
            String el = stmt.getText(elIndex);
            String it = stmt.getText(itIndex);
            String no = stmt.getText(noIndex);
            String hi = stmt.getText(hiIndex);
            String ru = stmt.getText(ruIndex);
            // Arguments are positional and must follow the categories constructor's parameter
            // order exactly. Swapping two language strings here would still compile but would file
            // translations under the wrong language.
            _result.add(new categories(categoryId, featured, priority, icon, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         // Runs whether the loop finishes or a column lookup or getter throws, so a failed query
         // never leaves its statement open.
         stmt.close();
      }

      // Returned as a raw List. Callers receive categories objects in the order the database
      // returned the rows, since the SQL has no ORDER BY.
      return _result;
   }

   // Maps every row of the query to a phrases entity; the statement is always closed.
   private static final List readAllPhrases(String sql, SQLiteConnection _connection) {
      // Same contract as the category reader: a null connection fails before any work is done.
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Prepared outside the try block for the same reason as in the category reader: only a
      // successfully prepared statement needs closing.
      SQLiteStatement stmt = _connection.prepare(sql);
      List _result;
      try {
         // Phrase rows carry phrase_id, section_id and priority, followed by the same 43 language
         // columns as categories. There is no featured or icon column, so the constructor call
         // below has two fewer arguments.
         int phraseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phrase_id");
         int sectionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "section_id");
         int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "priority");
         int enUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-US");
         int deIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "de");
         int swIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sw");
         int zhCnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-CN");
         int daIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "da");
         int csIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cs");
         int enAuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-AU");
         int zhTwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-TW");
         int arSaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-SA");
         int frCaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-CA");
         int esUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-US");
         int frFrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-FR");
         int enUkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-UK");
         int esMxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-MX");
         int esEsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-ES");
         int huIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hu");
         int ukIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uk");
         int arEgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-EG");
         int zhHkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-HK");
         int ptPtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-PT");
         int trIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tr");
         int jaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ja");
         int fiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fi");
         int skIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sk");
         int iwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "iw");
         int arAeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-AE");
         int ptBrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-BR");
         int msIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ms");
         int hrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hr");
         int viIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "vi");
         int caIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ca");
         int thIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "th");
         int plIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pl");
         int svIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sv");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
         int roIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ro");
         int nlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "nl");
         int koIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ko");
         int elIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "el");
         int itIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "it");
         int noIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "no");
         int hiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hi");
         int ruIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ru");
         // Allocated only after every index lookup succeeded.
         _result = new ArrayList();

         // Zero matching rows leave this list empty rather than null.
         while(stmt.step()) {
            Integer phraseId;
            // phrase_id is nullable in the entity, so a NULL key stays null here.
            if (stmt.isNull(phraseIdIndex)) {
               phraseId = null;
            } else {
               phraseId = (int)stmt.getLong(phraseIdIndex);
            }

            // section_id and priority are read as plain ints with no null check. They are narrowed
            // from long, so out-of-range values wrap.
            int sectionId = (int)stmt.getLong(sectionIdIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String enUs = stmt.getText(enUsIndex);
            String de = stmt.getText(deIndex);
            String sw = stmt.getText(swIndex);
            String zhCn = stmt.getText(zhCnIndex);
            String da = stmt.getText(daIndex);
            String cs = stmt.getText(csIndex);
            String enAu = stmt.getText(enAuIndex);
            String zhTw = stmt.getText(zhTwIndex);
            String arSa = stmt.getText(arSaIndex);
            String frCa = stmt.getText(frCaIndex);
            String esUs = stmt.getText(esUsIndex);
            String frFr = stmt.getText(frFrIndex);
            String enUk = stmt.getText(enUkIndex);
            String esMx = stmt.getText(esMxIndex);
            String esEs = stmt.getText(esEsIndex);
            String hu = stmt.getText(huIndex);
            String uk = stmt.getText(ukIndex);
            String arEg = stmt.getText(arEgIndex);
            String zhHk = stmt.getText(zhHkIndex);
            String ptPt = stmt.getText(ptPtIndex);
            String tr = stmt.getText(trIndex);
            String ja = stmt.getText(jaIndex);
            String fi = stmt.getText(fiIndex);
            String sk = stmt.getText(skIndex);
            String iw = stmt.getText(iwIndex);
            String arAe = stmt.getText(arAeIndex);
            String ptBr = stmt.getText(ptBrIndex);
            String ms = stmt.getText(msIndex);
            String hr = stmt.getText(hrIndex);
            String vi = stmt.getText(viIndex);
            String ca = stmt.getText(caIndex);
            String th = stmt.getText(thIndex);
            String pl = stmt.getText(plIndex);
            String sv = stmt.getText(svIndex);
            String id = stmt.getText(idIndex);
            String ro = stmt.getText(roIndex);
            String nl = stmt.getText(nlIndex);
            String ko = stmt.getText(koIndex);
            String el = stmt.getText(elIndex);
            String it = stmt.getText(itIndex);
            String no = stmt.getText(noIndex);
            String hi = stmt.getText(hiIndex);
            String ru = stmt.getText(ruIndex);
            // Positional arguments must match the phrases constructor order. sectionId is the
            // value read from the row.
            _result.add(new phrases(phraseId, sectionId, priority, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         // Always closes the statement, including after a throw from a column lookup.
         stmt.close();
      }

      return _result;
   }

   // Returns the first matching category, or null when no row matches.
   private static final categories readCategoryById(String sql, int categoryId, SQLiteConnection _connection) {
      // The connection comes from the tracker callback and must not be null.
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Prepared before the try, so the finally block only ever closes a statement that exists.
      SQLiteStatement stmt = _connection.prepare(sql);
      categories _result;
      try {
         // SQLite parameters are 1-based. Index 1 fills the only ? in "category_id = ?", and the
         // int id is widened to long for binding.
         stmt.bindLong(1, (long)categoryId);
         // Columns are resolved by name exactly as in the list reader, so a missing column throws
         // before any row is stepped.
         int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "category_id");
         int featuredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "featured");
         int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "priority");
         int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "icon");
         int enUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-US");
         int deIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "de");
         int swIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sw");
         int zhCnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-CN");
         int daIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "da");
         int csIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cs");
         int enAuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-AU");
         int zhTwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-TW");
         int arSaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-SA");
         int frCaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-CA");
         int esUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-US");
         int frFrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-FR");
         int enUkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-UK");
         int esMxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-MX");
         int esEsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-ES");
         int huIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hu");
         int ukIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uk");
         int arEgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-EG");
         int zhHkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-HK");
         int ptPtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-PT");
         int trIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tr");
         int jaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ja");
         int fiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fi");
         int skIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sk");
         int iwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "iw");
         int arAeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-AE");
         int ptBrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-BR");
         int msIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ms");
         int hrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hr");
         int viIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "vi");
         int caIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ca");
         int thIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "th");
         int plIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pl");
         int svIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sv");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
         int roIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ro");
         int nlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "nl");
         int koIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ko");
         int elIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "el");
         int itIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "it");
         int noIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "no");
         int hiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hi");
         int ruIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ru");
         // Only the first row is read. If several rows shared a category_id, the later ones would
         // be ignored; no row at all takes the else branch.
         if (stmt.step()) {
            // Named separately from the categoryId parameter so the value read from the row does
            // not shadow the bound argument.
            Integer rowCategoryId;
            if (stmt.isNull(categoryIdIndex)) {
               rowCategoryId = null;
            } else {
               rowCategoryId = (int)stmt.getLong(categoryIdIndex);
            }

            int featured = (int)stmt.getLong(featuredIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String icon;
            // A NULL icon becomes null, matching the list reader's handling.
            if (stmt.isNull(iconIndex)) {
               icon = null;
            } else {
               icon = stmt.getText(iconIndex);
            }

            String enUs = stmt.getText(enUsIndex);
            String de = stmt.getText(deIndex);
            String sw = stmt.getText(swIndex);
            String zhCn = stmt.getText(zhCnIndex);
            String da = stmt.getText(daIndex);
            String cs = stmt.getText(csIndex);
            String enAu = stmt.getText(enAuIndex);
            String zhTw = stmt.getText(zhTwIndex);
            String arSa = stmt.getText(arSaIndex);
            String frCa = stmt.getText(frCaIndex);
            String esUs = stmt.getText(esUsIndex);
            String frFr = stmt.getText(frFrIndex);
            String enUk = stmt.getText(enUkIndex);
            String esMx = stmt.getText(esMxIndex);
            String esEs = stmt.getText(esEsIndex);
            String hu = stmt.getText(huIndex);
            String uk = stmt.getText(ukIndex);
            String arEg = stmt.getText(arEgIndex);
            String zhHk = stmt.getText(zhHkIndex);
            String ptPt = stmt.getText(ptPtIndex);
            String tr = stmt.getText(trIndex);
            String ja = stmt.getText(jaIndex);
            String fi = stmt.getText(fiIndex);
            String sk = stmt.getText(skIndex);
            String iw = stmt.getText(iwIndex);
            String arAe = stmt.getText(arAeIndex);
            String ptBr = stmt.getText(ptBrIndex);
            String ms = stmt.getText(msIndex);
            String hr = stmt.getText(hrIndex);
            String vi = stmt.getText(viIndex);
            String ca = stmt.getText(caIndex);
            String th = stmt.getText(thIndex);
            String pl = stmt.getText(plIndex);
            String sv = stmt.getText(svIndex);
            String id = stmt.getText(idIndex);
            String ro = stmt.getText(roIndex);
            String nl = stmt.getText(nlIndex);
            String ko = stmt.getText(koIndex);
            String el = stmt.getText(elIndex);
            String it = stmt.getText(itIndex);
            String no = stmt.getText(noIndex);
            String hi = stmt.getText(hiIndex);
            String ru = stmt.getText(ruIndex);
            // Same argument order as the categories constructor call in the list reader.
            _result = new categories(rowCategoryId, featured, priority, icon, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru);
         } else {
            // No matching row gives null. The LiveData built from this reader therefore emits null
            // for an unknown id rather than throwing.
            _result = null;
         }
      } finally {
         // Closes the statement on the found, not-found and exception paths alike.
         stmt.close();
      }

      return _result;
   }

   /**
    * Reads the single COUNT(*) value produced by the phrase-count query. The result is boxed so
    * that a missing or NULL value can be reported as null.
    */
   private static final Integer readPhraseCountByCategory(String sql, int categoryId, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Prepared before the try so the finally block has a statement to close.
      SQLiteStatement stmt = _connection.prepare(sql);

      Integer count;
      try {
         // Binds the category id to the one placeholder in the join's WHERE clause.
         stmt.bindLong(1, (long)categoryId);
         // The count is taken from column 0, the only column in the result. null is produced only
         // if there is no row or the value is NULL; COUNT(*) normally returns one row, so a
         // category with no phrases yields 0, not null.
         if (stmt.step() && !stmt.isNull(0)) {
            count = (int)stmt.getLong(0);
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller receives the count.
            return count;
         }

         // Reached only when there was no row or the first column was NULL.
         count = null;
      } finally {
         // Closes the statement on both the early-return path and the null path.
         stmt.close();
      }

      return count;
   }

   /**
    * Returns every phrase whose section_id equals the argument. Mapping is identical to the
    * all-phrases reader except that a parameter is bound first.
    */
   private static final List readPhrasesBySection(String sql, int sectionId, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Prepared before the try; only a successfully prepared statement is closed.
      SQLiteStatement stmt = _connection.prepare(sql);
      List _result;
      try {
         // Fills the single ? in "section_id = ?" with the section id widened to long.
         stmt.bindLong(1, (long)sectionId);
         int phraseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "phrase_id");
         int sectionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "section_id");
         int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "priority");
         int enUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-US");
         int deIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "de");
         int swIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sw");
         int zhCnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-CN");
         int daIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "da");
         int csIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cs");
         int enAuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-AU");
         int zhTwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-TW");
         int arSaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-SA");
         int frCaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-CA");
         int esUsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-US");
         int frFrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fr-FR");
         int enUkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "en-UK");
         int esMxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-MX");
         int esEsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "es-ES");
         int huIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hu");
         int ukIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uk");
         int arEgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-EG");
         int zhHkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "zh-HK");
         int ptPtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-PT");
         int trIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tr");
         int jaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ja");
         int fiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fi");
         int skIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sk");
         int iwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "iw");
         int arAeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ar-AE");
         int ptBrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pt-BR");
         int msIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ms");
         int hrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hr");
         int viIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "vi");
         int caIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ca");
         int thIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "th");
         int plIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pl");
         int svIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sv");
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
         int roIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ro");
         int nlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "nl");
         int koIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ko");
         int elIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "el");
         int itIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "it");
         int noIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "no");
         int hiIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hi");
         int ruIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ru");
         // A section with no phrases yields this empty list.
         _result = new ArrayList();

         while(stmt.step()) {
            Integer phraseId;
            // A NULL phrase_id stays null in the entity.
            if (stmt.isNull(phraseIdIndex)) {
               phraseId = null;
            } else {
               phraseId = (int)stmt.getLong(phraseIdIndex);
            }

            // Read from the row rather than copied from the parameter. It should equal sectionId
            // because of the WHERE clause, but the entity takes what the database stored.
            int rowSectionId = (int)stmt.getLong(sectionIdIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String enUs = stmt.getText(enUsIndex);
            String de = stmt.getText(deIndex);
            String sw = stmt.getText(swIndex);
            String zhCn = stmt.getText(zhCnIndex);
            String da = stmt.getText(daIndex);
            String cs = stmt.getText(csIndex);
            String enAu = stmt.getText(enAuIndex);
            String zhTw = stmt.getText(zhTwIndex);
            String arSa = stmt.getText(arSaIndex);
            String frCa = stmt.getText(frCaIndex);
            String esUs = stmt.getText(esUsIndex);
            String frFr = stmt.getText(frFrIndex);
            String enUk = stmt.getText(enUkIndex);
            String esMx = stmt.getText(esMxIndex);
            String esEs = stmt.getText(esEsIndex);
            String hu = stmt.getText(huIndex);
            String uk = stmt.getText(ukIndex);
            String arEg = stmt.getText(arEgIndex);
            String zhHk = stmt.getText(zhHkIndex);
            String ptPt = stmt.getText(ptPtIndex);
            String tr = stmt.getText(trIndex);
            String ja = stmt.getText(jaIndex);
            String fi = stmt.getText(fiIndex);
            String sk = stmt.getText(skIndex);
            String iw = stmt.getText(iwIndex);
            String arAe = stmt.getText(arAeIndex);
            String ptBr = stmt.getText(ptBrIndex);
            String ms = stmt.getText(msIndex);
            String hr = stmt.getText(hrIndex);
            String vi = stmt.getText(viIndex);
            String ca = stmt.getText(caIndex);
            String th = stmt.getText(thIndex);
            String pl = stmt.getText(plIndex);
            String sv = stmt.getText(svIndex);
            String id = stmt.getText(idIndex);
            String ro = stmt.getText(roIndex);
            String nl = stmt.getText(nlIndex);
            String ko = stmt.getText(koIndex);
            String el = stmt.getText(elIndex);
            String it = stmt.getText(itIndex);
            String no = stmt.getText(noIndex);
            String hi = stmt.getText(hiIndex);
            String ru = stmt.getText(ruIndex);
            // Same constructor argument order as in the all-phrases reader.
            _result.add(new phrases(phraseId, rowSectionId, priority, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         // Always closes the statement, including when a column lookup throws.
         stmt.close();
      }

      return _result;
   }

   /**
    * Each call builds a new LiveData. The query runs only when that LiveData is observed, not at
    * the time of this call.
    */
   @Override
   public LiveData getAllCategories() {
      // SELECT * is safe with the reader because columns are located by name, not by position.
      final String _sql = "SELECT * FROM categories";
      // The table array tells the tracker which tables to watch, so any write to categories
      // re-runs the reader. The false argument means the query is not wrapped in a transaction.
      // The lambda's connection argument is cast to SQLiteConnection before reaching the reader.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, it -> readAllCategories(_sql, (SQLiteConnection) it));
   }

   @Override
   public LiveData getAllPhrases() {
      // Returns every phrase with no filter, ordered as the database returns them.
      final String _sql = "SELECT * FROM phrases";
      // Only the phrases table is watched, because this query reads nothing else.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"phrases"}, false, it -> readAllPhrases(_sql, (SQLiteConnection) it));
   }

   @Override
   public LiveData getCategoryById(final int categoryId) {
      // The id is not placed into the SQL text; the reader binds it as a parameter.
      final String _sql = "SELECT * FROM categories WHERE category_id = ?";
      // categoryId is captured by the lambda, so every re-run after an invalidation looks up the
      // same id.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, it -> readCategoryById(_sql, categoryId, (SQLiteConnection) it));
   }

   /**
    * Returns an observable count of phrases belonging to any section of the given category.
    */
   @Override
   public LiveData getPhraseCountByCategory(final int categoryId) {
      // The newlines and indentation inside this string are whitespace to SQLite. The join
      // attributes a phrase to a category through its section.
      final String _sql = "\n    SELECT COUNT(*)\n    FROM phrases p\n    INNER JOIN sections s ON p.section_id = s.section_id\n    WHERE s.category_id = ?\n";
      // Both joined tables are watched. Moving a section to another category changes the count
      // even though no phrase row changes, and watching sections is what makes that update appear.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"phrases", "sections"}, false, it -> readPhraseCountByCategory(_sql, categoryId, (SQLiteConnection) it));
   }

   @Override
   public LiveData getPhrases(final int sectionId) {
      // Filters on section_id. The id is bound by the reader rather than concatenated into the
      // SQL.
      final String _sql = "SELECT * FROM phrases WHERE section_id = ?";
      // sectionId is captured, so each re-run after a write to phrases repeats the same section's
      // query.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"phrases"}, false, it -> readPhrasesBySection(_sql, sectionId, (SQLiteConnection) it));
   }

   /**
    * Companion with a static-style helper that reports the type converters this class depends on.
    */
   public static final class Companion {
      /**
       * Private, so outside code cannot create additional companions; the marker constructor below
       * is the only other way in.
       */
      private Companion() {
      }

      /**
       * Always returns an empty list, because every column here is read with the statement's
       * built-in long and text getters and needs no converter class.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }

      /**
       * Exists so the COMPANION field can be initialised with a null marker. The marker argument
       * is ignored and the call simply delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
