package com.qualeren.sdk

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.os.UserManager
import android.security.keystore.KeyGenParameterSpec
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
/* LEFT OUT: adsui.AdvertsUiModule and AdvertsUiComponent are not written; nothing reads MochaApp.advertsUiComponent
import adsui.AdvertsUiModule
LEFT OUT end */
import app.MochaApp
import background.Background
import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen
import com.qualeren.sdk.adverts.MochaAdvertsSdk
import com.qualeren.sdk.analytics.MochaAnalyticsSdk
import com.qualeren.sdk.content.MochaContentSdk
import com.qualeren.sdk.di.SdkFeatures
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.gifs.MochaGifsSdk
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.PermissionsChecker
import com.qualeren.sdk.internal.SdkDependencies
import com.qualeren.sdk.internal.TraceEntry
import com.qualeren.sdk.internal.Tracing
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.TriggerConditionAdapterFactory
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.data.AppPreferences
/* LEFT OUT: adsui.AdvertsUiModule and AdvertsUiComponent are not written; nothing reads MochaApp.advertsUiComponent
import com.qualeren.sdk.internal.framework.database.AdvertsUiComponent
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.Converters
import com.qualeren.sdk.internal.framework.database.ShopComponent
import com.qualeren.sdk.internal.framework.di.DependencyContainer
import com.qualeren.sdk.internal.framework.ml.MlState
import com.qualeren.sdk.internal.repository.search.SearchRepository
import com.qualeren.sdk.ml.MachineLearningSdk
/* LEFT OUT: MochaProductsSdk and SearchWidgetImpressions are not written (nothing reads Products or the widget impressions); SearchStateReceiver is imported below
import com.qualeren.sdk.products.MochaProductsSdk
import com.qualeren.sdk.search.SearchStateReceiver
import com.qualeren.sdk.search.SearchWidgetImpressions
LEFT OUT end */
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.search.SearchStateReceiver
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.user.UserStore
import com.qualeren.sdk.vibes.VibesRepository
import com.squareup.moshi.Moshi
import components.AdvertsComponent
import components.AnalyticsComponent
import components.ContentComponent
import components.GifsComponent
/* LEFT OUT: components.ProductsComponent and MochaProductsSdk are not written (ProductNavigator is); nothing reads MochaSdk.Products
import components.ProductsComponent
LEFT OUT end */
import core.CoreModule
import features.FeatureComponent
import db.SdkHolder
import timber.log.Timber
/* LEFT OUT: modules.AdsModule and query.SearchComponent are not written; nothing reads the components they would build (see start)
import modules.AdsModule
import query.SearchComponent
LEFT OUT end */
import repository.RepositoryComponent
import storage.MochaDatabase
import java.io.File
import java.util.Objects

/**
 * This is the main interface to Mocha features and APIs.
 */
@Keep
object MochaSdk {
    /**
     * Returned by start when initialisation completes.
     */
    @Keep
    const val SDK_STARTED = 0

    /**
     * Mocha SDK initialization was not possible due to device
     * not unlocked.
     */
    @Keep
    const val SDK_INIT_FAILED_DEVICE_LOCKED = -2

    /**
     * SDK is already initialized.
     */
    @Keep
    const val SDK_ALREADY_INITIALIZED = -1

    /**
     * These fields are assigned only during start. Reading one directly before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannersSdk: MochaSdkBanners
    lateinit var configSdk: MochaSdkProperties
    lateinit var keyboardThemesSdk: MochaSdkKeyboardThemes
    lateinit var machineLearningSdk: MachineLearningSdk
    lateinit var quickLinksSdk: MochaSdkQuickLinks
    /* LEFT OUT: declared twice (quick links: the line above)
    lateinit var quickLinksSdk: MochaSdkQuickLinks
    LEFT OUT end */
    lateinit var sdk: SdkDependencies
    lateinit var sdkFeatures: SdkFeatures
    lateinit var searchSdk: MochaSdkSearch
    lateinit var shopSdk: MochaShopSdk

    /**
     * Kept private and mutable here, and exposed as read-only LiveData through syncStatusLiveData.
     */
    private val _syncStatusLiveData = MutableLiveData<SyncStatus>()
    /**
     * Written only in start, which always runs on the main thread.
     */
    private var init = false

