/*
 * Applies filter-word diffs to filter_words through BaseSyncer's hooks, storing one row per word
 * tagged with the uid of the item it came in. Deletion works by item uid, so removing an item
 * drops every word it brought. saveEntries first clears each incoming item's old rows and then
 * inserts its current words, so an updated item whose list shrank loses the words it no longer
 * has.
 */
package com.qualeren.sdk.sync;

import app.MochaApp;

import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.sync.api.ApiFilterWords;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Syncs the filter words (the words searches censor) into filter_words: one row per word, keyed by
 * the word, with the uid of the server item it came in.
 */
public final class SearchSyncer extends BaseSyncer {

    public SearchSyncer(boolean isInitialSync, Function0 cancelSignal) {
        super(SyncDataType.FILTER_WORDS, ApiFilterWords.class, isInitialSync, cancelSignal);
        injectFromRegistry();
    }

    @Override
    public void clearData(Database database) {
        database.compileStatement("DELETE FROM filter_words").executeUpdateDelete();
    }

    @Override
    public void deleteEntries(Database database, List uids) {
        // One compiled statement is rebound for each uid; a uid with no rows deletes nothing.
        try (SupportSQLiteStatement statement = database.compileStatement("DELETE FROM filter_words WHERE diff_uid = ?")) {
            for (Object uid : uids) {
                statement.bindString(1, (String) uid);
                statement.executeUpdateDelete();
            }
        } catch (IOException ignored) {
            // Only closing the statement declares it.
        }
    }

    @Override
    public void insertEntries(Database database, List items) {
        // With rows keyed by word, OR REPLACE moves a word that appears in two items to the uid of
        // the later one instead of failing.
        try (SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO filter_words (name, diff_uid) VALUES (?, ?)")) {
            for (Object item : items) {
                ApiFilterWords filterWords = (ApiFilterWords) item;
                // An item without a uid could never be removed by deleteEntries, and one without
                // words has nothing to insert, so both are skipped.
                if (filterWords.getUid() == null || filterWords.words == null) {
                    continue;
                }
                for (String word : filterWords.words) {
                    statement.bindString(1, word);
                    statement.bindString(2, filterWords.getUid());
                    statement.executeInsert();
                }
            }
        } catch (IOException ignored) {
            // Only closing the statement declares it.
        }
    }

    @Override
    public void saveEntries(Database database, List items) {
        for (Object item : items) {
            String uid = ((ApiFilterWords) item).getUid();
            // A null uid has no old rows to clear, and insertEntries skips that item as well.
            if (uid != null) {
                deleteEntries(database, List.of(uid));
            }
        }
        insertEntries(database, items);
    }
}
