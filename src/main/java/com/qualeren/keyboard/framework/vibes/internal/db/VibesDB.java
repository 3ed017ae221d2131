package com.qualeren.keyboard.framework.vibes.internal.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.emoji.RecentEmoji;
import app.emoji.RecentEmojiDao;

/**
 * Room database of the keyboard's vibes: the "recent_emojis" table of recently used emojis.
 */
@Database(entities = {RecentEmoji.class}, version = 3)
public abstract class VibesDB extends RoomDatabase {

    public abstract RecentEmojiDao recentEmojisDao();

    @Override
    public void clearAllTables() {
        performClear(false, "recent_emojis");
    }
}
