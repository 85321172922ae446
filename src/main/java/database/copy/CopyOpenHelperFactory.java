/*
 * Builds SQLite open helpers that combine a prepackaged-database copy step with another helper.
 * Each create call asks the delegate factory for a helper using the same configuration. It then
 * wraps that helper in a PrePackagedCopyOpenHelper with the stored name, file and stream source,
 * plus the version read from the configuration's callback.
 */
package database.copy;

import androidx.room.support.PrePackagedCopyOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class CopyOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final String databaseName;
    private final File file;
    private final Callable streamProvider;
    private final SupportSQLiteOpenHelper.Factory delegateFactory;

    public CopyOpenHelperFactory(String databaseName, File file, Callable streamProvider, SupportSQLiteOpenHelper.Factory delegate) {
        // Only delegate is null-checked; databaseName, file and streamProvider may be null and are
        // passed on unchanged.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.databaseName = databaseName;
        this.file = file;
        this.streamProvider = streamProvider;
        this.delegateFactory = delegate;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The delegate helper is created fresh on every call, so no helper is shared between
        // calls.
        return new PrePackagedCopyOpenHelper(configuration.context, this.databaseName, this.file, this.streamProvider, configuration.callback.version, this.delegateFactory.create(configuration));
    }
}
