/*
 * A chat list row for a topic, holding a row id, a position, the topic id and a selected flag.
 * Equality compares all four fields. toString starts from "topic:[" and passes the topic id and
 * "]" to StringBuilderExtKt.appendAndClose.
 */
package app.chat;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopicEntry extends ChatEntry {

    public final int id;
    public final int position;
    public final boolean selected;
    public final String topicId;

    /**
     * The constructor takes selected first and position last, unlike the field order. A null topic
     * id throws.
     */
    public TopicEntry(boolean z, String topic, int id, int position) {
        Intrinsics.checkNotNullParameter(topic, "topicId");
        this.id = id;
        this.position = position;
        this.topicId = topic;
        this.selected = z;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicEntry)) {
            return false;
        }
        TopicEntry topicEntry = (TopicEntry) obj;
        if (this.id != topicEntry.id) {
            return false;
        }
        if (this.position != topicEntry.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicId, topicEntry.topicId)) {
            return false;
        }
        if (this.selected != topicEntry.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with (id*31 + position)*31, folds in the topic id through accumulateHash with
        // factor 31, then adds 1 when the row is selected.
        return StringBuilderExtKt.accumulateHash(this.topicId, ((this.id * 31) + this.position) * 31, 31) + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("topic:[");

        return StringBuilderExtKt.appendAndClose(sb, this.topicId, "]");
    }
}