    @JvmStatic
    @get:JvmName("Search")
    val Search: MochaSdkSearch
        get() = performInitCheck { searchSdk }

    /* LEFT OUT: MochaProductsSdk and MochaApp.productsComponent are not written; nothing reads MochaSdk.Products
    @JvmStatic
    @get:JvmName("Products")
    val Products: MochaProductsSdk
        get() = performInitCheck { MochaApp.productsComponent.sdkProvider.get() }
    LEFT OUT end */

    @JvmStatic
    @get:JvmName("Gifs")
    val Gifs: MochaGifsSdk
        get() = performInitCheck { MochaApp.gifsComponent.sdkProvider.get() }

    @JvmStatic
    @get:JvmName("Content")
    val Content: MochaContentSdk
        get() = performInitCheck { MochaApp.contentComponent.sdkProvider.get() }

    @JvmStatic
    @get:JvmName("Vibes")
    val Vibes: VibesRepository
        get() = performInitCheck { sdkFeatures.vibes }

    @JvmStatic
    @get:JvmName("Adverts")
    val Adverts: MochaAdvertsSdk
        get() = performInitCheck { MochaApp.advertsComponent.sdkProvider.get() }

    @JvmStatic
    @get:JvmName("Analytics")
    val Analytics: MochaAnalyticsSdk
        get() = performInitCheck { MochaApp.analyticsComponent.sdkProvider.get() }

    @JvmStatic
    @get:JvmName("Events")
    val Events: MochaEventsSdk
        get() = performInitCheck { MochaApp.eventsComponent.sdkProvider.get() }

    @JvmStatic
    @get:JvmName("KeyboardThemes")
    val KeyboardThemes: MochaSdkKeyboardThemes
        get() = performInitCheck { keyboardThemesSdk }

    @JvmStatic
    @get:JvmName("Banners")
    val Banners: MochaSdkBanners
        get() = performInitCheck { bannersSdk }

    @JvmStatic
    @get:JvmName("Config")
    val Config: MochaSdkProperties
        get() = performInitCheck { configSdk }

    @JvmStatic
    @get:JvmName("QuickLinks")
    val QuickLinks: MochaSdkQuickLinks
        get() = performInitCheck { quickLinksSdk }

    val syncStatus: SyncStatus
        /**
         * Reports NotSynced until the LiveData has received its first value.
         */
        @JvmStatic get() = performInitCheck { _syncStatusLiveData.value ?: SyncStatus.NotSynced }

    /**
     * This getter has no init check, so observers can attach before start; the value stays null
     * until something is posted.
     */
    @JvmStatic
    @get:JvmName("syncStatusLiveData")
    val syncStatusLiveData: LiveData<SyncStatus>
        get() = _syncStatusLiveData

    val userRepository: UserStore
        get() = performInitCheck { sdkFeatures.userRepository }

    val machineLearning: MachineLearningSdk
        get() = performInitCheck { machineLearningSdk }

    /* LEFT OUT: SdkFeatures has no searchWidgetImpressions and SearchWidgetImpressions is not written (the widget keeps its own SearchImpressions); nothing reads this getter
    val mochaSearchWidgetImpressions: SearchWidgetImpressions
        get() = performInitCheck { sdkFeatures.searchWidgetImpressions }
    LEFT OUT end */

    fun Shop(): MochaShopSdk = performInitCheck { shopSdk }

    @JvmStatic
    @get:JvmName("advertResultsLiveData")
    val advertResultsLiveData: LiveData<*>
        get() = performInitCheck { sdkFeatures.advertResultsLiveData }

    /**
     * Creates a cashback link for the provided url.
     * @param url The URL from which to generate the new Cashback URL
     *
     * @return String : The monetised url that was created
     */
    @JvmStatic
    fun createCashBackLink(url: String): String =
        sdk.monetisationRepository.linkBuilder.buildLink(url, "https://go.links.example/link/r/")

    /**
     * Returns a [MochaLink] for handling the provided value
     * which is can be used to trigger the relevant action once handled
     * @param url The URL for necessary action
     *
     * @return [MochaLink]
     */
    @JvmStatic
    fun createMochaLink(url: String): MochaLink = MochaLink(url)

