/*
 * Counts events by name in insertion order and adds two to emojiScore for each of the three emoji
 * event names. increment is the only writer of the counts. countOf reads them and gives 0 for a
 * name never seen.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventCounter {

    public static final List emojiKeys = CollectionsKt.listOf(new String[]{
        "emoji_count",
        "emoji_appended_count",
        "emoji_replacement_count"
    });

    public final long baseTime;
    public long lastEventTime;
    public CharSequence lastText;
    public final LinkedHashMap eventCounts;
    public int emojiScore;

    public EventCounter(long baseTime) {
        this.baseTime = baseTime;
        // lastEventTime starts at the wall-clock time of construction, independent of baseTime.
        this.lastEventTime = System.currentTimeMillis();
        this.lastText = "";
        this.eventCounts = new LinkedHashMap<>();
    }

    public final int countOf(String event) {
        Integer count = (Integer) this.eventCounts.get(event);
        return count != null ? count.intValue() : 0;
    }

    public final void increment(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LinkedHashMap counts = this.eventCounts;
        Integer count = (Integer) counts.get(event);
        // A first occurrence stores 1. For example, three increments of "emoji_count" leave its
        // count at 3 and emojiScore at 6.
        counts.put(event, count != null ? count.intValue() + 1 : 1);
        if (emojiKeys.contains(event)) {
            this.emojiScore += 2;
        }
    }
}
