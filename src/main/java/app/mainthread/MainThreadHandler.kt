/*
 * Builds a main-looper Handler that is asynchronous where possible, and keeps it in a singleton.
 * createHandler chooses the mechanism by API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @JvmField
    val DEFAULT_FLAGS: Int = 0

    /**
     * runCatching leaves mainHandler null if building the handler throws, so the object still
     * initialises.
     */
    private val mainHandler = runCatching {
        MainHandler(
            handler = createHandler(Looper.getMainLooper()),
        )
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Prefers an async handler so posted messages skip the vsync barrier
    fun createHandler(looper: Looper): Handler = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // API 28 and later call the static Handler.createAsync by reflection, with a null
        // receiver.
        true -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        else -> try {
            // Older releases use the constructor (Looper, Callback, boolean) with async set to
            // true. Only NoSuchMethodException falls back to a plain Handler.
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (exception: NoSuchMethodException) {
            Handler(looper)
        }
    } as Handler

}
