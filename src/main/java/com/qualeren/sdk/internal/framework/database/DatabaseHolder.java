package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.ThreadGuard;

/**
 * The database is built on first access and kept for the holder's lifetime.
 */
public final class DatabaseHolder {
    public final jj.n_2 databaseLazy;

    public DatabaseHolder(DatabaseFactory databaseBuilder) {
        uj.a_2.q(databaseBuilder, "databaseBuilder");
        this.databaseLazy = new jj.n_2(new DispatchingProvider(databaseBuilder, 0));
    }

    public final Database getDatabase() {
        // This throws when called on the wrong thread, before any build starts, so opening the
        // database never blocks the UI thread.
        ThreadGuard.ensureBackgroundThread();
        return (Database) this.databaseLazy.getValue();
    }
}