    /**
     * Returns the logo url for the provided domain
     * @param domain The domain for which to return the logo
     * @param dimension The requested size of the logo
     * @param quality The requested quality of the logo
     *
     * @return The url of the logo image
     */
    @JvmStatic
    fun getLogoForDomain(domain: String, dimension: Int = 48, quality: Int = 10): String = performInitCheck {
        // When the caller omits them, dimension defaults to 48 and quality to 10.
        sdkFeatures.logoForDomainGetter(domain, dimension, quality)
    }

    /**
     * Generates a monetised link to the provided domain
     * @param domain The domain for which to return the monetised link
     *
     * @return The monetised url
     * @throws [MochaSdkException] if the provided domain is not supported
     */
    @JvmStatic
    @Throws(MochaSdkException::class)
    fun getMonetisedLinkForDomain(domain: String): String = performInitCheck {
        sdkFeatures.monetisedDomainLinkGetter(domain)
    }

    /**
     * Registers a unique ID associated with the user
     * @param clientUserId A unique ID associated with the user
     */
    @JvmStatic
    fun setUserId(clientUserId: String?) {
        // A null clientUserId is passed to the setter unchanged.
        performInitCheck { sdkFeatures.clientUserIdSetter(clientUserId) }
    }

    private fun Context.isDeviceLocked(): Boolean {
        // UserManager.isUserUnlocked exists only from API 24. Below that, the device is treated as
        // unlocked. While locked, credential-protected storage is unavailable, and the encrypted
        // preferences and database below could not be opened.
        if (Build.VERSION.SDK_INT >= 24) {
            val userManager = getSystemService("user") as UserManager
            if (!userManager.isUserUnlocked) {
                return true
            }
        }
        return false
    }

    /**
     * Will start the Mocha SDK.
     * @param context The [Context] instance, can be [Activity] or [Application]
     * @param config The configs for [MochaSdk]
     * @param optOutOfEvents An optional set of [MochaEventType] which will not be tracked.
     * @return [SDK_STARTED], [SDK_ALREADY_INITIALIZED] or [SDK_INIT_FAILED_DEVICE_LOCKED]
     * @throws [MochaSdkException] if not called on the main thread
     */
    @JvmStatic
    @JvmOverloads
    fun start(
        context: Context,
        config: MochaSdkConfig,
        optOutOfEvents: Set<MochaEventType>? = null
    ): Int {
        // The init flag is a plain field with no locking. Requiring the main thread means only one
        // thread can ever run start, so the check-then-set on init cannot race.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw MochaSdkException("Initialize must be called on main thread")
        }

        // This check comes before tracing so that a repeated call returns without changing
        // Tracing.depth or adding a trace entry.
        if (init) {
            return SDK_ALREADY_INITIALIZED
        }

        Tracing.traces["init"] = TraceEntry(System.currentTimeMillis(), Tracing.depth)
        Tracing.depth++

        if (context.isDeviceLocked()) {
            Timber.i("Mocha SDK not started: the device is locked")
            return SDK_INIT_FAILED_DEVICE_LOCKED
        }

        Timber.d("Mocha SDK starting")

        // Assigned early so that the monetisation and location repositories can be attached to it
        // later in start.
        val dependencies = SdkDependencies(config)
        sdk = dependencies
        val applicationContext = context.applicationContext

        AndroidThreeTen.init(applicationContext)

        val moshi = Moshi.Builder()
            .add(TriggerConditionAdapterFactory())
            .add(LocalDateTimeJsonAdapter())
            .add(ApiTriggerConditionContextContextAdapter())
            .add(ApiImplementationConfigAdapter())
            .build()

