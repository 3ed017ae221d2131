package mivilor

import android.content.Context
import app.MochaApp
import app.di.ServiceFactory
import app.ime.AppModule
import app.ime.ViewsHandler
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase
import com.qualeren.sdk.internal.framework.api.HeadersInterceptor
import com.qualeren.sdk.internal.framework.di.DependencyContainer
import javax.inject.Provider
import log.Logging
import mivilor.cache.CachePreferences
import mivilor.cache.ItemCache
import mivilor.cache.ItemEntityAdapter
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The social hub button's parts: the keyboard's context, lifecycle, navigator and views, and the hub
 * API's client settings and item cache (mivilor.db, one per process).
 */
class HubServices(@JvmField val context: Context, components: AppModule) {
    @JvmField
    val lifecycleOwner = components.lifecycleOwner

    @JvmField
    val navigator = components.navigator

    @JvmField
    val provider: Provider<ViewsHandler> = Provider { components.viewsHandler }

    @JvmField
    val services = Services(context)

    class Services(context: Context) {
        @JvmField
        val config = Config()

        @JvmField
        val cache = ItemCache(CachePreferences(context), database(context), ItemEntityAdapter())
    }

    class Config {
        /** The SDK's request headers (user agent). */
        @JvmField
        val primaryInterceptor: Interceptor = HeadersInterceptor(System.getProperty("http.agent") ?: "")

        @JvmField
        val secondaryInterceptor: Interceptor =
            HttpLoggingInterceptor { Logging.debug(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC)

        /** The running SDK: its campaign id names the hub's feed. */
        @JvmField
        val campaign: DependencyContainer = MochaApp.framework
    }

    companion object {
        private var database: MiviLorDatabase? = null
        private var databaseContext: Context? = null

        /** The app's one mivilor.db (a new one when the application itself is new). */
        @JvmStatic
        @Synchronized
        fun database(context: Context): MiviLorDatabase {
            val app = context.applicationContext
            database?.takeIf { databaseContext === app }?.let { return it }
            // Built by the feature module's factory (app.di.ServiceFactory kind 0).
            return (ServiceFactory(modules.AppModule(), Provider { app }, 0).get() as MiviLorDatabase)
                .also { database = it; databaseContext = app }
        }
    }
}
