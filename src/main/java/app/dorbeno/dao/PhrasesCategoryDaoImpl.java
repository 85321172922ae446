package app.dorbeno.dao;

import D0.j_2;

import G0.b_2;

import H6.k_2;
import H6.t_2;

import androidx.lifecycle.LiveData;

import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao;
import com.example.inovativetranslator.models.entities.phraseModels.categories;
import com.example.inovativetranslator.models.entities.phraseModels.phrases;

import java.util.ArrayList;
import java.util.List;

import u6.q_2;

import x0.u_2;

/**
 * Each public query pairs a fixed SQL string with a static reader that maps the rows and closes
 * its statement before returning.
 */
public final class PhrasesCategoryDaoImpl implements phrasesCategoryDao {
   public static final Companion Companion = new Companion((k_2)null);
   private final u_2 __db;

   public PhrasesCategoryDaoImpl(u_2 __db) {
      t_2.g(__db, "__db");
      this.__db = __db;
   }

   // Maps every row of the query to a categories entity; the statement is always closed.
   private static final List readAllCategories(String sql, b_2 _connection) {
      t_2.g(_connection, "_connection");
      G0.d_2 stmt = _connection.F1(sql);
      List _result;
      try {
         int categoryIdIndex = j_2.c(stmt, "category_id");
         int featuredIndex = j_2.c(stmt, "featured");
         int priorityIndex = j_2.c(stmt, "priority");
         int iconIndex = j_2.c(stmt, "icon");
         // Column names such as "en-US" contain a hyphen, so any hand-written SQL that names them
         // must quote them; the SELECT * queries here avoid naming them.
         int enUsIndex = j_2.c(stmt, "en-US");
         int deIndex = j_2.c(stmt, "de");
         int swIndex = j_2.c(stmt, "sw");
         int zhCnIndex = j_2.c(stmt, "zh-CN");
         int daIndex = j_2.c(stmt, "da");
         int csIndex = j_2.c(stmt, "cs");
         int enAuIndex = j_2.c(stmt, "en-AU");
         int zhTwIndex = j_2.c(stmt, "zh-TW");
         int arSaIndex = j_2.c(stmt, "ar-SA");
         int frCaIndex = j_2.c(stmt, "fr-CA");
         int esUsIndex = j_2.c(stmt, "es-US");
         int frFrIndex = j_2.c(stmt, "fr-FR");
         int enUkIndex = j_2.c(stmt, "en-UK");
         int esMxIndex = j_2.c(stmt, "es-MX");
         int esEsIndex = j_2.c(stmt, "es-ES");
         int huIndex = j_2.c(stmt, "hu");
         int ukIndex = j_2.c(stmt, "uk");
         int arEgIndex = j_2.c(stmt, "ar-EG");
         int zhHkIndex = j_2.c(stmt, "zh-HK");
         int ptPtIndex = j_2.c(stmt, "pt-PT");
         int trIndex = j_2.c(stmt, "tr");
         int jaIndex = j_2.c(stmt, "ja");
         int fiIndex = j_2.c(stmt, "fi");
         int skIndex = j_2.c(stmt, "sk");
         int iwIndex = j_2.c(stmt, "iw");
         int arAeIndex = j_2.c(stmt, "ar-AE");
         int ptBrIndex = j_2.c(stmt, "pt-BR");
         int msIndex = j_2.c(stmt, "ms");
         int hrIndex = j_2.c(stmt, "hr");
         int viIndex = j_2.c(stmt, "vi");
         int caIndex = j_2.c(stmt, "ca");
         int thIndex = j_2.c(stmt, "th");
         int plIndex = j_2.c(stmt, "pl");
         int svIndex = j_2.c(stmt, "sv");
         int idIndex = j_2.c(stmt, "id");
         int roIndex = j_2.c(stmt, "ro");
         int nlIndex = j_2.c(stmt, "nl");
         int koIndex = j_2.c(stmt, "ko");
         int elIndex = j_2.c(stmt, "el");
         int itIndex = j_2.c(stmt, "it");
         int noIndex = j_2.c(stmt, "no");
         int hiIndex = j_2.c(stmt, "hi");
         int ruIndex = j_2.c(stmt, "ru");
         // The list is created before the first row is read, so a query with no rows yields an
         // empty list, never null.
         _result = new ArrayList();

         while(stmt.x1()) {
            Integer categoryId;
            // Only category_id and icon are checked for null; every other column is read without a
            // null check.
            if (stmt.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               // The cast keeps only the low 32 bits of the stored long, so 4294967297 becomes 1
               // and 2147483648 becomes -2147483648; the featured and priority reads below narrow
               // the same way.
               categoryId = (int)stmt.getLong(categoryIdIndex);
            }

            int featured = (int)stmt.getLong(featuredIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String icon;
            if (stmt.isNull(iconIndex)) {
               icon = null;
            } else {
               icon = stmt.K0(iconIndex);
            }

            String enUs = stmt.K0(enUsIndex);
            String de = stmt.K0(deIndex);
            String sw = stmt.K0(swIndex);
            String zhCn = stmt.K0(zhCnIndex);
            String da = stmt.K0(daIndex);
            String cs = stmt.K0(csIndex);
            String enAu = stmt.K0(enAuIndex);
            String zhTw = stmt.K0(zhTwIndex);
            String arSa = stmt.K0(arSaIndex);
            String frCa = stmt.K0(frCaIndex);
            String esUs = stmt.K0(esUsIndex);
            String frFr = stmt.K0(frFrIndex);
            String enUk = stmt.K0(enUkIndex);
            String esMx = stmt.K0(esMxIndex);
            String esEs = stmt.K0(esEsIndex);
            String hu = stmt.K0(huIndex);
            String uk = stmt.K0(ukIndex);
            String arEg = stmt.K0(arEgIndex);
            String zhHk = stmt.K0(zhHkIndex);
            String ptPt = stmt.K0(ptPtIndex);
            String tr = stmt.K0(trIndex);
            String ja = stmt.K0(jaIndex);
            String fi = stmt.K0(fiIndex);
            String sk = stmt.K0(skIndex);
            String iw = stmt.K0(iwIndex);
            String arAe = stmt.K0(arAeIndex);
            String ptBr = stmt.K0(ptBrIndex);
            String ms = stmt.K0(msIndex);
            String hr = stmt.K0(hrIndex);
            String vi = stmt.K0(viIndex);
            String ca = stmt.K0(caIndex);
            String th = stmt.K0(thIndex);
            String pl = stmt.K0(plIndex);
            String sv = stmt.K0(svIndex);
            // Here id is a text column read like its neighbours, not a key; the row key is
            // categoryId.
            String id = stmt.K0(idIndex);
            String ro = stmt.K0(roIndex);
            String nl = stmt.K0(nlIndex);
            String ko = stmt.K0(koIndex);
            String el = stmt.K0(elIndex);
            String it = stmt.K0(itIndex);
            String no = stmt.K0(noIndex);
            String hi = stmt.K0(hiIndex);
            String ru = stmt.K0(ruIndex);
            // The arguments are positional and almost all are Strings, so swapping two locale
            // values still compiles but stores a translation under the wrong language. This order
            // must match the categories constructor, with enUs as the fifth argument after
            // categoryId, featured, priority and icon.
            _result.add(new categories(categoryId, featured, priority, icon, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         // Closing in finally releases the statement even when a read or an entity constructor
         // throws partway through the rows.
         stmt.close();
      }

      return _result;
   }

   // Maps every row of the query to a phrases entity; the statement is always closed.
   private static final List readAllPhrases(String sql, b_2 _connection) {
      t_2.g(_connection, "_connection");
      G0.d_2 stmt = _connection.F1(sql);
      List _result;
      try {
         int phraseIdIndex = j_2.c(stmt, "phrase_id");
         int sectionIdIndex = j_2.c(stmt, "section_id");
         int priorityIndex = j_2.c(stmt, "priority");
         int enUsIndex = j_2.c(stmt, "en-US");
         int deIndex = j_2.c(stmt, "de");
         int swIndex = j_2.c(stmt, "sw");
         int zhCnIndex = j_2.c(stmt, "zh-CN");
         int daIndex = j_2.c(stmt, "da");
         int csIndex = j_2.c(stmt, "cs");
         int enAuIndex = j_2.c(stmt, "en-AU");
         int zhTwIndex = j_2.c(stmt, "zh-TW");
         int arSaIndex = j_2.c(stmt, "ar-SA");
         int frCaIndex = j_2.c(stmt, "fr-CA");
         int esUsIndex = j_2.c(stmt, "es-US");
         int frFrIndex = j_2.c(stmt, "fr-FR");
         int enUkIndex = j_2.c(stmt, "en-UK");
         int esMxIndex = j_2.c(stmt, "es-MX");
         int esEsIndex = j_2.c(stmt, "es-ES");
         int huIndex = j_2.c(stmt, "hu");
         int ukIndex = j_2.c(stmt, "uk");
         int arEgIndex = j_2.c(stmt, "ar-EG");
         int zhHkIndex = j_2.c(stmt, "zh-HK");
         int ptPtIndex = j_2.c(stmt, "pt-PT");
         int trIndex = j_2.c(stmt, "tr");
         int jaIndex = j_2.c(stmt, "ja");
         int fiIndex = j_2.c(stmt, "fi");
         int skIndex = j_2.c(stmt, "sk");
         int iwIndex = j_2.c(stmt, "iw");
         int arAeIndex = j_2.c(stmt, "ar-AE");
         int ptBrIndex = j_2.c(stmt, "pt-BR");
         int msIndex = j_2.c(stmt, "ms");
         int hrIndex = j_2.c(stmt, "hr");
         int viIndex = j_2.c(stmt, "vi");
         int caIndex = j_2.c(stmt, "ca");
         int thIndex = j_2.c(stmt, "th");
         int plIndex = j_2.c(stmt, "pl");
         int svIndex = j_2.c(stmt, "sv");
         int idIndex = j_2.c(stmt, "id");
         int roIndex = j_2.c(stmt, "ro");
         int nlIndex = j_2.c(stmt, "nl");
         int koIndex = j_2.c(stmt, "ko");
         int elIndex = j_2.c(stmt, "el");
         int itIndex = j_2.c(stmt, "it");
         int noIndex = j_2.c(stmt, "no");
         int hiIndex = j_2.c(stmt, "hi");
         int ruIndex = j_2.c(stmt, "ru");
         // The list is created before the first row is read, so an empty phrases table yields an
         // empty list, never null.
         _result = new ArrayList();

         while(stmt.x1()) {
            Integer phraseId;
            // Only phrase_id is checked for null; section_id, priority and the locale columns are
            // read without a null check.
            if (stmt.isNull(phraseIdIndex)) {
               phraseId = null;
            } else {
               phraseId = (int)stmt.getLong(phraseIdIndex);
            }

            int sectionId = (int)stmt.getLong(sectionIdIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String enUs = stmt.K0(enUsIndex);
            String de = stmt.K0(deIndex);
            String sw = stmt.K0(swIndex);
            String zhCn = stmt.K0(zhCnIndex);
            String da = stmt.K0(daIndex);
            String cs = stmt.K0(csIndex);
            String enAu = stmt.K0(enAuIndex);
            String zhTw = stmt.K0(zhTwIndex);
            String arSa = stmt.K0(arSaIndex);
            String frCa = stmt.K0(frCaIndex);
            String esUs = stmt.K0(esUsIndex);
            String frFr = stmt.K0(frFrIndex);
            String enUk = stmt.K0(enUkIndex);
            String esMx = stmt.K0(esMxIndex);
            String esEs = stmt.K0(esEsIndex);
            String hu = stmt.K0(huIndex);
            String uk = stmt.K0(ukIndex);
            String arEg = stmt.K0(arEgIndex);
            String zhHk = stmt.K0(zhHkIndex);
            String ptPt = stmt.K0(ptPtIndex);
            String tr = stmt.K0(trIndex);
            String ja = stmt.K0(jaIndex);
            String fi = stmt.K0(fiIndex);
            String sk = stmt.K0(skIndex);
            String iw = stmt.K0(iwIndex);
            String arAe = stmt.K0(arAeIndex);
            String ptBr = stmt.K0(ptBrIndex);
            String ms = stmt.K0(msIndex);
            String hr = stmt.K0(hrIndex);
            String vi = stmt.K0(viIndex);
            String ca = stmt.K0(caIndex);
            String th = stmt.K0(thIndex);
            String pl = stmt.K0(plIndex);
            String sv = stmt.K0(svIndex);
            // Here id is a text column read like its neighbours, not a key; the row key is
            // phraseId.
            String id = stmt.K0(idIndex);
            String ro = stmt.K0(roIndex);
            String nl = stmt.K0(nlIndex);
            String ko = stmt.K0(koIndex);
            String el = stmt.K0(elIndex);
            String it = stmt.K0(itIndex);
            String no = stmt.K0(noIndex);
            String hi = stmt.K0(hiIndex);
            String ru = stmt.K0(ruIndex);
            // The same positional rule applies for phrases: enUs is the fourth argument after
            // phraseId, sectionId and priority, and the locale order must match the phrases
            // constructor exactly.
            _result.add(new phrases(phraseId, sectionId, priority, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         stmt.close();
      }

      return _result;
   }

   // Returns the first matching category, or null when no row matches.
   private static final categories readCategoryById(String sql, int categoryId, b_2 _connection) {
      t_2.g(_connection, "_connection");
      G0.d_2 stmt = _connection.F1(sql);
      categories _result;
      try {
         stmt.r(1, (long)categoryId);
         int categoryIdIndex = j_2.c(stmt, "category_id");
         int featuredIndex = j_2.c(stmt, "featured");
         int priorityIndex = j_2.c(stmt, "priority");
         int iconIndex = j_2.c(stmt, "icon");
         int enUsIndex = j_2.c(stmt, "en-US");
         int deIndex = j_2.c(stmt, "de");
         int swIndex = j_2.c(stmt, "sw");
         int zhCnIndex = j_2.c(stmt, "zh-CN");
         int daIndex = j_2.c(stmt, "da");
         int csIndex = j_2.c(stmt, "cs");
         int enAuIndex = j_2.c(stmt, "en-AU");
         int zhTwIndex = j_2.c(stmt, "zh-TW");
         int arSaIndex = j_2.c(stmt, "ar-SA");
         int frCaIndex = j_2.c(stmt, "fr-CA");
         int esUsIndex = j_2.c(stmt, "es-US");
         int frFrIndex = j_2.c(stmt, "fr-FR");
         int enUkIndex = j_2.c(stmt, "en-UK");
         int esMxIndex = j_2.c(stmt, "es-MX");
         int esEsIndex = j_2.c(stmt, "es-ES");
         int huIndex = j_2.c(stmt, "hu");
         int ukIndex = j_2.c(stmt, "uk");
         int arEgIndex = j_2.c(stmt, "ar-EG");
         int zhHkIndex = j_2.c(stmt, "zh-HK");
         int ptPtIndex = j_2.c(stmt, "pt-PT");
         int trIndex = j_2.c(stmt, "tr");
         int jaIndex = j_2.c(stmt, "ja");
         int fiIndex = j_2.c(stmt, "fi");
         int skIndex = j_2.c(stmt, "sk");
         int iwIndex = j_2.c(stmt, "iw");
         int arAeIndex = j_2.c(stmt, "ar-AE");
         int ptBrIndex = j_2.c(stmt, "pt-BR");
         int msIndex = j_2.c(stmt, "ms");
         int hrIndex = j_2.c(stmt, "hr");
         int viIndex = j_2.c(stmt, "vi");
         int caIndex = j_2.c(stmt, "ca");
         int thIndex = j_2.c(stmt, "th");
         int plIndex = j_2.c(stmt, "pl");
         int svIndex = j_2.c(stmt, "sv");
         int idIndex = j_2.c(stmt, "id");
         int roIndex = j_2.c(stmt, "ro");
         int nlIndex = j_2.c(stmt, "nl");
         int koIndex = j_2.c(stmt, "ko");
         int elIndex = j_2.c(stmt, "el");
         int itIndex = j_2.c(stmt, "it");
         int noIndex = j_2.c(stmt, "no");
         int hiIndex = j_2.c(stmt, "hi");
         int ruIndex = j_2.c(stmt, "ru");
         if (stmt.x1()) {
            // This local is named apart from the parameter because Java does not allow a local to
            // redeclare a parameter's name in the same method.
            Integer rowCategoryId;
            if (stmt.isNull(categoryIdIndex)) {
               rowCategoryId = null;
            } else {
               rowCategoryId = (int)stmt.getLong(categoryIdIndex);
            }

            int featured = (int)stmt.getLong(featuredIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String icon;
            if (stmt.isNull(iconIndex)) {
               icon = null;
            } else {
               icon = stmt.K0(iconIndex);
            }

            String enUs = stmt.K0(enUsIndex);
            String de = stmt.K0(deIndex);
            String sw = stmt.K0(swIndex);
            String zhCn = stmt.K0(zhCnIndex);
            String da = stmt.K0(daIndex);
            String cs = stmt.K0(csIndex);
            String enAu = stmt.K0(enAuIndex);
            String zhTw = stmt.K0(zhTwIndex);
            String arSa = stmt.K0(arSaIndex);
            String frCa = stmt.K0(frCaIndex);
            String esUs = stmt.K0(esUsIndex);
            String frFr = stmt.K0(frFrIndex);
            String enUk = stmt.K0(enUkIndex);
            String esMx = stmt.K0(esMxIndex);
            String esEs = stmt.K0(esEsIndex);
            String hu = stmt.K0(huIndex);
            String uk = stmt.K0(ukIndex);
            String arEg = stmt.K0(arEgIndex);
            String zhHk = stmt.K0(zhHkIndex);
            String ptPt = stmt.K0(ptPtIndex);
            String tr = stmt.K0(trIndex);
            String ja = stmt.K0(jaIndex);
            String fi = stmt.K0(fiIndex);
            String sk = stmt.K0(skIndex);
            String iw = stmt.K0(iwIndex);
            String arAe = stmt.K0(arAeIndex);
            String ptBr = stmt.K0(ptBrIndex);
            String ms = stmt.K0(msIndex);
            String hr = stmt.K0(hrIndex);
            String vi = stmt.K0(viIndex);
            String ca = stmt.K0(caIndex);
            String th = stmt.K0(thIndex);
            String pl = stmt.K0(plIndex);
            String sv = stmt.K0(svIndex);
            String id = stmt.K0(idIndex);
            String ro = stmt.K0(roIndex);
            String nl = stmt.K0(nlIndex);
            String ko = stmt.K0(koIndex);
            String el = stmt.K0(elIndex);
            String it = stmt.K0(itIndex);
            String no = stmt.K0(noIndex);
            String hi = stmt.K0(hiIndex);
            String ru = stmt.K0(ruIndex);
            // The argument order must stay identical to the one in readAllCategories so both paths
            // build the same entity from the same columns.
            _result = new categories(rowCategoryId, featured, priority, icon, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru);
         } else {
            _result = null;
         }
      } finally {
         // Closing in finally also covers the path where no row matched and the result is null.
         stmt.close();
      }

      return _result;
   }

   /**
    * Returns the category's phrase count, or null only when no row or a null value comes back; the
    * statement is always closed.
    */
   private static final Integer readPhraseCountByCategory(String sql, int categoryId, b_2 _connection) {
      t_2.g(_connection, "_connection");
      G0.d_2 stmt = _connection.F1(sql);

      Integer count;
      try {
         stmt.r(1, (long)categoryId);
         // COUNT(*) without GROUP BY always yields exactly one non-null row, so a category with no
         // phrases produces 0 here rather than null.
         if (stmt.x1() && !stmt.isNull(0)) {
            count = (int)stmt.getLong(0);
            // Returning from inside try still runs the finally block, so the statement is closed
            // on this path too.
            return count;
         }

         count = null;
      } finally {
         stmt.close();
      }

      return count;
   }

   /**
    * Maps every phrase row of the given section to a phrases entity; the statement is always
    * closed.
    */
   private static final List readPhrasesBySection(String sql, int sectionId, b_2 _connection) {
      t_2.g(_connection, "_connection");
      G0.d_2 stmt = _connection.F1(sql);
      List _result;
      try {
         stmt.r(1, (long)sectionId);
         int phraseIdIndex = j_2.c(stmt, "phrase_id");
         int sectionIdIndex = j_2.c(stmt, "section_id");
         int priorityIndex = j_2.c(stmt, "priority");
         int enUsIndex = j_2.c(stmt, "en-US");
         int deIndex = j_2.c(stmt, "de");
         int swIndex = j_2.c(stmt, "sw");
         int zhCnIndex = j_2.c(stmt, "zh-CN");
         int daIndex = j_2.c(stmt, "da");
         int csIndex = j_2.c(stmt, "cs");
         int enAuIndex = j_2.c(stmt, "en-AU");
         int zhTwIndex = j_2.c(stmt, "zh-TW");
         int arSaIndex = j_2.c(stmt, "ar-SA");
         int frCaIndex = j_2.c(stmt, "fr-CA");
         int esUsIndex = j_2.c(stmt, "es-US");
         int frFrIndex = j_2.c(stmt, "fr-FR");
         int enUkIndex = j_2.c(stmt, "en-UK");
         int esMxIndex = j_2.c(stmt, "es-MX");
         int esEsIndex = j_2.c(stmt, "es-ES");
         int huIndex = j_2.c(stmt, "hu");
         int ukIndex = j_2.c(stmt, "uk");
         int arEgIndex = j_2.c(stmt, "ar-EG");
         int zhHkIndex = j_2.c(stmt, "zh-HK");
         int ptPtIndex = j_2.c(stmt, "pt-PT");
         int trIndex = j_2.c(stmt, "tr");
         int jaIndex = j_2.c(stmt, "ja");
         int fiIndex = j_2.c(stmt, "fi");
         int skIndex = j_2.c(stmt, "sk");
         int iwIndex = j_2.c(stmt, "iw");
         int arAeIndex = j_2.c(stmt, "ar-AE");
         int ptBrIndex = j_2.c(stmt, "pt-BR");
         int msIndex = j_2.c(stmt, "ms");
         int hrIndex = j_2.c(stmt, "hr");
         int viIndex = j_2.c(stmt, "vi");
         int caIndex = j_2.c(stmt, "ca");
         int thIndex = j_2.c(stmt, "th");
         int plIndex = j_2.c(stmt, "pl");
         int svIndex = j_2.c(stmt, "sv");
         int idIndex = j_2.c(stmt, "id");
         int roIndex = j_2.c(stmt, "ro");
         int nlIndex = j_2.c(stmt, "nl");
         int koIndex = j_2.c(stmt, "ko");
         int elIndex = j_2.c(stmt, "el");
         int itIndex = j_2.c(stmt, "it");
         int noIndex = j_2.c(stmt, "no");
         int hiIndex = j_2.c(stmt, "hi");
         int ruIndex = j_2.c(stmt, "ru");
         // The list is created before the first row is read, so a section with no phrases yields
         // an empty list, never null.
         _result = new ArrayList();

         while(stmt.x1()) {
            Integer phraseId;
            if (stmt.isNull(phraseIdIndex)) {
               phraseId = null;
            } else {
               phraseId = (int)stmt.getLong(phraseIdIndex);
            }

            // This local is named apart from the parameter because Java does not allow a local to
            // redeclare a parameter's name in the same method.
            int rowSectionId = (int)stmt.getLong(sectionIdIndex);
            int priority = (int)stmt.getLong(priorityIndex);
            String enUs = stmt.K0(enUsIndex);
            String de = stmt.K0(deIndex);
            String sw = stmt.K0(swIndex);
            String zhCn = stmt.K0(zhCnIndex);
            String da = stmt.K0(daIndex);
            String cs = stmt.K0(csIndex);
            String enAu = stmt.K0(enAuIndex);
            String zhTw = stmt.K0(zhTwIndex);
            String arSa = stmt.K0(arSaIndex);
            String frCa = stmt.K0(frCaIndex);
            String esUs = stmt.K0(esUsIndex);
            String frFr = stmt.K0(frFrIndex);
            String enUk = stmt.K0(enUkIndex);
            String esMx = stmt.K0(esMxIndex);
            String esEs = stmt.K0(esEsIndex);
            String hu = stmt.K0(huIndex);
            String uk = stmt.K0(ukIndex);
            String arEg = stmt.K0(arEgIndex);
            String zhHk = stmt.K0(zhHkIndex);
            String ptPt = stmt.K0(ptPtIndex);
            String tr = stmt.K0(trIndex);
            String ja = stmt.K0(jaIndex);
            String fi = stmt.K0(fiIndex);
            String sk = stmt.K0(skIndex);
            String iw = stmt.K0(iwIndex);
            String arAe = stmt.K0(arAeIndex);
            String ptBr = stmt.K0(ptBrIndex);
            String ms = stmt.K0(msIndex);
            String hr = stmt.K0(hrIndex);
            String vi = stmt.K0(viIndex);
            String ca = stmt.K0(caIndex);
            String th = stmt.K0(thIndex);
            String pl = stmt.K0(plIndex);
            String sv = stmt.K0(svIndex);
            String id = stmt.K0(idIndex);
            String ro = stmt.K0(roIndex);
            String nl = stmt.K0(nlIndex);
            String ko = stmt.K0(koIndex);
            String el = stmt.K0(elIndex);
            String it = stmt.K0(itIndex);
            String no = stmt.K0(noIndex);
            String hi = stmt.K0(hiIndex);
            String ru = stmt.K0(ruIndex);
            // The argument order must stay identical to the one in readAllPhrases so both paths
            // build the same entity from the same columns.
            _result.add(new phrases(phraseId, rowSectionId, priority, enUs, de, sw, zhCn, da, cs, enAu, zhTw, arSa, frCa, esUs, frFr, enUk, esMx, esEs, hu, uk, arEg, zhHk, ptPt, tr, ja, fi, sk, iw, arAe, ptBr, ms, hr, vi, ca, th, pl, sv, id, ro, nl, ko, el, it, no, hi, ru));
         }
      } finally {
         stmt.close();
      }

      return _result;
   }

   @Override
   public LiveData getAllCategories() {
      // SELECT * returns whatever columns the categories table has, so adding or renaming a locale
      // column there also needs a matching change in readAllCategories and readCategoryById.
      final String _sql = "SELECT * FROM categories";
      return this.__db.v().l(new String[]{"categories"}, false, it -> readAllCategories(_sql, (b_2) it));
   }

   @Override
   public LiveData getAllPhrases() {
      // SELECT * returns whatever columns the phrases table has, so adding or renaming a locale
      // column there also needs a matching change in readAllPhrases and readPhrasesBySection.
      final String _sql = "SELECT * FROM phrases";
      return this.__db.v().l(new String[]{"phrases"}, false, it -> readAllPhrases(_sql, (b_2) it));
   }

   @Override
   public LiveData getCategoryById(final int categoryId) {
      // The lambda captures categoryId once, so the returned LiveData always queries this one id;
      // a different id needs a new call.
      final String _sql = "SELECT * FROM categories WHERE category_id = ?";
      return this.__db.v().l(new String[]{"categories"}, false, it -> readCategoryById(_sql, categoryId, (b_2) it));
   }

   @Override
   public LiveData getPhraseCountByCategory(final int categoryId) {
      // The inner join counts only phrases whose section_id matches a row in sections for the
      // requested category_id; phrases pointing at a missing section are not counted.
      final String _sql = "\n    SELECT COUNT(*)\n    FROM phrases p\n    INNER JOIN sections s ON p.section_id = s.section_id\n    WHERE s.category_id = ?\n";
      // The table array names both phrases and sections because the query reads both; keep it in
      // step with the FROM and JOIN clauses whenever the SQL changes.
      return this.__db.v().l(new String[]{"phrases", "sections"}, false, it -> readPhraseCountByCategory(_sql, categoryId, (b_2) it));
   }

   @Override
   public LiveData getPhrases(final int sectionId) {
      // The lambda captures sectionId once, so the returned LiveData always queries this one
      // section; a different section needs a new call.
      final String _sql = "SELECT * FROM phrases WHERE section_id = ?";
      return this.__db.v().l(new String[]{"phrases"}, false, it -> readPhrasesBySection(_sql, sectionId, (b_2) it));
   }

   public static final class Companion {
      private Companion() {
      }

      public final List emptyList() {
         return q_2.k();
      }

      public Companion(k_2 $constructor_marker) {
         this();
      }
   }
}
