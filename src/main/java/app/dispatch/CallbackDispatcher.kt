/*
 * Bundles many small one-argument callbacks into one class, where the integer kind picks the
 * behavior inside invoke. The companion's shared instances are passed wherever a function value is
 * expected. Each branch casts its argument to the type it needs, so a wrong argument type throws
 * ClassCastException. Kind 27 reuses the kind-26 instance to chain delayed observables.
 */
package app.dispatch

import com.google.gson.JsonObject
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda
import java.util.Locale
import java.util.concurrent.TimeUnit

class CallbackDispatcher(@JvmField val kind: Int) :
    Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * These instances are stateless and keyed by kind. Kind 9 has no constant here, so it is
     * reached only by constructing the class directly.
     */
    companion object {
        @JvmField
        val ENCODE_JSON = CallbackDispatcher(0)

        @JvmField
        val DECODE_JSON = CallbackDispatcher(1)

        @JvmField
        val COPY_MOTION_EVENT = CallbackDispatcher(2)

        @JvmField
        val ALWAYS_TRUE = CallbackDispatcher(3)

        @JvmField
        val API_CHECK = CallbackDispatcher(4)

        @JvmField
        val HEX_BYTE = CallbackDispatcher(5)

        @JvmField
        val MAP_STRINGS = CallbackDispatcher(6)

        @JvmField
        val REPORT_ERROR = CallbackDispatcher(7)

        @JvmField
        val REPORT_ERROR_ALT = CallbackDispatcher(8)

        @JvmField
        val MATCH_VIEW = CallbackDispatcher(10)

        @JvmField
        val IDENTITY = CallbackDispatcher(11)

        @JvmField
        val PLUGINS = CallbackDispatcher(12)

        @JvmField
        val TYPING_COUNT = CallbackDispatcher(13)

        @JvmField
        val THEME_COUNT = CallbackDispatcher(14)

        @JvmField
        val VIBE_COUNT = CallbackDispatcher(15)

        @JvmField
        val MATCH_KEYBOARD = CallbackDispatcher(16)

        @JvmField
        val IGNORE_INT = CallbackDispatcher(17)

        @JvmField
        val HANDLE_EVENT = CallbackDispatcher(18)

        @JvmField
        val HANDLE_EVENT_LOG = CallbackDispatcher(19)

        @JvmField
        val HANDLE_EVENT_SKIP = CallbackDispatcher(20)

        @JvmField
        val IGNORE_NUMBER = CallbackDispatcher(21)

        @JvmField
        val TO_PAIR = CallbackDispatcher(22)

        @JvmField
        val FLATTEN_LISTS = CallbackDispatcher(23)

        @JvmField
        val HEX_BYTE_ALT = CallbackDispatcher(24)

        @JvmField
        val TO_ITEMS = CallbackDispatcher(25)

        @JvmField
        val DELAY_SECONDS = CallbackDispatcher(26)

        @JvmField
        val CONCAT_DELAYS = CallbackDispatcher(27)

        @JvmField
        val IGNORE_LIST = CallbackDispatcher(28)

        @JvmField
        val PASS_THROUGH = CallbackDispatcher(29)
    }

    override fun invoke(p0: Any?): Any? {
        // A kind with no branch of its own falls through to else and returns Unit.
        return when (kind) {
            0 -> {
                // Ignores the argument and returns the UTF-8 bytes of an empty Gson object's
                // string form.
                JsonObject().toString().toByteArray(Charsets.UTF_8)
            }
            2 -> {
                p0 as android.view.MotionEvent
                // Returns a new MotionEvent copied from the argument.
                android.view.MotionEvent.obtain(p0)
            }
            3 -> true
            4 -> {
                val minVersion = (p0 as Number).toInt()
                // Returns false only when the argument is below the running SDK level. With SDK
                // 30, an argument of 26 gives false, while 30 or 31 give true.
                if (minVersion < android.os.Build.VERSION.SDK_INT) {
                    return false
                }
                true
            }
            // Truncates to a byte and prints it as two unsigned lowercase hex digits. For example,
            // 255 becomes -1 and prints ff, and 256 becomes 0 and prints 00.
            5 ->  {
                (p0 as Number).toByte().toHex()
            }
            // Copies created, text, imageUrl and url from each item into a home-feed item, keeping
            // list order.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (p0 as List<app.factories.NewsItem>).map {
                    app.homefeed.model.NewsItem(
                        it.created,
                        it.text,
                        it.imageUrl,
                        it.url
                    )
                }
            }
            10 -> p0 is com.qualeren.keyboard.utils.PlaceholderImageView
            11 -> p0 as theme.BuiltInTheme
            12 -> emptySet<Any>()
            13 -> {
                p0 as app.core.EventCounter
                // Changes the passed counter in place and returns Unit, not the new score.
                p0.emojiScore++
                Unit
            }
            14 -> (p0 as com.qualeren.sdk.SyncStatus).keyboardThemes.items
            15 -> (p0 as com.qualeren.sdk.SyncStatus).vibes.items
            16 -> p0 is app.ads.NativeAdFrameLayout
            17 -> p0 is app.ads.NativeAdFrameLayout
            19, 20 -> Unit
            // Only checks that the argument is a Number; the converted value is discarded.
            21 -> {
                (p0 as Number).toInt()
                Unit
            }
            22 -> {
                p0 as List<*>
                // An empty list throws on index 0. Otherwise [a] gives (a, null) and [a, b, c]
                // gives (a, b).
                Pair(p0[0], p0.getOrNull(1))
            }
            // Appends every list in array order, so [[a], [b, c]] becomes [a, b, c]. An empty
            // array gives an empty list.
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (p0 as Array<*>)
                    .fold(mutableListOf<String>()) { acc, list -> acc.apply { addAll(list as List<String>) } }
                    .toList()
            }
            // Gives the same digits as kind 5, but formats with the default locale.
            24 -> "%02x".format((p0 as Number).toByte())
            26 -> {
                p0 as Int
                // Emits the number once after that many seconds. RxJava's delay runs on the
                // computation scheduler by default.
                Observable.just(p0).delay(p0.toLong(), TimeUnit.SECONDS)
            }
            // concatMap waits for each delayed observable to complete before starting the next. So
            // 5, 10 and 20 arrive 5, 15 and 35 seconds after subscription.
            27 -> {
                Observable.just(
                    5,
                    10,
                    20
                ).concatMap { DELAY_SECONDS(it) as Observable<*> }
            }
            28 -> Unit

            29 -> Unit
            else -> Unit
        }
    }

    /**
     * Used by kind 5; formats with Locale.US rather than the default locale.
     */
    private fun Byte.toHex(): String = String.format(Locale.US, "%02x", this)

}
