package app.emoji2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The emoji suggester of the suggestion strip (MochaIME.interceptSuggestedWords): the emojis of the
 * emoji data whose name has the word as one of its words. The last result is kept in
 * {@link #pendingSuggestions} until the keyboard takes or clears it.
 */
public final class InputHandler {
    public List<String> pendingSuggestions;

    public List<String> suggest(String word) {
        String needle = word.toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        for (Category category : EmojiRepository.EMOJI_LIST) {
            for (TextItem item : category.items) {
                if (Arrays.asList(item.label.toLowerCase(Locale.ROOT).split(" ")).contains(needle)) {
                    found.add(item.text);
                }
            }
        }
        pendingSuggestions = found;
        return found;
    }
}
