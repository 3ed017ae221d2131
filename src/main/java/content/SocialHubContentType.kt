package content

/** The content types a social hub button may include or exclude (the toolbar config's contentTypes). */
enum class SocialHubContentType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    YOUTUBE("youtube");

    companion object {
        /** The type named by [value]; an unknown name throws IllegalArgumentException. */
        @JvmStatic
        fun fromValue(value: String): SocialHubContentType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown content type $value")
    }
}
