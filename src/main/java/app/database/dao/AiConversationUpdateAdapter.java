/*
 * Supplies the UPDATE that rewrites a whole AiConversation row and binds an AiConversationModel to
 * it. The id is bound twice, once as the new column value and once in the WHERE clause.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.AiConversationModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class AiConversationUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    AiConversationUpdateAdapter() {}

    protected void bindEntity(SQLiteStatement statement, AiConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getMessage());
        statement.bindLong(3, entity.isMe() ? 1L : 0L);
        // Placeholder 4 is the WHERE id, so the row is found by the model's id and its id is
        // rewritten to the same value. For example, a model with id 7 updates row 7 only and
        // leaves its id at 7.
        statement.bindLong(4, entity.getId());
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `AiConversation` SET `id` = ?,`message` = ?,`isMe` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (AiConversationModel) obj);
    }
}
