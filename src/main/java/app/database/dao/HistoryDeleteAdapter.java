/*
 * Deletes one HistoryTable row, matched by its historyId, for HistoryDaoImpl's delete call. Room
 * prepares the query text from createQuery and passes each entity to bind.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class HistoryDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    HistoryDeleteAdapter() {}

    protected void bindEntity(SQLiteStatement statement, TranslatorHistoryModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Only the historyId is bound, so the other fields play no part in matching.
        statement.bindLong(1, entity.getHistoryId());
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `HistoryTable` WHERE `historyId` = ?";
    }

    /**
     * bind takes an untyped object and casts it, so anything but a TranslatorHistoryModel throws a
     * ClassCastException.
     */
    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (TranslatorHistoryModel) obj);
    }
}
