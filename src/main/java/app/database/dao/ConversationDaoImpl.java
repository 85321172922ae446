package app.database.dao;

import D0.j_2;

import G0.b_2;

import H6.k_2;
import H6.t_2;

import androidx.lifecycle.D_2;

import com.example.inovativetranslator.database.mainDb.dao.ConversationDao;

import conversation.ConversationModel;

import java.util.ArrayList;
import java.util.List;

import t6.G_2;

import u6.q_2;

import x0.e_2;
import x0.f_2;
import x0.u_2;

/**
 * DAO over the Conversation table, built the same way as the AiConversation DAO.
 */
public final class ConversationDaoImpl implements ConversationDao {
    public static final Companion COMPANION = new Companion(null);
    private final u_2 __db;
    private final f_2 __insertAdapterOfConversationModel;
    private final e_2 __deleteAdapterOfConversationModel;
    private final e_2 __updateAdapterOfConversationModel;

    /**
     * The adapters are created once and reused for every call on this instance.
     */
    public ConversationDaoImpl(u_2 __db) {
        t_2.g(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfConversationModel = new ConversationInsertAdapter();
        this.__deleteAdapterOfConversationModel = new ConversationDeleteAdapter();
        this.__updateAdapterOfConversationModel = new ConversationUpdateAdapter();
    }

    @Override
    public Object insertConversation(final ConversationModel conversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> ConversationDaoImpl.insertConversation$lambda$1(conversationModel, this, (b_2) connection),
                continuation);
        // If D0.b_2.e returns the y6.b_2.e() object, it is passed back as is. Otherwise G_2.a is
        // returned, and every write method below follows this rule.
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object deleteConversation(final ConversationModel conversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteConversation$lambda$2(this, conversationModel, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object updateConversation(final ConversationModel conversationModel, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> ConversationDaoImpl.updateConversation$lambda$3(this, conversationModel, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public D_2 getAllConversation() {
        // Only Conversation is listed because the query reads no other table.
        return this.__db.v().l(new String[]{"Conversation"}, false,
                connection -> ConversationDaoImpl.getAllConversation$lambda$4((b_2) connection));
    }

    @Override
    public Object deleteAllConversation(x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteAllConversation$lambda$5((b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    @Override
    public Object deleteSelectedConversation(final List list, x6.e_2 continuation) {
        Object result = D0.b_2.e(this.__db, false, true,
                connection -> ConversationDaoImpl.deleteSelectedConversation$lambda$6(this, list, (b_2) connection),
                continuation);
        return result == y6.b_2.e() ? result : G_2.a;
    }

    private static final G_2 insertConversation$lambda$1(ConversationModel conversationModel, ConversationDaoImpl conversationDaoImpl, b_2 _connection) {
        t_2.g(_connection, "_connection");
        conversationDaoImpl.__insertAdapterOfConversationModel.c(_connection, conversationModel);
        return G_2.a;
    }

    private static final G_2 deleteConversation$lambda$2(ConversationDaoImpl conversationDaoImpl, ConversationModel conversationModel, b_2 _connection) {
        t_2.g(_connection, "_connection");
        conversationDaoImpl.__deleteAdapterOfConversationModel.c(_connection, conversationModel);
        return G_2.a;
    }

    private static final G_2 updateConversation$lambda$3(ConversationDaoImpl conversationDaoImpl, ConversationModel conversationModel, b_2 _connection) {
        t_2.g(_connection, "_connection");
        conversationDaoImpl.__updateAdapterOfConversationModel.c(_connection, conversationModel);
        return G_2.a;
    }

    private static final List getAllConversation$lambda$4(b_2 _connection) {
        t_2.g(_connection, "_connection");
        // There is no ORDER BY, so rows come back in no guaranteed order.
        G0.d_2 statementPrepare = _connection.F1("SELECT * FROM Conversation");
        try {
            // All six column positions are resolved by name before the loop and reused for every
            // row.
            int idIndex = j_2.c(statementPrepare, "id");
            int inputStringIndex = j_2.c(statementPrepare, "inputString");
            int outputStringIndex = j_2.c(statementPrepare, "outputString");
            int inputCodeIndex = j_2.c(statementPrepare, "inputCode");
            int outputCodeIndex = j_2.c(statementPrepare, "outputCode");
            int isMeIndex = j_2.c(statementPrepare, "isMe");
            ArrayList arrayList = new ArrayList();
            while (statementPrepare.x1()) {
                // The id is narrowed from long to int, keeping only its low 32 bits. Any nonzero
                // isMe gives true, and 0 gives false.
                arrayList.add(new ConversationModel((int) statementPrepare.getLong(idIndex), statementPrepare.K0(inputStringIndex), statementPrepare.K0(outputStringIndex), statementPrepare.K0(inputCodeIndex), statementPrepare.K0(outputCodeIndex), ((int) statementPrepare.getLong(isMeIndex)) != 0));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even if building a model throws.
            statementPrepare.close();
        }
    }

    private static final G_2 deleteAllConversation$lambda$5(b_2 _connection) {
        t_2.g(_connection, "_connection");
        // The lowercase SQL has the same effect: with no WHERE clause, every row is removed.
        G0.d_2 statementPrepare = _connection.F1("delete from Conversation");
        try {
            statementPrepare.x1();
            return G_2.a;
        } finally {
            statementPrepare.close();
        }
    }

    private static final G_2 deleteSelectedConversation$lambda$6(ConversationDaoImpl conversationDaoImpl, List list, b_2 _connection) {
        t_2.g(_connection, "_connection");
        // Uses the same delete adapter, keyed by id, as deleteConversation.
        conversationDaoImpl.__deleteAdapterOfConversationModel.d(_connection, list);
        return G_2.a;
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
