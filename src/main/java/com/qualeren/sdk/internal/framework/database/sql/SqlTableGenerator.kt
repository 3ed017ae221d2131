package com.qualeren.sdk.internal.framework.database.sql

import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver

/**
 * Makes the full-text companions of the searched tables: NAME_fts (FTS4 over NAME, kept in step
 * by triggers), NAME_vocab (term, cnt) and the plain NAME_spellfix / NAME_spellfix_vocab tables
 * that stand in for the spellfix extension, which is not served here.
 */
class SqlTableGenerator {

    fun createTables(db: SupportSQLiteDatabase, tableData: TableData, stemmerResolver: StemmerResolver) {
        for (table in tableData.ftsTables) {
            create(db, table, stemmerResolver.tokenizer())
        }
    }

    fun create(db: SupportSQLiteDatabase, table: FtsTable, tokenizer: String) {
        val name = table.name
        val fts = table.ftsTableName
        val columns = table.columns.joinToString(", ") { "`$it`" }
        val newValues = table.columns.joinToString(", ") { "new.`$it`" }
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `$fts` USING fts4(content=`$name`, $columns, tokenize=$tokenizer)")
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `${fts}_ai` AFTER INSERT ON `$name` BEGIN INSERT INTO `$fts`(docid, $columns) VALUES (new.rowid, $newValues); END")
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `${fts}_bd` BEFORE DELETE ON `$name` BEGIN DELETE FROM `$fts` WHERE docid = old.rowid; END")
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `${fts}_bu` BEFORE UPDATE ON `$name` BEGIN DELETE FROM `$fts` WHERE docid = old.rowid; END")
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `${fts}_au` AFTER UPDATE ON `$name` BEGIN INSERT INTO `$fts`(docid, $columns) VALUES (new.rowid, $newValues); END")
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `${fts}_aux` USING fts4aux(`$fts`)")
        db.execSQL("CREATE VIEW IF NOT EXISTS `${name}_vocab` AS SELECT term, occurrences AS cnt FROM `${fts}_aux` WHERE col = '*'")
        db.execSQL("CREATE TABLE IF NOT EXISTS `${name}_spellfix` (word TEXT NOT NULL, rank INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `${name}_spellfix_vocab` (word TEXT NOT NULL)")
    }

    companion object {
        /** Rebuilds a full-text table from its source table (called after that table was cleared). */
        @JvmStatic
        fun clear(db: SupportSQLiteDatabase, ftsTableName: String) {
            db.execSQL("INSERT INTO `$ftsTableName`(`$ftsTableName`) VALUES ('rebuild')")
        }
    }
}
