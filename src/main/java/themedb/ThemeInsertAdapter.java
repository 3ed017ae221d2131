/*
 * Gives Room one insert statement and a binder that fills its placeholders from a ThemeEntity.
 * Room prepares the statement from createQuery and calls bind once for each entity it inserts. The
 * two private helpers send null strings and byte arrays to bindNull.
 */
package themedb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a ThemeEntity into the "themes" table; a theme stored again under the same id replaces
 * the earlier row.
 */
public final class ThemeInsertAdapter extends EntityInsertionAdapter<ThemeEntity> {

    public ThemeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The 27 columns and the 27 placeholders must match, in count and order, the indices used
        // in bind; adding a column to ThemeEntity means extending the column list, the
        // placeholders and bind together.
        return "INSERT OR REPLACE INTO `themes` (`id`,`version`,`order`,`created_at`,`name`,`kb1`,`kb2`,`kb3`,`kb4`,`kb5`,`kb6`,`kb7`,`kb8`,`kb9`,`kb10`,`kb11`,`kb12`,`kb13`,`kb14`,`kb15`,`kb16`,`kb17`,`kb18`,`kb19`,`toolbar_items_logo`,`wallpaper_portrait`,`wallpaper_landscape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ThemeEntity entity) {
        // Parameter indices start at 1, so id binds at 1, name at 5, kb1 at 6 and kb19 at 24, and
        // the three images take 25 to 27.
        bindNullable(statement, 1, entity.id);
        bindNullable(statement, 2, entity.version);
        // The int order is widened to long, since bindLong is the statement's only integer binder.
        statement.bindLong(3, entity.order);
        statement.bindLong(4, entity.createdAt);
        bindNullable(statement, 5, entity.name);
        statement.bindLong(6, entity.kb1);
        statement.bindLong(7, entity.kb2);
        statement.bindLong(8, entity.kb3);
        statement.bindLong(9, entity.kb4);
        statement.bindLong(10, entity.kb5);
        statement.bindLong(11, entity.kb6);
        statement.bindLong(12, entity.kb7);
        statement.bindLong(13, entity.kb8);
        statement.bindLong(14, entity.kb9);
        statement.bindLong(15, entity.kb10);
        statement.bindLong(16, entity.kb11);
        statement.bindLong(17, entity.kb12);
        statement.bindLong(18, entity.kb13);
        statement.bindLong(19, entity.kb14);
        statement.bindLong(20, entity.kb15);
        statement.bindLong(21, entity.kb16);
        statement.bindLong(22, entity.kb17);
        statement.bindLong(23, entity.kb18);
        statement.bindLong(24, entity.kb19);
        bindNullable(statement, 25, entity.logoImage);
        bindNullable(statement, 26, entity.portraitImage);
        bindNullable(statement, 27, entity.landscapeImage);
    }

    /**
     * The null check sends a missing value to bindNull, because Android's bindString and bindBlob
     * reject a null argument.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }
}
