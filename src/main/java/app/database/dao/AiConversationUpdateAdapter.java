package app.database.dao;

import G0.d_2;

import H6.t_2;

import aiconversation.AiConversationModel;

import x0.e_2;

public final class AiConversationUpdateAdapter extends e_2 {
    AiConversationUpdateAdapter() {}

    protected void bindEntity(d_2 statement, AiConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // The same id fills both SET id and WHERE id, so the row keeps its id. Positions 1 to 3
        // follow the SET list and position 4 is the WHERE.
        statement.r(1, entity.getId());
        statement.l0(2, entity.getMessage());
        statement.r(3, entity.isMe() ? 1L : 0L);
        statement.r(4, entity.getId());
    }

    @Override
    protected String b() {
        // An id that is not in the table updates no row. OR ABORT undoes only this statement on a
        // constraint failure.
        return "UPDATE OR ABORT `AiConversation` SET `id` = ?,`message` = ?,`isMe` = ? WHERE `id` = ?";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (AiConversationModel) obj);
    }
}
