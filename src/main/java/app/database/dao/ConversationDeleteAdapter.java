package app.database.dao;

import G0.d_2;

import H6.t_2;

import conversation.ConversationModel;

import x0.e_2;

public final class ConversationDeleteAdapter extends e_2 {
    ConversationDeleteAdapter() {}

    protected void bindEntity(d_2 statement, ConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // Matching uses only the id. The four strings and isMe are ignored.
        statement.r(1, entity.getId());
    }

    @Override
    protected String b() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `Conversation` WHERE `id` = ?";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (ConversationModel) obj);
    }
}
