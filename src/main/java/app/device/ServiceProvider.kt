/*
 * Supplies device strings, preferences, video, logging and coroutine objects through one enum
 * whose entries are each a zero-argument function. invoke() picks a branch by entry and either
 * builds the value inline or hands off to a helper (queryDeviceInfo, createLogger,
 * createComponent). Each helper switches on `this` again, so one entry chooses both the helper and
 * its branch. Nothing is cached here, so each call builds or reads its value again. The one shared
 * state is the instance id kept in default preferences, which the first INSTANCE_ID call writes.
 */
package app.device

import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.webkit.WebSettings
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import video.VideoConfigHolder
import media.SyncStore
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import logging.AdSourceHolder
import logging.LogFlags
import storage.AppContextHolder
import streams.StreamAdapters
import sync.SyncOptions
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import http.HttpConfig
import cache.CacheSize
import cache.JsonErrors
import cache.VideoPlayerConfig
import theme.KeyboardThemeResources
import banners.BannerHolder
import loggers.AdRef
import loggers.LoggerConfig
import loggers.ManagerAdapter
import app.dispatch.CallbackDispatcher

/**
 * Because the enum implements () -> Any?, each entry can be passed as a provider lambda, and
 * callers must cast the result.
 */
enum class ServiceProvider : () -> Any? {
    INSTANCE_ID,
    PREFERENCES,
    USER_AGENT,
    VIDEO_PLAYER,
    MEDIA_SOURCE,
    OMSDK_SCRIPT,
    WEB_MESSAGE,
    MANAGER_ADAPTER,
    SECURE_RANDOM,
    CPU_ARCH,
    DEVICE_BRAND,
    BUILD_ID,
    DEVICE_MODEL,
    OS_VERSION,
    LOGGER,
    LOGGER_PLAIN,
    SDK_MODULE,
    COROUTINE_CONTEXT,
    CURRENT_TIME,
    UUID_GENERATOR,
    DATE_STAMP,
    SDK_VERSION,
    MODULE_PROVIDER,
    NOOP_PROVIDER,
    GSON_BUILDER,
    GSON_FACTORY,
    SDK_COMPONENT,
    DIGEST,
    MD5_DIGEST,
    DEFAULT_PROVIDER
    ;

    override fun invoke(): Any? {
        return when (this) {
            INSTANCE_ID -> queryDeviceInfo()
            PREFERENCES -> PreferenceManager.getDefaultSharedPreferences(SdkContext.appContext())
            USER_AGENT -> queryDeviceInfo()
            // Each call builds a new config: the HTTP user agent comes from
            // MochaSdkPropertiesCompanion, a disk cache sits under the app cache directory, and
            // mode is 2.
            VIDEO_PLAYER -> {
                val config = VideoPlayerConfig()
                config.http = HttpConfig().apply {
                    userAgent = MochaSdkPropertiesCompanion.userAgent
                }
                val cacheFile = File(SdkContext.appContext().cacheDir, "nimbus-video-cache")
                // 30 MiB
                config.cache = JsonErrors(cacheFile, CacheSize(31457280), AppContextHolder(SdkContext.appContext()))
                config.mode = 2
                config
            }
            MEDIA_SOURCE -> {
                val options = VideoConfigHolder.value
                val store = SyncStore(options, SyncOptions())
                store
            }
            WEB_MESSAGE -> {
                // Any Throwable from the call becomes false, so this entry returns a value instead
                // of throwing.
                try {
                    com.bumptech.glide.c_2.a0("WEB_MESSAGE_LISTENER")
                } catch (e: Throwable) {
                    false
                }
            }
            // The `as? AdRef` cast passes null when AdSourceHolder.value is not an AdRef, rather
            // than throwing.
            MANAGER_ADAPTER -> ManagerAdapter(BannerHolder.value, AdSourceHolder.value as? AdRef)
            OMSDK_SCRIPT -> queryDeviceInfo()
            NOOP_PROVIDER -> Unit
            SECURE_RANDOM -> SecureRandom()
            CPU_ARCH -> queryDeviceInfo()
            DEVICE_BRAND -> queryDeviceInfo()
            BUILD_ID -> queryDeviceInfo()
            DEVICE_MODEL -> queryDeviceInfo()
            OS_VERSION -> queryDeviceInfo()
            LOGGER -> createLogger()
            LOGGER_PLAIN -> createLogger()
            SDK_MODULE -> createComponent()
            MODULE_PROVIDER -> createComponent()
            SDK_COMPONENT -> createComponent()
            GSON_FACTORY -> KeyboardThemeResources()
            GSON_BUILDER -> KeyboardThemeResources()
            // This is wall-clock milliseconds, read again on each invoke.
            CURRENT_TIME -> System.currentTimeMillis()
            UUID_GENERATOR -> queryDeviceInfo()
            DATE_STAMP -> queryDeviceInfo()
            SDK_VERSION -> queryDeviceInfo()
            DIGEST -> Unit
            // getInstance returns a new digest each time, so callers never share digest state.
            MD5_DIGEST -> MessageDigest.getInstance("MD5")

            // A staggered grid with two vertical columns.
            DEFAULT_PROVIDER -> StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Each invoke makes a new scope on the main dispatcher, joined with the job that call
            // returns.
            COROUTINE_CONTEXT -> {
                val mainDispatcher = Dispatchers.Main
                val job = com.bumptech.glide.c_2.a()

                CoroutineScope(mainDispatcher + job)
            }
        }
    }

