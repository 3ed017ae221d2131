package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

import com.qualeren.sdk.internal.commons.Factory;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.List;

//Creates and configures the builder for the Mocha database
@SuppressWarnings("unused")
public final class DatabaseFactory implements Factory {
  public final Context context;
  public final AppPreferences preferences;
  public final TableData tableData;
  public final SqlTableGenerator sqlTableGenerator;
  public final StemmerResolver stemmerResolver;
  public final String databasePath;
  public final vj.b_2 callback;

  public DatabaseFactory(
      Context context,
      AppPreferences preferences,
      TableData tableData,
      SqlTableGenerator sqlTableGenerator,
      StemmerResolver stemmerResolver,
      String databasePath,
      vj.b_2 callback
  ) {
    this.context = context;
    this.preferences = preferences;
    this.tableData = tableData;
    this.sqlTableGenerator = sqlTableGenerator;
    this.stemmerResolver = stemmerResolver;
    this.databasePath = databasePath;
    this.callback = callback;

    //Loads the native sqlite library
    m6.c_2 loader = new m6.c_2();
    m6.c_2.c("Beginning load of %s...", "sqlite3x");
    // Loads the native library here, before any builder is created, so the requery helper can open
    // the database.
    loader.b(context, "sqlite3x", null);
  }

  //Creates the database builder and configures it.
  @Override
  public t1.f0_2 createDatabase() {
    t1.f0_2 builder = dn.i_2.f(context, Database.class, "mocha.db");
    // Passes the database path in as a config option, so the configured path applies when the
    // helper opens the database.
    List configDatabaseOptions = wj.k_2.v0(new DatabaseConfigOptions(databasePath));
    builder.i = new RequerySQLiteOpenHelperFactory((Iterable) configDatabaseOptions);
    builder.d.add(new OpenCallback(
        this));
    // Copies exactly 15 entries from Migrations.ALL; new migrations are ignored until this count
    // is raised.
    builder.a(Arrays.copyOf(Migrations.ALL, 15));
    // Optional hook for callers to further adjust the builder before it is returned; skipped when
    // null.
    if (callback != null) callback.invoke(builder);
    return builder;
  }
}
