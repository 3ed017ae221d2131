package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.commons.Factory;
*/
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;

/* Imports replaced by the mended names, or used only by left-out code:
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
*/
import kotlin.jvm.functions.Function1;

/* Imports replaced by the mended names, or used only by left-out code:
import java.util.Arrays;
import java.util.List;
*/
/**
 * Creates and configures the builder for the Mocha database. The original build opens it with
 * requery's SQLite and its native extensions (stemmer, spellfix); those are not served here, so
 * Room's framework SQLite helper opens it and plain full-text tables stand in (OpenCallback).
 */
@SuppressWarnings("unused")
public final class DatabaseFactory {
  public final Context context;
  public final AppPreferences preferences;
  public final TableData tableData;
  public final SqlTableGenerator sqlTableGenerator;
  public final StemmerResolver stemmerResolver;
  public final String databasePath;
  public final Function1 callback;

  public DatabaseFactory(
      Context context,
      AppPreferences preferences,
      TableData tableData,
      SqlTableGenerator sqlTableGenerator,
      StemmerResolver stemmerResolver,
      String databasePath,
      Function1 callback
  ) {
    this.context = context;
    this.preferences = preferences;
    this.tableData = tableData;
    this.sqlTableGenerator = sqlTableGenerator;
    this.stemmerResolver = stemmerResolver;
    this.databasePath = databasePath;
    this.callback = callback;
/* LEFT OUT: a native-library loader under a shortened name (m6.c_2) is not in the build (no native sqlite3x here)

    //Loads the native sqlite library
    m6.c_2 loader = new m6.c_2();
    m6.c_2.c("Beginning load of %s...", "sqlite3x");
    // Loads the native library here, before any builder is created, so the requery helper can open
    // the database.
    loader.b(context, "sqlite3x", null);
*/
  }

  //Creates the database builder and configures it.
  public RoomDatabase.Builder<Database> createDatabase() {
    // The configured path (when given) is where the helper opens the database.
    RoomDatabase.Builder<Database> builder =
        Room.databaseBuilder(context, Database.class, databasePath != null ? databasePath : "mocha.db");
    builder.addCallback(new OpenCallback(
        this));
    // The 15 migrations to version 16 (DatabaseMigrations) are not added: their steps
    // (onboarding.VersionMigration) are missing, so only a new mocha.db opens.
    // Optional hook for callers to further adjust the builder before it is returned; skipped when
    // null.
    if (callback != null) callback.invoke(builder);
    return builder;
  }
}
