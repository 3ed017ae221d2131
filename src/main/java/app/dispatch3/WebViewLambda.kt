/*
 * A single function-object class whose integer kind picks what invoke does with its one argument.
 * invoke first casts the argument to the type that kind expects, then either works on it directly
 * or hands it to checkFile, transformName or configureJson. Those three helpers switch on the same
 * kind, so the kind passed to invoke also selects their branch. The companion holds shared
 * instances for most kinds.
 */
package app.dispatch3

import a7.ReleasableHandle
import android.content.Context
import android.webkit.WebResourceResponse
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkSpec
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

/** Single-argument function objects whose behaviour is selected by [kind]. */
class WebViewLambda(private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 21 to 26 each map to one File query or action, and every other kind runs mkdirs. That
     * includes kind 29, which reaches here through the else branch of invoke. The Boolean is
     * whatever File returns, so delete or mkdirs give false when nothing was changed.
     */
    fun checkFile(file: File): Boolean = when (kind) {
        21 -> file.canRead()
        22 -> file.canWrite()
        23 -> file.delete()
        24 -> file.exists()
        25 -> file.isDirectory
        26 -> file.isFile
        else -> file.mkdirs()
    }

    /**
     * Kinds 16 to 19 each have their own branch, and any other kind, such as 20, caps the length
     * at 200 characters. A 250-character name therefore comes back as its first 200 characters.
     */
    fun transformName(s: String): String? = when (kind) {
        16 -> s.lowercase(Locale.US)
        17 -> {
            // Keep the value only when it starts with a lowercase ASCII letter
            val first = s.getOrNull(0)
            // Both an empty string and "Abc" give null here.
            if (first != null && first in 'a'..'z') s else null
        }
        // Every character outside lowercase letters, digits, underscore, colon, dot, slash and
        // hyphen becomes an underscore, so "Foo Bar" becomes "_oo__ar".
        18 -> Regex("[^a-z0-9_:./-]").replace(s, "_")
        // Only one trailing colon is removed, so "a::" becomes "a:".
        19 -> if (s.endsWith(':')) s.substring(0, s.lastIndex) else s
        else -> if (s.length > 200) s.substring(0, 200) else s
    }

    /**
     * The builder is changed in place. Kind 11 sets three flags. Every other kind, including 15
     * when called from invoke, sets only ignoreUnknownKeys.
     */
    fun configureJson(json: JsonBuilder) {
        when (kind) {
            11 -> {
                json.coerceInputValues = true
                json.explicitNulls = false
                json.ignoreUnknownKeys = true
            }
            else -> json.ignoreUnknownKeys = true
        }
    }

    /**
     * An argument of the wrong type throws ClassCastException. Kinds 0, 2 and 6 cast only to check
     * the type and then ignore the value.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            param as Context
            emptyList<Any?>()
        }
        1 -> {
            val entry = param as Map.Entry<*, *>
            "  " + (entry.key as Preferences.Key<*>).name + " = " + entry.value
        }
        2 -> {
            param as CreationExtras
            SavedStateHandlesVM()
        }
        3 -> {
            val db = param as SupportSQLiteDatabase
            db.attachedDbs
        }
        4 -> {
            val db = param as SupportSQLiteDatabase
            db.isWriteAheadLoggingEnabled
        }
        5 -> {
            val db = param as SupportSQLiteDatabase
            db.path
        }
        6 -> {
            param as SupportSQLiteDatabase
            null
        }
        7 -> {
            val statement = param as SupportSQLiteStatement
            statement.execute()
            null
        }
        8 -> {
            val statement = param as SupportSQLiteStatement
            statement.executeInsert()
        }
        9 -> {
            val statement = param as SupportSQLiteStatement
            statement.executeUpdateDelete()
        }
        10 -> {
            val spec = param as WorkSpec
            if (spec.isPeriodic) "Periodic" else "OneTime"
        }
        11 -> {
            configureJson(param as JsonBuilder)
            Unit
        }
        12 -> {
            val releasable = param as ReleasableHandle
            releasable.release()
            Unit
        }
        13 -> {
            val url = param as String
            // An unparsable string throws MalformedURLException, and a non-HTTP scheme fails the
            // cast. openConnection does not connect yet.
            URL(url).openConnection() as HttpURLConnection
        }
        14 -> {
            param as String
            // Empty script served in place of the requested resource
            val bytes = "".toByteArray(Charsets.UTF_8)
            val stream = ByteArrayInputStream(bytes)
            // The stream wraps zero bytes, so the response body is empty.
            WebResourceResponse("text/javascript", Charsets.UTF_8.name(), stream)
        }
        15 -> {
            configureJson(param as JsonBuilder)
            Unit
        }
        16, 17, 18, 19, 20 -> transformName(param as String)
        21, 22, 23, 24, 25, 26 -> checkFile(param as File)
        27 -> {
            val file = param as File
            // File.length returns 0 for a missing file.
            file.length()
        }
        28 -> {
            val file = param as File
            // This is null when the path is not a directory or cannot be read.
            file.listFiles()
        }
        else -> checkFile(param as File)
    }

    /**
     * Each field is one shared instance per kind. Kinds 3 to 9 have no field here and must be
     * built with the constructor.
     */
    companion object {
        @JvmField
        val SCALE_TO_NANOS = WebViewLambda(0)

        @JvmField
        val SLOT_1 = WebViewLambda(1)

        @JvmField
        val LOCAL_JSON = WebViewLambda(2)

        @JvmField
        val SCHEDULER_TYPE = WebViewLambda(10)

        @JvmField
        val JSON_MIN = WebViewLambda(11)

        @JvmField
        val RELEASE = WebViewLambda(12)

        @JvmField
        val OPEN_CONNECTION = WebViewLambda(13)

        @JvmField
        val FETCH = WebViewLambda(14)

        @JvmField
        val EVENT_TYPE = WebViewLambda(15)

        @JvmField
        val LOWERCASE = WebViewLambda(16)

        @JvmField
        val STARTS_WITH_LETTER = WebViewLambda(17)

        @JvmField
        val REPLACE_INVALID_CHARS = WebViewLambda(18)

        @JvmField
        val TRIM_TRAILING_COLON = WebViewLambda(19)

        @JvmField
        val TRUNCATE = WebViewLambda(20)

        @JvmField
        val CAN_READ = WebViewLambda(21)

        @JvmField
        val CAN_WRITE = WebViewLambda(22)

        @JvmField
        val DELETE = WebViewLambda(23)

        @JvmField
        val EXISTS = WebViewLambda(24)

        @JvmField
        val IS_DIRECTORY = WebViewLambda(25)

        @JvmField
        val IS_FILE = WebViewLambda(26)

        @JvmField
        val LENGTH = WebViewLambda(27)

        @JvmField
        val LIST_FILES = WebViewLambda(28)

        @JvmField
        val MKDIRS = WebViewLambda(29)
    }
}
