/*
 * Holds one row of the themes table in final fields that only the constructor sets, so changing a
 * stored theme means writing a whole new row under the same id. Room maps each field by the column
 * name given here, and ThemeInsertAdapter binds the fields in the same order as the constructor
 * parameters.
 */
package themedb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded keyboard theme, a row of the "themes" table: the SDK's metadata, the nineteen
 * theme colours (kb1 to kb19, in the order of KeyboardThemeResources) and the three images.
 */
@Entity(tableName = "themes")
public final class ThemeEntity {
    /**
     * The id is the primary key, and ThemeInsertAdapter inserts with INSERT OR REPLACE, so storing
     * a theme under an existing id replaces that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final String id;
    @ColumnInfo(name = "version")
    public final String version;
    /**
     * ORDER is an SQL keyword, which is why the adapter's query wraps every column name in
     * backquotes.
     */
    @ColumnInfo(name = "order")
    public final int order;
    @ColumnInfo(name = "created_at")
    public final long createdAt;
    @ColumnInfo(name = "name")
    public final String name;
    /**
     * The nineteen colours are ints bound with bindLong, so an int with its high bit set, such as
     * 0xFF000000, is stored as -16777216 and reads back unchanged.
     */
    @ColumnInfo(name = "kb1")
    public final int kb1;
    @ColumnInfo(name = "kb2")
    public final int kb2;
    @ColumnInfo(name = "kb3")
    public final int kb3;
    @ColumnInfo(name = "kb4")
    public final int kb4;
    @ColumnInfo(name = "kb5")
    public final int kb5;
    @ColumnInfo(name = "kb6")
    public final int kb6;
    @ColumnInfo(name = "kb7")
    public final int kb7;
    @ColumnInfo(name = "kb8")
    public final int kb8;
    @ColumnInfo(name = "kb9")
    public final int kb9;
    @ColumnInfo(name = "kb10")
    public final int kb10;
    @ColumnInfo(name = "kb11")
    public final int kb11;
    @ColumnInfo(name = "kb12")
    public final int kb12;
    @ColumnInfo(name = "kb13")
    public final int kb13;
    @ColumnInfo(name = "kb14")
    public final int kb14;
    @ColumnInfo(name = "kb15")
    public final int kb15;
    @ColumnInfo(name = "kb16")
    public final int kb16;
    @ColumnInfo(name = "kb17")
    public final int kb17;
    @ColumnInfo(name = "kb18")
    public final int kb18;
    @ColumnInfo(name = "kb19")
    public final int kb19;
    /**
     * The three images are stored as BLOBs; any of them may be null, which the adapter binds as
     * SQL NULL.
     */
    @ColumnInfo(name = "toolbar_items_logo")
    public final byte[] logoImage;
    @ColumnInfo(name = "wallpaper_portrait")
    public final byte[] portraitImage;
    @ColumnInfo(name = "wallpaper_landscape")
    public final byte[] landscapeImage;

    /**
     * With 27 parameters, 19 of them adjacent ints, a call that swaps two kb arguments still
     * compiles but stores those colours under the wrong columns.
     */
    public ThemeEntity(String id, String version, int order, long createdAt, String name, int kb1, int kb2, int kb3, int kb4, int kb5, int kb6, int kb7, int kb8, int kb9, int kb10, int kb11, int kb12, int kb13, int kb14, int kb15, int kb16, int kb17, int kb18, int kb19,
            byte[] logoImage, byte[] portraitImage, byte[] landscapeImage) {
        this.id = id;
        this.version = version;
        this.order = order;
        this.createdAt = createdAt;
        this.name = name;
        this.kb1 = kb1;
        this.kb2 = kb2;
        this.kb3 = kb3;
        this.kb4 = kb4;
        this.kb5 = kb5;
        this.kb6 = kb6;
        this.kb7 = kb7;
        this.kb8 = kb8;
        this.kb9 = kb9;
        this.kb10 = kb10;
        this.kb11 = kb11;
        this.kb12 = kb12;
        this.kb13 = kb13;
        this.kb14 = kb14;
        this.kb15 = kb15;
        this.kb16 = kb16;
        this.kb17 = kb17;
        this.kb18 = kb18;
        this.kb19 = kb19;
        this.logoImage = logoImage;
        this.portraitImage = portraitImage;
        this.landscapeImage = landscapeImage;
    }
}
