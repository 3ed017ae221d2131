/*
 * Gives Room the create, drop and open steps for one of two databases, choosing the SQL by the
 * kind it was built with. createAllTables and dropAllTables each run one statement for kind 1 or
 * 2. For any other kind they throw IllegalStateException, so a wrong kind fails only when Room
 * creates or drops the schema, not when this object is built. The version goes straight to Room's
 * delegate, and onOpen acts only for the themes kind.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;

/**
 * Schema of one Room database, chosen by kind: 1 is the themes database (table "themes"), 2 the
 * vibes database (table "recent_emojis").
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {

    public final RoomDatabase database;

    public final int kind;

    /**
     * The database is kept only so that onOpen can cast it. For kind 1 it must be a
     * ThemesDatabase, or opening throws ClassCastException.
     */
    public SchemaCallback(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (kind) {
            case 1:
                // IF NOT EXISTS lets this run without error on a file that already has the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `order` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT NOT NULL, `kb1` INTEGER NOT NULL, `kb2` INTEGER NOT NULL, `kb3` INTEGER NOT NULL, `kb4` INTEGER NOT NULL, `kb5` INTEGER NOT NULL, `kb6` INTEGER NOT NULL, `kb7` INTEGER NOT NULL, `kb8` INTEGER NOT NULL, `kb9` INTEGER NOT NULL, `kb10` INTEGER NOT NULL, `kb11` INTEGER NOT NULL, `kb12` INTEGER NOT NULL, `kb13` INTEGER NOT NULL, `kb14` INTEGER NOT NULL, `kb15` INTEGER NOT NULL, `kb16` INTEGER NOT NULL, `kb17` INTEGER NOT NULL, `kb18` INTEGER NOT NULL, `kb19` INTEGER NOT NULL, `toolbar_items_logo` BLOB NOT NULL, `wallpaper_portrait` BLOB NOT NULL, `wallpaper_landscape` BLOB NOT NULL, PRIMARY KEY(`id`))");
                return;
            case 2:
                // The id primary key allows only one row per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_emojis` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
            default:
                // The kind is put in the message so the failing value can be seen.
                throw new IllegalStateException("Unknown schema " + kind);
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (kind) {
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `themes`");
                return;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `recent_emojis`");
                return;
            default:
                throw new IllegalStateException("Unknown schema " + kind);
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Kind 2, and any other kind, opens with no extra step and no exception.
        if (kind == 1) {
            ((ThemesDatabase) database).onOpened(db);
        }
    }
}
