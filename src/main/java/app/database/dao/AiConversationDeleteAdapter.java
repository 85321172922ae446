package app.database.dao;

import G0.d_2;

import H6.t_2;

import aiconversation.AiConversationModel;

import x0.e_2;

public final class AiConversationDeleteAdapter extends e_2 {
    AiConversationDeleteAdapter() {}

    protected void bindEntity(d_2 statement, AiConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // Only the id is bound, so message and isMe play no part in matching.
        statement.r(1, entity.getId());
    }

    @Override
    protected String b() {
        // A model whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `AiConversation` WHERE `id` = ?";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (AiConversationModel) obj);
    }
}
