package app.emoji2;

import app.emoji.RecentEmoji;
import app.emoji.RecentEmojiDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The emoji data of the emoji screen (categories of named emojis) and the recently used emojis,
 * kept in the recent_emojis table.
 */
public final class EmojiRepository {
    /** The emoji categories in display order; each emoji is paired with its name. */
    public static final List<Category> EMOJI_LIST = Collections.unmodifiableList(Arrays.asList(
            category("Smileys",
                    "\uD83D\uDE00", "grinning face",
                    "\uD83D\uDE02", "face with tears of joy",
                    "\uD83D\uDE0A", "smiling face with smiling eyes",
                    "\uD83D\uDE0D", "smiling face with heart eyes",
                    "\uD83D\uDE09", "winking face",
                    "\uD83D\uDE0E", "smiling face with sunglasses",
                    "\uD83D\uDE22", "crying face",
                    "\uD83D\uDE21", "angry face",
                    "\uD83D\uDE34", "sleeping face",
                    "\uD83E\uDD14", "thinking face"),
            category("People",
                    "\uD83D\uDC4D", "thumbs up",
                    "\uD83D\uDC4E", "thumbs down",
                    "\uD83D\uDC4F", "clapping hands",
                    "\uD83D\uDE4F", "folded hands",
                    "\uD83D\uDC4B", "waving hand",
                    "\uD83D\uDCAA", "flexed biceps"),
            category("Nature",
                    "\uD83D\uDC36", "dog face",
                    "\uD83D\uDC31", "cat face",
                    "\uD83D\uDC3B", "bear",
                    "\uD83C\uDF35", "cactus",
                    "\uD83C\uDF39", "rose",
                    "\u2600\uFE0F", "sun"),
            category("Food",
                    "\uD83C\uDF4E", "red apple",
                    "\uD83C\uDF4C", "banana",
                    "\uD83C\uDF55", "pizza",
                    "\uD83C\uDF54", "hamburger",
                    "\u2615", "hot beverage",
                    "\uD83C\uDF70", "shortcake"),
            category("Symbols",
                    "\u2764\uFE0F", "red heart",
                    "\uD83D\uDC94", "broken heart",
                    "\u2B50", "star",
                    "\uD83D\uDD25", "fire",
                    "\u2705", "check mark button",
                    "\u274C", "cross mark")));

    public final RecentEmojiDao recentDao;

    public EmojiRepository(RecentEmojiDao recentDao) {
        this.recentDao = recentDao;
    }

    private static Category category(String name, String... emojisAndNames) {
        List<TextItem> items = new ArrayList<>();
        for (int i = 0; i < emojisAndNames.length; i += 2) {
            items.add(new TextItem(emojisAndNames[i], emojisAndNames[i + 1]));
        }
        return new Category(name, Collections.unmodifiableList(items));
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
