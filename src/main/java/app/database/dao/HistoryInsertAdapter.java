package app.database.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import androidx.room.EntityInsertAdapter;

public final class HistoryInsertAdapter extends EntityInsertAdapter {
    HistoryInsertAdapter() {}

    protected void bindEntity(SQLiteStatement statement, TranslatorHistoryModel entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Bind positions 1 to 6 must follow the column list in the INSERT text. isFav is stored as
        // 1 or 0.
        statement.bindLong(1, entity.getHistoryId());
        statement.bindText(2, entity.getInputString());
        statement.bindText(3, entity.getOutputString());
        statement.bindText(4, entity.getInputLanguageCode());
        statement.bindText(5, entity.getOutputLanguageCode());
        statement.bindLong(6, entity.isFav() ? 1L : 0L);
    }

    @Override
    protected String createQuery() {
        // nullif turns a historyId of 0 into NULL, so 0 means no id was chosen. Any nonzero id is
        // inserted as given, and a constraint violation aborts the statement.
        return "INSERT OR ABORT INTO `HistoryTable` (`historyId`,`inputString`,`outputString`,`inputLanguageCode`,`outputLanguageCode`,`isFav`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bindEntity(statement, (TranslatorHistoryModel) obj);
    }
}
