package app.database.dao;

import D0.j_2;

import G0.b_2;

import H6.k_2;
import H6.t_2;

import aiconversation.AiConversationModel;

import androidx.lifecycle.D_2;

import com.example.inovativetranslator.database.mainDb.dao.AiConversationDao;

import java.util.ArrayList;
import java.util.List;

import t6.G_2;

import u6.q_2;

import x0.e_2;
import x0.f_2;
import x0.u_2;

/**
 * DAO over the AiConversation table. Writes pass a lambda to D0.b_2.e, and reads return a D_2
 * built from a query lambda.
 */
public final class AiConversationDaoImpl implements AiConversationDao {
    public static final Companion COMPANION = new Companion(null);
    private final u_2 __db;
    private final f_2 __insertAdapterOfAiConversationModel;
    private final e_2 __deleteAdapterOfAiConversationModel;
    private final e_2 __updateAdapterOfAiConversationModel;

    /**
     * The three adapters are built once here and reused for every call on this instance.
     */
    public AiConversationDaoImpl(u_2 __db) {
        t_2.g(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfAiConversationModel = new AiConversationInsertAdapter();
        this.__deleteAdapterOfAiConversationModel = new AiConversationDeleteAdapter();
        this.__updateAdapterOfAiConversationModel = new AiConversationUpdateAdapter();
    }

    @Override
    public Object insertAiConversation(final AiConversationModel aiConversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> AiConversationDaoImpl.insertAiConversation$lambda$1(aiConversationModel, this, (b_2) connection),
                continuation);
        // If D0.b_2.e returns the same object as y6.b_2.e(), it is passed back unchanged. Any
        // other result is replaced by G_2.a, so callers never see the lambda's return value. The
        // same rule applies to every write method below.
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object deleteAiConversation(final AiConversationModel aiConversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteAiConversation$lambda$2(this, aiConversationModel, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object updateAiConversation(final AiConversationModel aiConversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> AiConversationDaoImpl.updateAiConversation$lambda$3(this, aiConversationModel, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object deleteAllAiConversation(x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteAllAiConversation$lambda$4((b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object deleteSelectedAiConversation(final List list, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> AiConversationDaoImpl.deleteSelectedAiConversation$lambda$5(this, list, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public D_2 getAllAiConversation() {
        // The table array names AiConversation, the only table this query reads.
        return this.__db.v().l(new String[]{"AiConversation"}, false,
                connection -> AiConversationDaoImpl.getAllAiConversation$lambda$6((b_2) connection));
    }

    @Override
    public D_2 getTotalCountConversation() {
        // Despite the method name, the count covers only rows with isMe = 1.
        return this.__db.v().l(new String[]{"AiConversation"}, false,
                connection -> AiConversationDaoImpl.getTotalCountConversation$lambda$7((b_2) connection));
    }

    private static final G_2 insertAiConversation$lambda$1(AiConversationModel aiConversationModel, AiConversationDaoImpl aiConversationDaoImpl, b_2 _connection) {
        t_2.g(_connection, "_connection");
        aiConversationDaoImpl.__insertAdapterOfAiConversationModel.c(_connection, aiConversationModel);
        return G_2.a;
    }

    private static final G_2 deleteAiConversation$lambda$2(AiConversationDaoImpl aiConversationDaoImpl, AiConversationModel aiConversationModel, b_2 _connection) {
        t_2.g(_connection, "_connection");
        aiConversationDaoImpl.__deleteAdapterOfAiConversationModel.c(_connection, aiConversationModel);
        return G_2.a;
    }

    private static final G_2 updateAiConversation$lambda$3(AiConversationDaoImpl aiConversationDaoImpl, AiConversationModel aiConversationModel, b_2 _connection) {
        t_2.g(_connection, "_connection");
        aiConversationDaoImpl.__updateAdapterOfAiConversationModel.c(_connection, aiConversationModel);
        return G_2.a;
    }

    private static final G_2 deleteAllAiConversation$lambda$4(b_2 _connection) {
        t_2.g(_connection, "_connection");
        // There is no WHERE clause, so every row is removed.
        G0.d_2 statementPrepare = _connection.F1("DELETE FROM AiConversation");
        try {
            statementPrepare.x1();
            return G_2.a;
        } finally {
            statementPrepare.close();
        }
    }

    private static final G_2 deleteSelectedAiConversation$lambda$5(AiConversationDaoImpl aiConversationDaoImpl, List list, b_2 _connection) {
        t_2.g(_connection, "_connection");
        // Shares the delete adapter, and so its DELETE by id, with deleteAiConversation.
        aiConversationDaoImpl.__deleteAdapterOfAiConversationModel.d(_connection, list);
        return G_2.a;
    }

    private static final List getAllAiConversation$lambda$6(b_2 _connection) {
        t_2.g(_connection, "_connection");
        // There is no ORDER BY, so SQLite gives no guaranteed row order and callers should not
        // rely on insertion order.
        G0.d_2 statementPrepare = _connection.F1("SELECT * FROM AiConversation");
        try {
            // Column positions are looked up by name once before the loop, so reading does not
            // depend on the table's column order.
            int idIndex = j_2.c(statementPrepare, "id");
            int messageIndex = j_2.c(statementPrepare, "message");
            int isMeIndex = j_2.c(statementPrepare, "isMe");
            ArrayList arrayList = new ArrayList();
            while (statementPrepare.x1()) {
                // The id is read as a long and narrowed to int, which keeps only the low 32 bits.
                // Any nonzero isMe becomes true: 1 or 2 gives true, 0 gives false.
                arrayList.add(new AiConversationModel((int) statementPrepare.getLong(idIndex), statementPrepare.K0(messageIndex), ((int) statementPrepare.getLong(isMeIndex)) != 0));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when reading a row throws.
            statementPrepare.close();
        }
    }

    private static final Integer getTotalCountConversation$lambda$7(b_2 _connection) {
        t_2.g(_connection, "_connection");
        G0.d_2 statementPrepare = _connection.F1("SELECT COUNT(*) FROM AiConversation WHERE isMe = 1");
        try {
            // COUNT(*) always yields exactly one non-null row, so this query does not reach the
            // null return.
            if (statementPrepare.x1() && !statementPrepare.isNull(0)) {
                return Integer.valueOf((int) statementPrepare.getLong(0));
            }
            return null;
        } finally {
            statementPrepare.close();
        }
    }

    public static final class Companion {
        public Companion(k_2 marker) {
            this();
        }

        public final List emptyList() {
            return q_2.k();
        }

        private Companion() {}
    }
}
