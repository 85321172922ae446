/*
 * Builds the statement that deletes one AiConversation row by id. createQuery supplies SQL with a
 * single placeholder, and bind casts the incoming object to AiConversationModel and puts its id
 * into that placeholder.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.AiConversationModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class AiConversationDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    AiConversationDeleteAdapter() {}

    protected void bindEntity(SQLiteStatement statement, AiConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `AiConversation` WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // An object that is not an AiConversationModel fails this cast with ClassCastException
        // before anything is bound.
        bindEntity(statement, (AiConversationModel) obj);
    }
}
