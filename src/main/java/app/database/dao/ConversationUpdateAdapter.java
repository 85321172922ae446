/*
 * Supplies the UPDATE that rewrites every column of a Conversation row and binds a
 * ConversationModel to it. The id is bound twice, as the new value and as the WHERE key.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.ConversationModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class ConversationUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    ConversationUpdateAdapter() {}

    protected void bindEntity(SQLiteStatement statement, ConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getInputString());
        statement.bindText(3, entity.getOutputString());
        statement.bindText(4, entity.getInputCode());
        statement.bindText(5, entity.getOutputCode());
        statement.bindLong(6, entity.isMe() ? 1L : 0L);
        // Placeholder 7 is the WHERE id, so the row is found by the model's id and its id is set
        // to the same value. For example, a model with id 4 rewrites only row 4, and the row keeps
        // id 4.
        statement.bindLong(7, entity.getId());
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint failure raise an error and undo this statement only. The row
        // count is decided by the WHERE id alone.
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`inputString` = ?,`outputString` = ?,`inputCode` = ?,`outputCode` = ?,`isMe` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (ConversationModel) obj);
    }
}
