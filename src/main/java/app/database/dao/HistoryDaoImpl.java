/*
 * Saves, changes and reads translation records in the HistoryTable table for the HistoryDao
 * interface. Each public method hands its work to a private static lambda that runs on a
 * connection Room supplies. Writes go through three entity adapters held in fields. Reads prepare
 * a SELECT, bind its arguments, map the rows with readHistoryRows and close the statement in a
 * finally block, even when reading throws. A favourite is a row whose isFav column is 1. The two
 * LiveData lists are tied to HistoryTable, so any write here makes them run their query again.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import androidx.lifecycle.LiveData;

import com.example.inovativetranslator.database.mainDb.dao.HistoryDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

/**
 * DAO over the HistoryTable table, built the same way as the Conversation DAO. Suspending calls
 * pass a lambda to DBUtil.performSuspending, the blocking ones to DBUtil.performBlocking, and the
 * list reads return a LiveData built from a query lambda.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public static final Companion COMPANION = new Companion(null);
    private final RoomDatabase __db;
    /**
     * One adapter for each kind of write. Each adapter carries its own SQL text and binding, and
     * the insert adapter also reports the new row id.
     */
    private final EntityInsertAdapter __insertAdapterOfTranslatorHistoryModel;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfTranslatorHistoryModel;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfTranslatorHistoryModel;

    /**
     * The adapters are created once and reused for every call on this instance.
     */
    public HistoryDaoImpl(RoomDatabase __db) {
        // A null database throws at once, before any adapter is built.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfTranslatorHistoryModel = new HistoryInsertAdapter();
        this.__deleteAdapterOfTranslatorHistoryModel = new HistoryDeleteAdapter();
        this.__updateAdapterOfTranslatorHistoryModel = new HistoryUpdateAdapter();
    }

    @Override
    public Object insertHistory(final TranslatorHistoryModel translatorHistoryModel, Continuation continuation) {
        // The lambda's result, the new row id, is what the caller resumes with.
        return DBUtil.performSuspending(this.__db, false, true,
                connection -> HistoryDaoImpl.insertHistory$lambda$1(this, translatorHistoryModel, (SQLiteConnection) connection),
                continuation);
    }

    /**
     * Gives every row, newest historyId first. The false argument runs the query outside a
     * transaction. Room runs it again each time HistoryTable is invalidated, so an insert or a
     * delete shows up without another call.
     */
    @Override
    public LiveData getAllHistory() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"HistoryTable"}, false,
                connection -> HistoryDaoImpl.getAllHistory$lambda$2((SQLiteConnection) connection));
    }

    @Override
    public Object deleteHistory(final TranslatorHistoryModel translatorHistoryModel, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> HistoryDaoImpl.deleteHistory$lambda$3(this, translatorHistoryModel, (SQLiteConnection) connection),
                continuation);
        // A call that suspended must return the COROUTINE_SUSPENDED marker so its caller waits. A
        // call that finished at once returns Unit instead of the lambda's result, because the
        // Kotlin method declares no value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Removes every row in one writable transaction. Afterwards both LiveData lists run again and
     * give empty lists.
     */
    @Override
    public Object deleteAllHistory(Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> HistoryDaoImpl.deleteAllHistory$lambda$4((SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateHistory(final TranslatorHistoryModel translatorHistoryModel, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> HistoryDaoImpl.updateHistory$lambda$5(this, translatorHistoryModel, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Read-only and outside a transaction (true, false). It resumes with the single matching row,
     * or with null when none matches.
     */
    @Override
    public Object getHistoryByContent(final String input, final String output, final String inputCode, final String outputCode, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> HistoryDaoImpl.getHistoryByContent$lambda$6(input, output, inputCode, outputCode, (SQLiteConnection) connection),
                continuation);
    }

    /**
     * Resumes with the row or with null. getItemById runs the same query but gives a list.
     */
    @Override
    public Object getHistoryById(final int id, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false,
                connection -> HistoryDaoImpl.getHistoryById$lambda$7(id, (SQLiteConnection) connection),
                continuation);
    }

    /**
     * Same observing as getAllHistory, narrowed to rows whose isFav is 1.
     */
    @Override
    public LiveData getAllFavorites() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"HistoryTable"}, false,
                connection -> HistoryDaoImpl.getAllFavorites$lambda$8((SQLiteConnection) connection));
    }

    @Override
    public void updateLastItem(final TranslatorHistoryModel item) {
        // Blocking: runs on the calling thread and returns once the row is written.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> HistoryDaoImpl.updateLastItem$lambda$9((SQLiteConnection) connection));
    }

    /**
     * Blocking read. It gives a list holding the row with the largest historyId, or an empty list
     * when the table has no rows.
     */
    @Override
    public List getLastRecord() {
        return (List) DBUtil.performBlocking(this.__db, true, false,
                connection -> HistoryDaoImpl.getLastRecord$lambda$10((SQLiteConnection) connection));
    }

    /**
     * Gives an empty list, not null, when no row has this id.
     */
    @Override
    public List getItemById(final int itemId) {
        return (List) DBUtil.performBlocking(this.__db, true, false,
                connection -> HistoryDaoImpl.getItemById$lambda$11(itemId, (SQLiteConnection) connection));
    }

    private static final Long insertHistory$lambda$1(HistoryDaoImpl historyDaoImpl, TranslatorHistoryModel translatorHistoryModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // insertAndReturnId yields the rowid SQLite gave the new row, boxed as Long for the
        // suspending caller. For a model whose historyId is 0, the insert adapter stores NULL, so
        // SQLite chooses the id.
        return Long.valueOf(historyDaoImpl.__insertAdapterOfTranslatorHistoryModel.insertAndReturnId(_connection, translatorHistoryModel));
    }

    private static final List getAllHistory$lambda$2(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // historyId DESC puts the highest ids first. For example, with ids 3, 7 and 5 the list
        // comes out as 7, 5, 3.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable ORDER BY historyId DESC");
        try {
            return readHistoryRows(statementPrepare);
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit deleteHistory$lambda$3(HistoryDaoImpl historyDaoImpl, TranslatorHistoryModel translatorHistoryModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Deletes by historyId alone. A model whose id matches no row deletes nothing and raises
        // no error.
        historyDaoImpl.__deleteAdapterOfTranslatorHistoryModel.handle(_connection, translatorHistoryModel);
        return Unit.INSTANCE;
    }

    private static final Unit deleteAllHistory$lambda$4(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statementPrepare = _connection.prepare("DELETE FROM HistoryTable");
        try {
            // A DELETE gives no result rows, so one step runs it completely.
            statementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit updateHistory$lambda$5(HistoryDaoImpl historyDaoImpl, TranslatorHistoryModel translatorHistoryModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Rewrites every column of the row whose historyId matches the model. An id with no row
        // changes nothing.
        historyDaoImpl.__updateAdapterOfTranslatorHistoryModel.handle(_connection, translatorHistoryModel);
        return Unit.INSTANCE;
    }

    private static final TranslatorHistoryModel getHistoryByContent$lambda$6(String input, String output, String inputCode, String outputCode, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // All four values must match exactly and case-sensitively; LIMIT 1 keeps only the first
        // match when duplicates exist.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable WHERE inputString = ? AND outputString = ? AND inputLanguageCode = ? AND outputLanguageCode = ? LIMIT 1");
        try {
            // Positions 1 to 4 follow the placeholders in the WHERE clause.
            statementPrepare.bindText(1, input);
            statementPrepare.bindText(2, output);
            statementPrepare.bindText(3, inputCode);
            statementPrepare.bindText(4, outputCode);
            List rows = readHistoryRows(statementPrepare);
            // The first row, or null when the list is empty.
            return rows.isEmpty() ? null : (TranslatorHistoryModel) rows.get(0);
        } finally {
            statementPrepare.close();
        }
    }

    private static final TranslatorHistoryModel getHistoryById$lambda$7(int id, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable WHERE historyId = ?");
        try {
            // The int id is widened to a long for the binding.
            statementPrepare.bindLong(1, id);
            List rows = readHistoryRows(statementPrepare);
            return rows.isEmpty() ? null : (TranslatorHistoryModel) rows.get(0);
        } finally {
            statementPrepare.close();
        }
    }

    private static final List getAllFavorites$lambda$8(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapters store isFav only as 1 or 0, so = 1 selects exactly the favourites.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable WHERE isFav = 1 ORDER BY historyId DESC");
        try {
            return readHistoryRows(statementPrepare);
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit updateLastItem$lambda$9(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Marks the row with the largest historyId as a favourite. On an empty table the subquery
        // gives NULL, no row equals NULL, and the statement changes nothing.
        SQLiteStatement statementPrepare = _connection.prepare("UPDATE HistoryTable SET isFav = 1 WHERE historyId = (SELECT MAX(historyId) FROM HistoryTable)");
        try {
            statementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            statementPrepare.close();
        }
    }

    private static final List getLastRecord$lambda$10(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Same subquery as updateLastItem. An empty table gives NULL here, so the result is an
        // empty list.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable WHERE historyId = (SELECT MAX(historyId) FROM HistoryTable)");
        try {
            return readHistoryRows(statementPrepare);
        } finally {
            statementPrepare.close();
        }
    }

    private static final List getItemById$lambda$11(int itemId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM HistoryTable WHERE historyId = ?");
        try {
            statementPrepare.bindLong(1, itemId);
            return readHistoryRows(statementPrepare);
        } finally {
            statementPrepare.close();
        }
    }

    /**
     * Steps through a prepared, bound statement over HistoryTable and maps every row to a
     * TranslatorHistoryModel. The caller closes the statement.
     */
    private static List readHistoryRows(SQLiteStatement statementPrepare) {
        // Each column index is looked up by name once, before the loop, so the SELECT * column
        // order does not matter. A missing column throws here, before any row is read.
        int historyIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "historyId");
        int inputStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "inputString");
        int outputStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "outputString");
        int inputLanguageCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "inputLanguageCode");
        int outputLanguageCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "outputLanguageCode");
        int isFavIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "isFav");
        ArrayList arrayList = new ArrayList();
        // step returns true once per result row and false when the rows are used up. With no
        // matching rows the list stays empty.
        while (statementPrepare.step()) {
            // historyId is read as a long and cast to int. Any nonzero isFav counts as a
            // favourite: 1 gives true, 0 gives false.
            arrayList.add(new TranslatorHistoryModel((int) statementPrepare.getLong(historyIdIndex), statementPrepare.getText(inputStringIndex), statementPrepare.getText(outputStringIndex), statementPrepare.getText(inputLanguageCodeIndex), statementPrepare.getText(outputLanguageCodeIndex), ((int) statementPrepare.getLong(isFavIndex)) != 0));
        }
        return arrayList;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every column this DAO binds or reads is a long or text, so it needs no type converters
         * and the list is empty.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {}
    }
}
