package app.database.dao;

import G0.d_2;

import H6.t_2;

import aiconversation.AiConversationModel;

import x0.f_2;

public final class AiConversationInsertAdapter extends f_2 {
    AiConversationInsertAdapter() {}

    protected void bindEntity(d_2 statement, AiConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // Bind positions 1 to 3 must follow the column order in the INSERT text. isMe is stored as
        // 1 or 0.
        statement.r(1, entity.getId());
        statement.l0(2, entity.getMessage());
        statement.r(3, entity.isMe() ? 1L : 0L);
    }

    @Override
    protected String b() {
        // nullif turns an id of 0 into NULL, so 0 means no id was chosen. Any other id is inserted
        // as given, and a constraint violation aborts the statement.
        return "INSERT OR ABORT INTO `AiConversation` (`id`,`message`,`isMe`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (AiConversationModel) obj);
    }
}
