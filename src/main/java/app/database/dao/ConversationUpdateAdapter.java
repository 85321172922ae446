package app.database.dao;

import G0.d_2;

import H6.t_2;

import conversation.ConversationModel;

import x0.e_2;

public final class ConversationUpdateAdapter extends e_2 {
    ConversationUpdateAdapter() {}

    protected void bindEntity(d_2 statement, ConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // The id is bound twice, at position 1 for SET and at position 7 for WHERE, so the row's
        // id stays the same. Positions 2 to 6 follow the SET list order.
        statement.r(1, entity.getId());
        statement.l0(2, entity.getInputString());
        statement.l0(3, entity.getOutputString());
        statement.l0(4, entity.getInputCode());
        statement.l0(5, entity.getOutputCode());
        statement.r(6, entity.isMe() ? 1L : 0L);
        statement.r(7, entity.getId());
    }

    @Override
    protected String b() {
        // A model whose id is not stored updates no row. OR ABORT undoes only this statement when
        // a constraint fails.
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`inputString` = ?,`outputString` = ?,`inputCode` = ?,`outputCode` = ?,`isMe` = ? WHERE `id` = ?";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (ConversationModel) obj);
    }
}
