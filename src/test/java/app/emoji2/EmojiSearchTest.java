package app.emoji2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** An emoji is found by a word of its name, ignoring case and spaces; a blank query finds nothing. */
public class EmojiSearchTest {
    @Test
    public void searchMatchesTheStartOfAWordOfTheName() {
        // "heart" starts a word in three names, in data order.
        assertEquals(Arrays.asList("\uD83D\uDE0D", "\u2764\uFE0F", "\uD83D\uDC94"), EmojiRepository.search("heart"));
        assertEquals(Arrays.asList("\uD83C\uDF55"), EmojiRepository.search("  PIZ "));
        // Inside a word does not count: "ear" is in "heart", "bear" and "tears" but starts none.
        assertTrue(EmojiRepository.search("ear").isEmpty());
        assertTrue(EmojiRepository.search("   ").isEmpty());
    }
}
