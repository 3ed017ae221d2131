package storage;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator;
import com.qualeren.sdk.internal.framework.database.sql.TableData;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The database component that MochaSdk.start puts in MochaApp.database: its provider gives the one
 * DatabaseHolder of mocha.db at the given path (the database itself opens on first use, off the
 * main thread).
 */
public final class MochaDatabase {
    public final Context context;
    public final AppPreferences preferences;
    public final String path;
    public final Provider<DatabaseHolder> daoProvider;

    public MochaDatabase(Context context, AppPreferences preferences, String path) {
        this.context = context;
        this.preferences = preferences;
        this.path = path;
        this.daoProvider = DoubleCheck.provider(
                () -> new DatabaseHolder(new DatabaseFactory(context, preferences, new TableData(),
                        new SqlTableGenerator(), new StemmerResolver(), path, null)));
    }
}
