package app.database.dao;

import G0.d_2;

import H6.t_2;

import conversation.ConversationModel;

import x0.f_2;

public final class ConversationInsertAdapter extends f_2 {
    ConversationInsertAdapter() {}

    protected void bindEntity(d_2 statement, ConversationModel entity) {
        t_2.g(statement, "statement");
        t_2.g(entity, "entity");
        // Bind positions 1 to 6 must follow the column list in the INSERT text. isMe is stored as
        // 1 or 0.
        statement.r(1, entity.getId());
        statement.l0(2, entity.getInputString());
        statement.l0(3, entity.getOutputString());
        statement.l0(4, entity.getInputCode());
        statement.l0(5, entity.getOutputCode());
        statement.r(6, entity.isMe() ? 1L : 0L);
    }

    @Override
    protected String b() {
        // nullif turns an id of 0 into NULL, so 0 means no id was chosen. Any nonzero id is
        // inserted as given, and a constraint violation aborts the statement.
        return "INSERT OR ABORT INTO `Conversation` (`id`,`inputString`,`outputString`,`inputCode`,`outputCode`,`isMe`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void a(d_2 statement, Object obj) {
        bindEntity(statement, (ConversationModel) obj);
    }
}
