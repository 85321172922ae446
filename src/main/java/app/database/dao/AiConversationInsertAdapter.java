/*
 * Supplies the INSERT for new AiConversation rows and binds an AiConversationModel's id, message
 * and isMe to its three placeholders, in the column order of the SQL.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.AiConversationModel;

import androidx.room.EntityInsertAdapter;

public final class AiConversationInsertAdapter extends EntityInsertAdapter {
    AiConversationInsertAdapter() {}

    protected void bindEntity(SQLiteStatement statement, AiConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getMessage());
        // isMe is stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(3, entity.isMe() ? 1L : 0L);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns a new rowid. OR ABORT makes a clash with an existing id raise an error and undo
        // this statement.
        return "INSERT OR ABORT INTO `AiConversation` (`id`,`message`,`isMe`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (AiConversationModel) obj);
    }
}
