/*
 * Rewrites every column of one HistoryTable row from a TranslatorHistoryModel, matching the row by
 * its historyId, for HistoryDaoImpl's update call. Room prepares the text from createQuery and
 * passes each entity to bind.
 */
package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import androidx.room.EntityDeleteOrUpdateAdapter;

public final class HistoryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    HistoryUpdateAdapter() {}

    protected void bindEntity(SQLiteStatement statement, TranslatorHistoryModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The same historyId fills both SET and WHERE, so the row keeps its id. Positions 1 to 6
        // follow the SET list and position 7 is the WHERE.
        statement.bindLong(1, entity.getHistoryId());
        statement.bindText(2, entity.getInputString());
        statement.bindText(3, entity.getOutputString());
        statement.bindText(4, entity.getInputLanguageCode());
        statement.bindText(5, entity.getOutputLanguageCode());
        // True binds 1 and false binds 0, the values the favourites query and readHistoryRows
        // expect.
        statement.bindLong(6, entity.isFav() ? 1L : 0L);
        statement.bindLong(7, entity.getHistoryId());
    }

    @Override
    protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation. A historyId that matches no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `HistoryTable` SET `historyId` = ?,`inputString` = ?,`outputString` = ?,`inputLanguageCode` = ?,`outputLanguageCode` = ?,`isFav` = ? WHERE `historyId` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (TranslatorHistoryModel) obj);
    }
}