    /**
     * Each call makes a new instance, so the three entries that use it never share one.
     */
    private fun createComponent(): com.qualeren.sdk.di.a_2 {
        val component = com.qualeren.sdk.di.a_2()
        return component
    }

    /**
     * LOGGER always gets a config with a fixed tag. The only other caller, LOGGER_PLAIN, goes to
     * the tagged overload and may get null.
     */
    private fun createLogger(): LoggerConfig? {
        return when (this) {
            LOGGER -> LoggerConfig("Datadog", CallbackDispatcher.API_CHECK)
            else -> createLogger("DD_LOG")
        }
    }

    private fun createLogger(tag: String): LoggerConfig? {
        // When LogFlags.LOGCAT_ENABLED is false this returns null, so LOGGER_PLAIN can yield null
        // while LOGGER cannot.
        return if (LogFlags.LOGCAT_ENABLED) {
            LoggerConfig(tag, CallbackDispatcher.ALWAYS_TRUE)
        } else {
            null
        }
    }

    /**
     * Entries not listed fall to else and return the OS release string.
     */
    private fun queryDeviceInfo(): String {
        return when (this) {
            INSTANCE_ID -> {
                // Obtained outside the guarded block, so a failure here is not replaced by a random id.
                MochaSdkPropertiesCompanion.prefs()
                try {
                    val prefs = MochaSdkPropertiesCompanion.prefs()
                    val key = "Nimbus-Instance-Id"
                    // A stored id is returned as is. Only a missing key leads to deriving and
                    // saving a new one.
                    var id = prefs.getString(key, null)
                    if (id == null) {
                        val context = SdkContext.appContext()
                        id = try {
                            val androidIdAttr = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            // nameUUIDFromBytes is name-based, so the same ANDROID_ID always gives
                            // the same id even after preferences are cleared. If getString returns
                            // null, toByteArray throws and the catch uses a random id.
                            UUID.nameUUIDFromBytes(androidIdAttr.toByteArray(Charsets.UTF_8)).toString()
                        } catch (e: Throwable) {
                            UUID.randomUUID().toString()
                        }
                        // apply() writes in the background, and the id is returned without waiting
                        // for the write.
                        MochaSdkPropertiesCompanion.prefs().edit().putString(key, id).apply()
                    }
                    id
                } catch (e: Throwable) {
                    // This random id is not saved, so later calls can return a different one.
                    UUID.randomUUID().toString()
                }
            }

            USER_AGENT -> WebSettings.getDefaultUserAgent(SdkContext.appContext())
            OMSDK_SCRIPT -> {
                // The raw resource is read in full on every call, and `use` closes the source even
                // if reading throws.
                val inputStream = SdkContext.appContext().resources.openRawResource(R.raw.omsdk_v1)
                val bufferedSource = StreamAdapters.buffer(StreamAdapters.source(inputStream))
                bufferedSource.use { it.readText() }
            }
            // Returns "unknown" when the os.arch property is absent.
            CPU_ARCH -> System.getProperty("os.arch") ?: "unknown"
            // Only a lower-case first character is changed: "samsung" becomes "Samsung", "HTC"
            // stays, and an empty brand is returned unchanged.
            DEVICE_BRAND -> {
                val manufacturer = Build.BRAND
                if (manufacturer.isNotEmpty()) {
                    val firstChar = manufacturer[0]
                    if (firstChar.isLowerCase()) {
                        // Upper-casing one character can give more than one, for example 'ß' gives
                        // "SS", which this branch turns into "Ss".
                        val capitalized = firstChar.toString().uppercase(Locale.US).let { 
                            if (it.length > 1) {
                                // Keep the first upper-case character and lower-case the rest, except for '\u0149'.
                                if (firstChar == '\u0149') {
                                    it
                                } else {
                                    it[0] + it.substring(1).lowercase(Locale.ROOT)
                                }
                            } else {
                                // A single upper-case result that matches the root-locale form is
                                // replaced by the title-case character, so 'a' gives 'A'.
                                if (it == firstChar.toString().uppercase(Locale.ROOT)) {
                                    firstChar.titlecaseChar().toString()
                                } else {
                                    it
                                }
                            } }
                        
                        // The rest of the brand is appended unchanged, not lower-cased.
                        capitalized + manufacturer.substring(1)
                    } else {
                        manufacturer
                    }
                } else {
                    manufacturer
                }
            }
            BUILD_ID -> Build.ID
            DEVICE_MODEL -> Build.MODEL
            OS_VERSION -> Build.VERSION.RELEASE
            // A new random UUID in upper case on each call.
            UUID_GENERATOR -> UUID.randomUUID().toString().uppercase(Locale.ROOT)
            DATE_STAMP -> {
                // A new formatter is built on each call. It uses UTC, so the "yyyy-MM-dd" stamp
                // does not follow the device time zone.
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                formatter.format(Date())
            }
            // This gives the same value as OS_VERSION.
            SDK_VERSION -> Build.VERSION.RELEASE
            else -> Build.VERSION.RELEASE
        }
    }
}
