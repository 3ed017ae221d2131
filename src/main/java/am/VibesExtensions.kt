package am

import com.qualeren.sdk.sync.VibeSyncHandler

/**
 * The keyboard's vibes content (sticker packs) as the app's workers reach it. The app sets it up
 * once it has started the SDK (AppInitializer); [component] then brings the SDK's vibes up to
 * date before a worker compares them.
 */
object VibesExtensions {
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    lateinit var component: VibesComponent
        private set

    @JvmStatic
    fun initialize() {
        component = VibesComponent()
        initialized = true
    }
}

/** Syncs the SDK's vibes from its server now, on the calling (background) thread. */
class VibesComponent {
    fun refresh() {
        VibeSyncHandler(false) { false }.build()
    }
}
