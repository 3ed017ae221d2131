package app.emoji2;

import app.emoji.RecentEmoji;
import app.emoji.RecentEmojiDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The emoji data of the emoji screen (categories of named emojis) and the recently used emojis,
 * kept in the recent_emojis table.
 */
public final class EmojiRepository {
    /**
     * The emoji categories in display order, from the data file emoji_list.txt beside this class: a
     * line "# Name" starts a category, each other line is an emoji, a tab and its name.
     */
    public static final List<Category> EMOJI_LIST = Collections.unmodifiableList(load());

    public final RecentEmojiDao recentDao;

    public EmojiRepository(RecentEmojiDao recentDao) {
        this.recentDao = recentDao;
    }

    private static List<Category> load() {
        List<Category> categories = new ArrayList<>();
        String name = null;
        List<TextItem> items = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                EmojiRepository.class.getResourceAsStream("emoji_list.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("# ")) {
                    if (name != null) {
                        categories.add(new Category(name, Collections.unmodifiableList(items)));
                    }
                    name = line.substring(2);
                    items = new ArrayList<>();
                } else if (name != null && !line.isEmpty()) {
                    String[] emojiAndName = line.split("\t", 2);
                    items.add(new TextItem(emojiAndName[0], emojiAndName[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (name != null) {
            categories.add(new Category(name, Collections.unmodifiableList(items)));
        }
        return categories;
    }

    /** The recently used emojis, most recent first. */
    public final List<String> recentEmojis() {
        List rows = this.recentDao.getRecentEmojis();
        List<String> emojis = new ArrayList<>(rows.size());
        for (Object row : rows) {
            emojis.add(((RecentEmoji) row).emojiId);
        }
        return emojis;
    }

    /** Stores an emoji as the most recently used one. */
    public final void addRecent(String emoji) {
        this.recentDao.__insertionAdapterOfRecentEmoji.insert(new RecentEmoji(emoji, emoji, System.currentTimeMillis()));
    }

    /**
     * The emojis whose name has a word starting with the query (ignoring case and surrounding
     * spaces), in data order. A blank query matches nothing.
     */
    public static List<String> search(CharSequence query) {
        String needle = query.toString().trim().toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        if (needle.isEmpty()) {
            return found;
        }
        for (Category category : EMOJI_LIST) {
            for (TextItem item : category.items) {
                String name = item.label.toLowerCase(Locale.ROOT);
                if (name.startsWith(needle) || name.contains(" " + needle)) {
                    found.add(item.text);
                }
            }
        }
        return found;
    }
}
