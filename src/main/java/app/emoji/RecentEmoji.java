/*
 * Immutable row of the recent_emojis table, holding an id, a label and a last-used timestamp that
 * the DAO sorts and trims by.
 */
package app.emoji;

public final class RecentEmoji {
    public final String emojiId;
    public final String label;
    public final long lastUsedTime;

    public RecentEmoji(String id, String label, long lastUsedTime) {
        this.emojiId = id;
        this.label = label;
        this.lastUsedTime = lastUsedTime;
    }
}
