package messages

/** Who wrote a chat message; [value] is what the messages table's `sender` column holds. */
enum class MessageSender(val value: String) {
    USER("user"),
    ROBOT("robot");

    companion object {
        fun of(value: String): MessageSender = entries.first { it.value == value }
    }
}
