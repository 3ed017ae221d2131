/*
 * A chat list row for one message, carrying a row id, a position index, the ChatMessage and an
 * expanded flag. Equality and hashing cover all four fields, so the same message shown expanded
 * and collapsed gives two unequal rows. toString yields a short debug label such as
 * msg-bot:'text', msg-usr:'text', or msg-:'LOADING' for a pending reply.
 */
package app.chat;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import messages.ChatMessage;

public final class MessageEntry extends ChatEntry {
    public final int id;
    public final int index;
    public final ChatMessage message;
    public final boolean expanded;

    public MessageEntry(int id, int index, ChatMessage chatMessage, boolean expanded) {
        Intrinsics.checkNotNullParameter(chatMessage, "message");
        this.id = id;
        this.index = index;
        this.message = chatMessage;
        this.expanded = expanded;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    // A pending reply is marked by the minimum id.
    public final boolean isLoading() {
        return this.message.id == Integer.MIN_VALUE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntry)) {
            return false;
        }
        MessageEntry messageEntry = (MessageEntry) obj;
        if (this.id != messageEntry.id) {
            return false;
        }
        if (this.index != messageEntry.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, messageEntry.message)) {
            return false;
        }
        if (this.expanded != messageEntry.expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((id*31 + index)*31 + message hash)*31 + (expanded ? 1 : 0). For example, id 2,
        // index 3, message hash 10 and expanded true give 65, then 2025, then 62775 + 1 = 62776.
        return ((this.message.hashCode() + ((this.id * 31) + this.index) * 31) * 31) + (this.expanded ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str;
        if (isLoading()) {
            str = String.format("msg-%s:'%s'", Arrays.copyOf(new Object[]{"", "LOADING"}, 2));
            Intrinsics.checkNotNullExpressionValue(str, "format(this, *args)");
        } else {
            ChatMessage chatMessage = this.message;
            int iOrdinal = chatMessage.sender.ordinal();
            String sender;
            // Sender ordinal 0 prints as bot and 1 as usr. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new sender value needs its own branch here.
            if (iOrdinal == 0) {
                sender = "bot";
            } else {
                if (iOrdinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                sender = "usr";
            }
            str = String.format("msg-%s:'%s'", Arrays.copyOf(new Object[]{sender, chatMessage.text}, 2));
            Intrinsics.checkNotNullExpressionValue(str, "format(this, *args)");
        }

        return str;
    }
}