        /* LEFT OUT: needs the Android Keystore (not under Robolectric); plain SharedPreferences stand in below
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). The alias and the AES-256
        // GCM/NoPadding parameters must stay the same across releases, or a different Keystore key
        // is used and existing preferences can no longer be decrypted.
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        val masterKey = MasterKey.Builder(applicationContext)
            .setKeyGenParameterSpec(spec)
            .build()
        val encryptedPreferences = EncryptedSharedPreferences.create(
            applicationContext,
            "mocha_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        */
        // Plain SharedPreferences stand in for the encrypted ones (EncryptedSharedPreferences with
        // an Android Keystore master key), since there is no Android Keystore here.
        val encryptedPreferences = applicationContext.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE)
        val preferences = AppPreferences(moshi, encryptedPreferences)

        // Assigned before the database is created, since the Room type converters read this Moshi
        // instance.
        Converters.moshi = moshi

        // The database is kept in noBackupFilesDir so it is excluded from backups.
        val path = File(applicationContext.noBackupFilesDir, "mocha.db").path
        MochaApp.database = MochaDatabase(applicationContext, preferences, path)

        val sdkConfig = config
        val campaignId = sdkConfig.campaignId
        val testVariant = sdkConfig.testVariant
        val apiClient = BaseUrls(applicationContext)
        val dao = MochaApp.database.daoProvider.get()
        val coreModule = CoreModule()
        val coreComponent = SdkHolder.privateInstance
        // Every component created below reads from MochaApp.framework, so it must be built first.
        // The sync status LiveData is handed in here so that sync code can post to it.
        MochaApp.framework = DependencyContainer(
            coreModule,
            coreComponent,
            preferences,
            moshi,
            campaignId,
            testVariant,
            apiClient,
            dao,
            _syncStatusLiveData
        )

        // Adverts
        val adClickedListener =
            SdkHolder.privateInstance.adClickedListenerProvider.get()
        val advertsConfigLoader = MochaApp.framework.configLoader()
        MochaApp.advertsComponent = AdvertsComponent(advertsConfigLoader, adClickedListener)
        // The returned instance is discarded; this call only makes the provider create it now,
        // during start.
        MochaApp.advertsComponent.sdkProvider.get()

        // Events
        val eventsFramework = MochaApp.framework
        val eventsContext = eventsFramework.coreComponent.context
        val eventsConfigLoader = eventsFramework.configLoader()
        val eventsWorkManager = eventsFramework.workManagerProvider.get()
        val eventsApiKey = eventsFramework.apiKeyProvider.get()
        MochaApp.eventsComponent = EventsComponent(
            CoreModule(),
            eventsContext,
            eventsFramework.moshi,
            eventsFramework.apiClient,
            eventsFramework.preferences,
            eventsConfigLoader,
            eventsWorkManager,
            eventsApiKey
        )
        val eventsSdk = MochaApp.eventsComponent.sdkProvider.get()
        // Opt-outs are applied before pending events are sent on the next line, so excluded event
        // types are not delivered.
        if (optOutOfEvents != null) {
            eventsSdk.optOutOfTrackingEvents(optOutOfEvents)
        }
        // Sending runs off the main thread, so start does not wait for the network.
        Background.launch({ eventsSdk.sendPendingEvents() }, null)

        // Gifs
        val gifsFramework = MochaApp.framework
        val gifsContext = gifsFramework.coreComponent.context
        val gifsApiKey = gifsFramework.apiKeyProvider.get()
        MochaApp.gifsComponent = GifsComponent(
            CoreModule(),
            gifsContext,
            gifsFramework.moshi,
            gifsApiKey
        )
        MochaApp.gifsComponent.sdkProvider.get()

        // Sync
        val syncFramework = MochaApp.framework
        val syncContext = syncFramework.coreComponent.context
        val syncConfigLoader = syncFramework.configLoader()
        val syncDataSource = syncFramework.syncDataSourceProvider.get()
        val syncWorkManager = syncFramework.workManagerProvider.get()
        val syncContentRepository = syncFramework.contentRepositoryProvider.get()
        val syncApiKey = syncFramework.apiKeyProvider.get()
        val syncSession = syncFramework.sessionProvider.get()
        MochaApp.sync = SyncComponent(
            CoreModule(),
            syncContext,
            syncFramework.moshi,
            syncFramework.databaseHolder,
            syncConfigLoader,
            syncDataSource,
            syncFramework.preferences,
            syncFramework.apiClient,
            syncWorkManager,
            syncContentRepository,
            syncApiKey,
            syncSession,
            syncFramework.testVariant,
            syncFramework.syncStatusLiveData
        )

        // Repositories
        val permissionsChecker = PermissionsChecker()
        // Must exist before the search component, which takes quickLinksRepositoryProvider from
        // it.
        MochaApp.repository = RepositoryComponent(CoreModule(), applicationContext, permissionsChecker)

        /* LEFT OUT: query.SearchComponent and MochaApp.searchComponent are not written; the search widget is built by jalbedor.text.chat.SearchWidgetComponent and SearchCoordinator instead, and nothing reads searchComponent
        // Search
        MochaApp.framework.configLoader()
        val searchRepository = SearchRepository(sdkConfig.testVariant)
        val searchFramework = MochaApp.framework
        val quickLinksRepository = MochaApp.repository.quickLinksRepositoryProvider.get()
        val searchScope = MochaApp.framework.coroutineScopeProvider.get()
        MochaApp.searchComponent = SearchComponent(
            searchRepository,
            SdkHolder.privateInstance,
            searchFramework.preferences,
            moshi,
            searchScope,
            quickLinksRepository
        )
        LEFT OUT end */

        /* LEFT OUT: modules.AdsModule, adsui.AdvertsUiModule and AdvertsUiComponent are not written (features.FeatureComponent is built below as the SDK features' component); nothing reads adsComponent or advertsUiComponent
        // Ads
        val adsModule = AdsModule(sdkConfig.admobConfig, 29)
        val adsService = SdkHolder.privateInstance.adsService()
        val adsStorage = SdkHolder.privateInstance.adsStorage()
        SdkHolder.privateInstance.adClickedListenerProvider.get()
        MochaApp.adsComponent = FeatureComponent(adsModule, applicationContext, adsService, adsStorage)

        val advertsUiModule = AdvertsUiModule()
        val advertsUiService = SdkHolder.privateInstance.adsService()
        val advertsUiListener =
            SdkHolder.privateInstance.adClickedListenerProvider.get()
        MochaApp.advertsUiComponent = AdvertsUiComponent(advertsUiModule, advertsUiService, advertsUiListener)
        LEFT OUT end */

        // Machine learning
        val machineLearningFeature = MochaApp.framework.machineLearningProvider.get() as MlState
        // Machine learning initialisation runs in the background, so start does not wait for it.
        Background.launch({ machineLearningFeature.initialise(applicationContext) }, null)

        val repository = MochaApp.repository
        // These fields on sdk are set only now, after the repository component exists. Until then,
        // createCashBackLink has no monetisationRepository to use.
        dependencies.monetisationRepository = repository.monetisationRepositoryProvider.get()
        dependencies.locationRepository = repository.locationRepositoryProvider.get()

        val syncManager = MochaApp.sync.syncManagerProvider.get()
        // A status update is posted only when a "client_config-sync" has completed before. On a
        // first start, the status stays as it is.
        if (syncManager.syncStore.getLastSync("client_config-sync") != null) {
            syncManager.log.debug("** Performing postUpdateSyncStatus  **")
            val statusUpdater = syncManager.statusUpdater
            Background.execute { statusUpdater.postUpdateSyncStatus() }
        }
        syncManager.scheduler.schedule(true, null)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            applicationContext,
            SearchStateReceiver(),
            IntentFilter("com.qualeren.sdk.search.UI_MODE_NIGHT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val admobConfig = sdkConfig.admobConfig
        // A missing config and a disabled config both skip MobileAds initialisation.
        if (admobConfig != null && admobConfig.isEnabled) {
            MobileAds.initialize(applicationContext)
        }
        // The AdMob plug-in's ad source, which the keyboard's ad row and the search widget share.
        MochaApp.admobPluginComponent = jalbedor.text.chat.AdmobPluginComponent(applicationContext)

        // The flag is set before the remaining steps finish because setUserId below goes through
        // performInitCheck and would otherwise throw. Fields such as sdkFeatures, searchSdk and
        // shopSdk are only assigned further down, so a getter reached between here and the return
        // can still find them unassigned.
        init = true

        // Sdk features
        val sdkFramework = MochaApp.framework
        val sdkContext = sdkFramework.coreComponent.context
        sdkFramework.configLoader()
        MochaApp.sdk = FeatureComponent(CoreModule(), sdkContext, sdkFramework.databaseHolder, sdkFramework.moshi)

        // Analytics
        val analyticsFramework = MochaApp.framework
        val analyticsRouter = analyticsFramework.analyticsRouterProvider.get()
        val brandNavigator = analyticsFramework.brandNavigatorProvider.get()
        val productNavigator = analyticsFramework.productNavigatorProvider.get()
        val quickLinkNavigator = analyticsFramework.quickLinkNavigatorProvider.get()
        val routeState = analyticsFramework.routeStateProvider.get()
        val analyticsRoute = analyticsFramework.analyticsRouteProvider.get()
        MochaApp.analyticsComponent = AnalyticsComponent(
            analyticsRouter,
            brandNavigator,
            productNavigator,
            quickLinkNavigator,
            routeState,
            analyticsRoute
        )
        MochaApp.analyticsComponent.sdkProvider.get()

        // Content
        val contentRepository = MochaApp.framework.contentRepositoryProvider.get()
        MochaApp.contentComponent = ContentComponent(contentRepository, 0)
        MochaApp.contentComponent.sdkProvider.get()

        /* LEFT OUT: components.ProductsComponent is not written (ProductNavigator is); nothing reads MochaSdk.Products
        // Products
        val productsNavigator = MochaApp.framework.productNavigatorProvider.get()
        MochaApp.productsComponent = ProductsComponent(productsNavigator)
        LEFT OUT end */

        // Shop
        val shopFramework = MochaApp.framework
        /* LEFT OUT: the shop data source (not written: nothing reads what it provides)
        shopFramework.shopDataSourceProvider.get()
        LEFT OUT end */
        val shopNavigator = shopFramework.productNavigatorProvider.get()
        MochaApp.shopComponent = ShopComponent(shopFramework.preferences, shopNavigator)

        configSdk = MochaSdkProperties()
        keyboardThemesSdk = MochaSdkKeyboardThemes()
        bannersSdk = MochaSdkBanners()
        quickLinksSdk = MochaSdkQuickLinks()
        /* LEFT OUT: made twice (quick links: the line above)
        quickLinksSdk = MochaSdkQuickLinks()
        LEFT OUT end */
        shopSdk = MochaApp.shopComponent.shopSdkProvider.get()
        searchSdk = MochaSdkSearch()
        // Must be assigned before setUserId on the next line, which reads
        // sdkFeatures.clientUserIdSetter.
        sdkFeatures = MochaApp.sdk.sdkFeaturesProvider.get()
        setUserId(config.clientUserId)
        machineLearningSdk = MachineLearningSdk(MochaApp.framework.machineLearningProvider.get())

        // Report steps that took longer than 10 ms
        val traces = Tracing.traces
        // Closes the "init" entry opened at the start of this method, so the whole of start is
        // timed as one entry.
        traces["init"]?.end = System.currentTimeMillis()
        Tracing.depth--
        for ((key, value) in traces) {
            // Only steps that took over 10 ms are reported. For example, a step with start 1000
            // and end 1015 is reported, while one ending at 1010 is not.
            if (value.end - value.start > 10L) {
                val indent = StringBuilder()
                // Two spaces per nesting level above 1, so an entry at depth 3 gets four spaces.
                for (i in 1 until value.depth) {
                    indent.append("  ")
                }
                Timber.tag("Trace").v("%s%s: %d ms", indent.toString(), Objects.toString(key), value.end - value.start)
            }
        }
        // The trace entries are cleared so they are not reported again and do not keep growing.
        traces.clear()
        return SDK_STARTED
    }

    /**
     * Every public accessor goes through this check, so use before a successful start throws
     * MochaSdkException rather than reaching unassigned state.
     */
    private fun <T> performInitCheck(function: () -> T): T {
        if (!init) {
            throw MochaSdkException("Mocha Sdk has not been initialised")
        }
        return function()
    }

    @JvmStatic
    fun onLocationPermissionChanged() {
        performInitCheck { sdkFeatures.onLocationPermissionChanged() }
    }
}
