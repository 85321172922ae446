/*
 * Supplies the INSERT for new Conversation rows and binds a ConversationModel's six fields to its
 * placeholders in the column order written in the SQL. bind casts the incoming object and
 * delegates to bindEntity.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.ConversationModel;

import androidx.room.EntityInsertAdapter;

public final class ConversationInsertAdapter extends EntityInsertAdapter {
    ConversationInsertAdapter() {}

    protected void bindEntity(SQLiteStatement statement, ConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getInputString());
        statement.bindText(3, entity.getOutputString());
        statement.bindText(4, entity.getInputCode());
        statement.bindText(5, entity.getOutputCode());
        // isMe is stored as 1 or 0 because SQLite has no boolean type, and reads turn any nonzero
        // value back into true.
        statement.bindLong(6, entity.isMe() ? 1L : 0L);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns a new rowid. A nonzero id is kept, and OR ABORT makes a clash with an existing
        // id raise an error and undo this statement.
        return "INSERT OR ABORT INTO `Conversation` (`id`,`inputString`,`outputString`,`inputCode`,`outputCode`,`isMe`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (ConversationModel) obj);
    }
}
