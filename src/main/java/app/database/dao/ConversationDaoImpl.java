/*
 * Stores, changes and reads ConversationModel rows in the Conversation table through Room. Each
 * suspending write passes DBUtil.performSuspending a lambda that receives a connection. The lambda
 * calls the insert, delete or update adapter built in the constructor, or runs a raw DELETE for
 * the whole table. The single read wraps a query lambda in LiveData from the invalidation tracker,
 * so observers get a new list after the table changes. The only state is the database and the
 * three adapters, all set once in the constructor and reused by every call.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.example.inovativetranslator.database.mainDb.dao.ConversationDao;

import com.example.inovativetranslator.models.entities.ConversationModel;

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

public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Shared Companion instance, created with a null marker that only forwards to the private
     * constructor.
     */
    public static final Companion COMPANION = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfConversationModel;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfConversationModel;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfConversationModel;

    /**
     * The database must not be null, because checkNotNullParameter throws at once otherwise. The
     * adapters are created once here, so every write reuses the same fixed SQL.
     */
    public ConversationDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfConversationModel = new ConversationInsertAdapter();
        this.__deleteAdapterOfConversationModel = new ConversationDeleteAdapter();
        this.__updateAdapterOfConversationModel = new ConversationUpdateAdapter();
    }

    @Override
    public Object insertConversation(final ConversationModel conversationModel, Continuation continuation) {
        // false marks the call as a write and true wraps it in a transaction, so the insert is
        // committed only if the lambda returns normally.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> ConversationDaoImpl.insertConversation$lambda$1(conversationModel, this, (SQLiteConnection) connection),
                continuation);
        // If DBUtil.performSuspending returns the IntrinsicsKt.getCOROUTINE_SUSPENDED() object, it is passed back as is. Otherwise Unit.INSTANCE is
        // returned, and every write method below follows this rule.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteConversation(final ConversationModel conversationModel, Continuation continuation) {
        // Deletes the row whose id equals the model's id. A model with no matching row changes
        // nothing.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteConversation$lambda$2(this, conversationModel, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateConversation(final ConversationModel conversationModel, Continuation continuation) {
        // Matches the row by the model's id and overwrites all six columns. A missing row means
        // zero rows change and no error is raised.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> ConversationDaoImpl.updateConversation$lambda$3(this, conversationModel, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public LiveData getAllConversation() {
        // The tracker re-runs the query when the Conversation table is reported changed while the
        // LiveData is observed. false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Conversation"}, false,
                connection -> ConversationDaoImpl.getAllConversation$lambda$4((SQLiteConnection) connection));
    }

    @Override
    public Object deleteAllConversation(Continuation continuation) {
        // Removes every row in one statement. The lambda needs no adapter, so it does not capture
        // this.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteAllConversation$lambda$5((SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteSelectedConversation(final List list, Continuation continuation) {
        // The whole list is deleted inside one transaction, so the deletions are committed
        // together or, if one throws, none are.
        Object result = DBUtil.performSuspending(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteSelectedConversation$lambda$6(this, list, (SQLiteConnection) connection),
                continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Insert body: hands the model to the insert adapter on the given connection and returns Unit
     * for performSuspending to pass on.
     */
    private static final Unit insertConversation$lambda$1(ConversationModel conversationModel, ConversationDaoImpl conversationDaoImpl, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        conversationDaoImpl.__insertAdapterOfConversationModel.insert(_connection, conversationModel);
        return Unit.INSTANCE;
    }

    private static final Unit deleteConversation$lambda$2(ConversationDaoImpl conversationDaoImpl, ConversationModel conversationModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        conversationDaoImpl.__deleteAdapterOfConversationModel.handle(_connection, conversationModel);
        return Unit.INSTANCE;
    }

    private static final Unit updateConversation$lambda$3(ConversationDaoImpl conversationDaoImpl, ConversationModel conversationModel, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        conversationDaoImpl.__updateAdapterOfConversationModel.handle(_connection, conversationModel);
        return Unit.INSTANCE;
    }

    private static final List getAllConversation$lambda$4(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Selects every column, and the indexes below are found by name, so the column order in
        // the table does not matter. getColumnIndexOrThrow fails if a name is absent.
        SQLiteStatement statementPrepare = _connection.prepare("SELECT * FROM Conversation");
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "id");
            int inputStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "inputString");
            int outputStringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "outputString");
            int inputCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "inputCode");
            int outputCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "outputCode");
            int isMeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "isMe");
            ArrayList arrayList = new ArrayList();
            // step returns false after the last row, so an empty table gives an empty list. Each
            // id is narrowed from long to int, and isMe is true for any nonzero stored value, so a
            // stored 1 gives true.
            while (statementPrepare.step()) {
                arrayList.add(new ConversationModel((int) statementPrepare.getLong(idIndex), statementPrepare.getText(inputStringIndex), statementPrepare.getText(outputStringIndex), statementPrepare.getText(inputCodeIndex), statementPrepare.getText(outputCodeIndex), ((int) statementPrepare.getLong(isMeIndex)) != 0));
            }
            return arrayList;
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit deleteAllConversation$lambda$5(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The statement is closed in finally, so it is released even if step throws.
        SQLiteStatement statementPrepare = _connection.prepare("delete from Conversation");
        try {
            statementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            statementPrepare.close();
        }
    }

    private static final Unit deleteSelectedConversation$lambda$6(ConversationDaoImpl conversationDaoImpl, List list, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        conversationDaoImpl.__deleteAdapterOfConversationModel.handleMultiple(_connection, list);
        return Unit.INSTANCE;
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
