/*
 * Builds the SQLite configuration that requery's open-helper factory uses: apply returns a fresh
 * configuration for the stored path, with fixed open flags, empty lists in the two list slots
 * before the extensions, and a list of two native extensions to load.
 */
package com.qualeren.sdk.internal.framework.database;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteCustomExtension;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;

import collections.EmptyLists;
import collectionutils.CollectionUtils2;

public final class DatabaseConfigOptions implements RequerySQLiteOpenHelperFactory.ConfigurationOptions {
    public final String databasePath;

    public DatabaseConfigOptions(String databasePath) {
        this.databasePath = databasePath;
    }

    @Override
    public final SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration) {
        String databasePath = this.databasePath;
        EmptyLists empty;
        // 32774 is the raw open-flags bitmask; the stemmer and spellfix extensions are loaded natively
        return new SQLiteDatabaseConfiguration(databasePath, 32774, empty = EmptyLists.INSTANCE, empty,
                CollectionUtils2.toList(new SQLiteCustomExtension[]{new SQLiteCustomExtension("liblibstemmer_c",
                "sqlite3_extension_init"), new SQLiteCustomExtension("libspellfix1_c", "sqlite3_spellfix_init")}));
    }
}
