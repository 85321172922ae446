/*
 * Stores, changes and reads AiConversationModel rows in the AiConversation table through Room.
 * Each suspending write passes DBUtil.performSuspending a lambda that receives a connection. The
 * lambda either calls one of the three statement adapters built in the constructor or runs a raw
 * DELETE, and the adapters hold the SQL and bind the model's fields. The two reads wrap a query
 * lambda in LiveData from the database's invalidation tracker, so observers get a new result after
 * the table changes. The only state is the database and the three adapters, all set once in the
 * constructor.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.AiConversationModel;

import androidx.lifecycle.LiveData;

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao;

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
 * DAO over the AiConversation table. Writes pass a lambda to DBUtil.performSuspending, and reads return a LiveData
 * built from a query lambda.
 */
public final class AiConversationDaoImpl implements AiConversationDao {
    /**
     * Shared Companion instance, created with a null marker that only forwards to the private
     * constructor.
     */
    public static final Companion COMPANION = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfAiConversationModel;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfAiConversationModel;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfAiConversationModel;

    /**
     * The database must not be null, because checkNotNullParameter throws at once otherwise. Each
     * adapter is created once here and reused by every write call, so the SQL each one holds is
     * fixed for the life of this object.
     */
    public AiConversationDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfAiConversationModel = new AiConversationInsertAdapter();
        this.__deleteAdapterOfAiConversationModel = new AiConversationDeleteAdapter();
        this.__updateAdapterOfAiConversationModel = new AiConversationUpdateAdapter();
    }

    @Override
    public Object insertAiConversation(final AiConversationModel aiConversationModel, Continuation continuation) {
        // false marks the work as not read-only and true runs it inside a transaction, so the
        // insert is committed only if the lambda finishes without throwing.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> AiConversationDaoImpl.insertAiConversation$lambda$1(aiConversationModel, this, (SQLiteConnection) connection),
                continuation);
        // If DBUtil.performSuspending returns the same object as IntrinsicsKt.getCOROUTINE_SUSPENDED(), it is passed back unchanged. Any
        // other result is replaced by Unit.INSTANCE, so callers never see the lambda's return value. The
        // same rule applies to every write method below.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAiConversation(final AiConversationModel aiConversationModel, Continuation continuation) {
        // Removes the row whose id equals the model's id. If no row matches, nothing changes and
        // no error is raised.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteAiConversation$lambda$2(this, aiConversationModel, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateAiConversation(final AiConversationModel aiConversationModel, Continuation continuation) {
        // The row is matched by the model's current id. If none matches, the UPDATE affects no
        // rows and no error is raised.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> AiConversationDaoImpl.updateAiConversation$lambda$3(this, aiConversationModel, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAllAiConversation(Continuation continuation) {
        // Removes every row of the table in one statement. The lambda uses no instance state, so
        // it does not capture this.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteAllAiConversation$lambda$4((SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteSelectedAiConversation(final List list, Continuation continuation) {
        // All models in the list are deleted inside one transaction, so the deletions are
        // committed together or, if one throws, none are.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteSelectedAiConversation$lambda$5(this, list, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public LiveData getAllAiConversation() {
        // The tracker re-runs the query lambda when the AiConversation table is reported changed
        // while the LiveData is observed. false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AiConversation"}, false,
                connection -> AiConversationDaoImpl.getAllAiConversation$lambda$6((SQLiteConnection) connection));
    }

    @Override
    public LiveData getTotalCountConversation() {
        // Counts only rows with isMe = 1, so the observed value is the number of flagged rows, not
        // the size of the table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AiConversation"}, false,
                connection -> AiConversationDaoImpl.getTotalCountConversation$lambda$7((SQLiteConnection) connection));
    }

    /**
     * Insert body: binds the model through the insert adapter and executes it on the given
     * connection. It returns Unit so that performSuspending has a value to hand back.
     */
    private static final Unit insertAiConversation$lambda$1(AiConversationModel aiConversationModel, AiConversationDaoImpl aiConversationDaoImpl, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        aiConversationDaoImpl.__insertAdapterOfAiConversationModel.insert(_connection, aiConversationModel);
        return Unit.INSTANCE;
    }

    private static final Unit deleteAiConversation$lambda$2(AiConversationDaoImpl aiConversationDaoImpl, AiConversationModel aiConversationModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        aiConversationDaoImpl.__deleteAdapterOfAiConversationModel.handle(_connection, aiConversationModel);
        return Unit.INSTANCE;
    }

    private static final Unit updateAiConversation$lambda$3(AiConversationDaoImpl aiConversationDaoImpl, AiConversationModel aiConversationModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        aiConversationDaoImpl.__updateAdapterOfAiConversationModel.handle(_connection, aiConversationModel);
        return Unit.INSTANCE;
    }

    private static final Unit deleteAllAiConversation$lambda$4(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The statement is closed in finally, so the prepared handle is released even when step
        // throws.
        SQLiteStatement statementPrepare = _connection.prepare("DELETE FROM AiConversation");
        try {
            statementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit deleteSelectedAiConversation$lambda$5(AiConversationDaoImpl aiConversationDaoImpl, List list, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        aiConversationDaoImpl.__deleteAdapterOfAiConversationModel.handleMultiple(_connection, list);
        return Unit.INSTANCE;
    }

    private static final List getAllAiConversation$lambda$6(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails
        // if a named column is missing from the result.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM AiConversation");
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "id");
            int messageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "message");
            int isMeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "isMe");
            ArrayList arrayList = new ArrayList();
            // step returns false after the last row, so an empty table yields an empty list rather
            // than null. Each id is read as a long and narrowed to int, and isMe is true for any
            // nonzero stored value: a stored 1 gives true and 0 gives false.
            while (statementPrepare.step()) {
                arrayList.add(new AiConversationModel((int) statementPrepare.getLong(idIndex), statementPrepare.getText(messageIndex), ((int) statementPrepare.getLong(isMeIndex)) != 0));
            }
            return arrayList;
        } finally {
            statementPrepare.close();
        }
    }

    private static final Integer getTotalCountConversation$lambda$7(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statementPrepare = _connection.prepare("SELECT COUNT(*) FROM AiConversation WHERE isMe = 1");
        try {
            // COUNT(*) yields one row, so null is returned only if no row or a NULL value comes
            // back. For a table of three rows where two have isMe = 1, the result is 2.
            if (statementPrepare.step() && !statementPrepare.isNull(0)) {
                return Integer.valueOf((int) statementPrepare.getLong(0));
            }
            return null;
        } finally {
            statementPrepare.close();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an empty list because mapping this entity needs no type converters.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {}
    }
}
