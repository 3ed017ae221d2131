package app.model

/** The kinds of social hub item, by the hub API's "type" value. */
enum class ItemType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    YOUTUBE("youtube"),
}
