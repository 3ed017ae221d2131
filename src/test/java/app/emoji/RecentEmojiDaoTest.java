/*
 * Fills the recent emoji table through the DAO's insertion adapter, then checks that
 * getRecentEmojis orders by timestamp and that the delete statement trims the table to the 100
 * newest.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recent emojis come back most recently used first, and only the latest 100 are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentEmojiDaoTest {
    @Test
    public void recentEmojisNewestFirstAndTrimmedTo100() {
        // allowMainThreadQueries is needed because the test calls the DAO on the main thread,
        // where Room otherwise refuses queries.
        VibesDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VibesDB.class)
                .allowMainThreadQueries().build();
        RecentEmojiDao dao = db.recentEmojisDao();
        // Inserts 101 rows, e0 to e100, stamped 1000 to 1100.
        for (int i = 0; i < 101; i++) {
            dao.__insertionAdapterOfRecentEmoji.insert(new RecentEmoji("e" + i, "e" + i, 1000L + i));
        }
        // Using an emoji again moves it to the front.
        dao.__insertionAdapterOfRecentEmoji.insert(new RecentEmoji("e0", "e0", 5000L));
        List<RecentEmoji> recent = dao.getRecentEmojis();
        assertEquals("e0", recent.get(0).emojiId);
        assertEquals("e100", recent.get(1).emojiId);

        // The statement is released after use so the DAO can hand it out again.
        SupportSQLiteStatement trim = dao.__preparedStmtOfDeleteAll.acquire();
        trim.executeUpdateDelete();
        dao.__preparedStmtOfDeleteAll.release(trim);
        assertEquals(100, dao.count());
        // The oldest one, e1, was dropped.
        assertEquals("e2", ((RecentEmoji) dao.getRecentEmojis().get(99)).emojiId);
        db.close();
    }
}
