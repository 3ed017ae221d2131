package messages

/**
 * Who wrote a chat message; [value] is what the messages table's `sender` column holds. ROBOT comes
 * first: the chat's Java rows (MessageEntry) read ordinal 0 as the bot.
 */
enum class MessageSender(val value: String) {
    ROBOT("robot"),
    USER("user");

    companion object {
        fun of(value: String): MessageSender = entries.first { it.value == value }
    }
}
