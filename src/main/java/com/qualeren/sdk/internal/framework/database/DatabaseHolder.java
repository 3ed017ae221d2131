package com.qualeren.sdk.internal.framework.database;

/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.ThreadGuard;
*/
import com.qualeren.sdk.internal.SdkUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The database is built on first access and kept for the holder's lifetime.
 */
public final class DatabaseHolder {
    public final Lazy databaseLazy;

    public DatabaseHolder(DatabaseFactory databaseBuilder) {
        Intrinsics.checkNotNullParameter(databaseBuilder, "databaseBuilder");
        this.databaseLazy = LazyKt.lazy(new DispatchingProvider(databaseBuilder, 0));
    }

    public final Database getDatabase() {
        // This throws when called on the wrong thread, before any build starts, so opening the
        // database never blocks the UI thread.
        SdkUtilsKt.ensureBackgroundThread();
        return (Database) this.databaseLazy.getValue();
    }
}
