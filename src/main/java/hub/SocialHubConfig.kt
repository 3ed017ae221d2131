package hub

import content.SocialHubContentType

/** How the hub API's address names content types. */
object SocialHubConfig {
    /** The types' values joined by commas, in a stable (declaration) order; empty for none. */
    @JvmStatic
    fun joinContentTypes(types: Set<SocialHubContentType>): String =
        types.sortedBy { it.ordinal }.joinToString(",") { it.value }
}
