/*
 * Builds the statement that deletes one Conversation row by id. createQuery supplies SQL with a
 * single placeholder, and bind casts the incoming object to ConversationModel and puts its id into
 * that placeholder.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.ConversationModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class ConversationDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    ConversationDeleteAdapter() {}

    protected void bindEntity(SQLiteStatement statement, ConversationModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `Conversation` WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // An object that is not a ConversationModel fails this cast with ClassCastException before
        // any value is bound.
        bindEntity(statement, (ConversationModel) obj);
    }
}
