package com.qualeren.sdk.internal.framework.database

/* LEFT OUT: imports of the left-out kinds below; the code's app.analytics2.Analytics is the app's analytics.Analytics and its analyticsimpl.AnalyticsImpl is app.core.AnalyticsTracker (imported below)
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import analyticsimpl.AnalyticsImpl
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.IconCompat
import androidx.emoji2.text.x_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.s_2
import animation.AnimationValue
import appresult.AppResult
import adapters.DataPersister
import adapters.HttpRequest
import adapters.ParserCallback
import adapters.SharedStatement
import adapters.TypeReaderCallback
import buffers.ByteBufferStream
import buffers.ByteBufferUtil
import checks.Checks
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.rd.PageIndicatorView
import constraints.ConstraintWidget
import constraints.ConstraintWidgetContainer
import continuation.StoreItemsContinuation
import continuation.StoreItemsContinuationImpl
import app.providers.CoreServiceProvider
import crash.CrashController
import crash.IdManager
import crash.InstallIdProvider
import crash.UncaughtExceptionTask
import crashmodel.ThreadInfo
import datasource.DataReader
import app.config.DependencyProvider
import extractor.ExtractorFactory
import extractor.InputSource
import extractor.MediaExtractor
import extractor.MediaExtractorOutput
import extractor.StreamInput
import headerparsing.HeaderParserHelper
import indicator.Indicator
import indicatorlistener.IndicatorUpdateListener
import locationstate.EmptyLocationListener
import logging.Logger
import measure.WidgetState
import mediaparsing.ParserException
import mediautil.MediaUtil
import app.ime.AppModule
import network.HttpResponse
import notificationcompat.AudioAttributesHelper
import notificationcompat.BigPictureStyle
import notificationcompat.BigTextStyle
import notificationcompat.NotificationBuilder
import notifications.ImageDownload
import notifications.NotificationHelper
import parsercache.ParserCache
import pooling.ObjectFactory
import pooling.PoolTracker
import pooling.PoolableObject
import pools.ObjectPool
import providers.CachedProvider
import readers.ReaderCallback
import requestfactory.DependencyProviderArg
import resourcecompat.ContextHelper
import scheduling.SchedulerConfig
import services.ServiceHost
import settings.SettingsData
import settings.SettingsRequest
import sqlite.SqlDatabase
import taskcontinuation.TaskContinuation
import app.types.Strings
import theme.Theme
import app.themes.ThemeRepository
import themeimpl.ThemeRepositoryImpl
import java.io.EOFException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
LEFT OUT end */
import analytics.Analytics
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker as AnalyticsImpl
import app.ime.AppModule
import app.theme.BackgroundStyles
import app.themes.ThemeRepository
import services.ServiceHost
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import java.util.Collections

/**
 * One class serves many unrelated roles chosen by kind. What primary, secondary and tertiary hold
 * depends on the constructor used, so each method below works only on an instance built for its
 * role. Any other instance fails with a ClassCastException.
 */
/* LEFT OUT: the interfaces of the left-out library kinds (StoreItemsContinuation, ObjectPool, SuccessContinuation, TaskContinuation) are not in the build; the class is declared without them below
open class PickerItemBinding : StoreItemsContinuation, ObjectPool, SuccessContinuation<Any?, Void>, TaskContinuation {
LEFT OUT end */
open class PickerItemBinding {
    @JvmField var kind: Int = 0
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        // The two values are stored in reverse order (first to secondary, second to primary) and
        // tertiary points back at this instance.
        this.primary = second
        this.secondary = first
        this.tertiary = this
    }

    constructor(context: Context, analytics: Analytics) {
        this.kind = 24
        this.primary = context
        this.secondary = analytics
        // The "input_method" service must be an InputMethodManager, or the cast throws.
        val systemService = context.getSystemService("input_method")
        this.tertiary = systemService as InputMethodManager
    }

    constructor(context: Context, themeRepository: ThemeRepository, transitionProvider: BackgroundStyles?) {
        this.kind = 25
        this.primary = transitionProvider
        this.secondary = themeRepository
        this.tertiary = context
    }

/* LEFT OUT: kinds 4 and 26: the lifecycle dispatcher's b0_2/d0_2 (shortened library names) and the one-argument constructor kind 26 delegates to are not written; nothing constructs these kinds
    constructor(provider: b0_2) {
        this.kind = 4
        this.primary = d0_2(provider)
        // Handler() binds to the calling thread's Looper, so this constructor must run on a thread
        // that has one.
        this.secondary = Handler()
    }

    constructor(host: ServiceHost?, flags: Int) : this(host) {
        this.kind = 26
    }

LEFT OUT end */
    constructor(context: ServiceHost?, appModule: AppModule?) : this(20, context, appModule)

    /**
     * Same as the first constructor but with tertiary first and kind last, which keeps the two
     * signatures distinct.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

/* LEFT OUT: kinds 15, 19, 28, 0, 11, 26, 17, 1, 2 and 8 are library internals copied here (Firebase messaging, Crashlytics, ExoPlayer extractor, Glide header parser, ConstraintLayout solver, PageIndicatorView, lifecycle service dispatcher, object pools) or need unwritten types (DependencyProviderArg, SqlDatabase, AppResult...; kind 26 hands its services.ServiceHost to a CoreServiceProvider that takes a CoreComponent); nothing constructs them
    constructor(url: String?, applicationContext: DependencyProviderArg?, flags: Int) {
        val logger = Logger.DEFAULT
        this.kind = 15
        // A null url throws IllegalArgumentException before any field is set.
        requireNotNull(url) { "url must not be null." }
        this.tertiary = logger
        this.secondary = applicationContext
        this.primary = url
    }

    constructor(appModule: AppResult?, c: ServiceHost?) : this(19, appModule, c)

    constructor(listener: IndicatorUpdateListener?) {
        this.kind = 28
        this.tertiary = listener

        val liveScorePreferenceManager = LiveScorePreferenceManager()
        this.primary = liveScorePreferenceManager
        // The continuation receives this instance before construction finishes.
        this.secondary = StoreItemsContinuationImpl(
            liveScorePreferenceManager.indicator(),
            this
        )
    }

    constructor(db: SqlDatabase?) {
        kind = 0
        primary = db
        secondary = DataPersister(this, db, 15)
        tertiary = SharedStatement(this, db, 8)
    }

    constructor(imageClima: ExtractorFactory?) {
        this.kind = 11
        this.primary = imageClima
    }

    constructor(imageLiveScore: ServiceHost?) {
        kind = 26
        // primary refers back to this instance.
        primary = this
        val factory = CoreServiceProvider(imageLiveScore, 22)
        secondary = factory
        tertiary = CachedProvider.of(DependencyProvider(factory, 23))
    }

    constructor(context: Context?, params: StoreItemsContinuationImpl?, executor: ExecutorService?) {
        this.kind = 17
        this.primary = executor
        this.secondary = context
        this.tertiary = params
    }

    constructor(url: String?, applicationContext: DependencyProviderArg?) : this(url, applicationContext, 0) {
        this.kind = 15
    }

    constructor(c: Context?, locationManager: LocationManager?) {
        this.kind = 1
        this.tertiary = EmptyLocationListener()
        this.primary = c
        this.secondary = locationManager
    }

    constructor(container: ConstraintWidgetContainer?) {
        this.kind = 2
        this.primary = ArrayList<Any?>()
        this.secondary = WidgetState()
        this.tertiary = container
    }

    constructor(descriptor: ParcelFileDescriptor?, parsers: List<*>?, cache: ParserCache?) {
        this.kind = 8
        Checks.checkNotNull(cache)
        this.primary = cache
        Checks.checkNotNull(parsers)
        this.secondary = parsers
        this.tertiary = n_2(descriptor)
    }
LEFT OUT end */

    constructor(kind: Int, variant: Int) {
        this.kind = kind
        // Kinds 10, 12, 14 and 16 leave primary and secondary null. Every other kind starts with
        // immutable empty lists.
        if (kind != 10 && kind != 12 && kind != 14 && kind != 16) {
            this.primary = Collections.emptyList<Any>()
            this.secondary = Collections.emptyList<Any>()
        }
    }

    /**
     * The argument is not used. The result is always kind 12.
     */
    constructor(kind: Int) : this(12, 0)

    constructor() {
        this.kind = 3
        // Kind 3 starts with three 9-slot arrays whose entries are all null.
        this.primary = arrayOfNulls<Array<String>>(9)
        this.secondary = arrayOfNulls<IntArray>(9)
        this.tertiary = arrayOfNulls<IntArray>(9)
    }

/* LEFT OUT: the methods of kinds 2, 5, 7, 8, 25 and the pools: library internals copied here (Firebase messaging, Crashlytics, ExoPlayer extractor, Glide header parser, ConstraintLayout solver, PageIndicatorView, lifecycle service dispatcher, object pools) and the theme background (BackgroundStyles, themeimpl); nothing constructs these kinds
    fun setWidgetLayout(constraintWidgetContainer: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = constraintWidgetContainer.minWidth
        val minHeight = constraintWidgetContainer.minHeight
        // The minimums are cleared around the resize and restored afterwards. A negative saved
        // minimum comes back as 0.
        constraintWidgetContainer.minWidth = 0
        constraintWidgetContainer.minHeight = 0
        constraintWidgetContainer.setWidth(width)
        constraintWidgetContainer.setHeight(height)
        if (minWidth < 0) {
            constraintWidgetContainer.minWidth = 0
        } else {
            constraintWidgetContainer.minWidth = minWidth
        }
        if (minHeight < 0) {
            constraintWidgetContainer.minHeight = 0
        } else {
            constraintWidgetContainer.minHeight = minHeight
        }
        // Layout runs on the container held in tertiary, which need not be the one resized above.
        val root = tertiary as ConstraintWidgetContainer
        root.pass = pass
        root.layout()
    }

    fun collectMatchConstraints(constraintWidgetContainer: ConstraintWidgetContainer?) {
        (primary as ArrayList<*>).clear()
        val size = constraintWidgetContainer!!.children.size
        var index = 0

        while (index < size) {
            val widget = constraintWidgetContainer.children[index] as ConstraintWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (primary as ArrayList<Any?>).add(widget)
            }
            ++index
        }

        constraintWidgetContainer.dependencyGraph.needsRebuild = true
    }

    /**
     * The object is marked released and its tracker reset before it goes back to the pool. The
     * pool's answer is returned.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is PoolableObject) {
            instance.getStateVerifier().isReleased = true
        }

        (secondary as PoolTracker).reset(instance)
        return (tertiary as ObjectPool).release(instance)
    }

    override fun acquire(): Any? {
        // The pool is tried first. The factory is used only when the pool returns null, and every
        // handed-out object is marked not released.
        var instance = (tertiary as ObjectPool).acquire()
        if (instance == null) {
            instance = (primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                instance!!.javaClass.toString()
            }
        }

        if (instance is PoolableObject) {
            instance.getStateVerifier().isReleased = false
        }

        return instance
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        // Slot layout differs by kind. Kind 7 keeps the ByteBuffer in primary and the cache in
        // tertiary. Other kinds keep the cache in primary and the n_2 in tertiary, matching the
        // kind 8 constructor.
        when (this.kind) {
            7 -> {
                val list = secondary as List<*>?
                val imageBuffer = ByteBufferUtil.rewind(primary as ByteBuffer?)
                val imageSource = tertiary as ParserCache?
                return if (imageBuffer == null) -1 else HeaderParserHelper.getOrientation(
                    list,
                    ParserCallback(5, imageBuffer, imageSource)
                )
            }
            else -> {
                val list = secondary as List<*>?
                val rewinder = tertiary as n_2?
                val imageSource = primary as ParserCache?
                return HeaderParserHelper.getOrientation(
                    list,
                    ReaderCallback(5, rewinder, imageSource)
                )
            }
        }
    }

    fun buildThreadInfo(): ThreadInfo {
        // All missing properties are reported together. For example, null primary and tertiary
        // give "Missing required properties: name frames".
        var str: String = if (primary as String? == null) " name" else ""
        if (secondary as Int? == null) {
            str = str.plus(" importance")
        }
        if (tertiary as List<*>? == null) {
            str = Strings.concat(str, " frames")
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(str))
        }
        return ThreadInfo(
            primary as String,
            secondary as Int,
            tertiary as List<*>
        )
    }

    fun buildSchedulerConfig(): SchedulerConfig {
        // For example, null primary and secondary give "Missing required properties: delta
        // maxAllowedDelay".
        var str: String = if (primary as Long? == null) " delta" else ""

        if (secondary as Long? == null) str += " maxAllowedDelay"

        if (tertiary as Set<*>? == null) str = Strings.concat(str, " flags")

        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(str))
        }
        return SchedulerConfig(
            primary as Long,
            secondary as Long,
            tertiary as Set<*>
        )
    }

    fun createBackground(): Drawable {
        // LayerDrawable draws index 0 first, so the theme tint color is painted over the style
        // drawable.
        val layers = arrayOfNulls<Drawable>(2)
        layers[0] = (primary as BackgroundStyles).getDrawable()
        layers[1] = ColorDrawable(getTheme().tintColor())
        return LayerDrawable(layers)
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (this.kind) {
            7 -> {
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer?)
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            else -> {
                val resource = tertiary as n_2
                val file = resource.a()
                BitmapFactory.decodeFileDescriptor(file.fileDescriptor, null, options)
            }
        }
    }
LEFT OUT end */

    fun isKeyboardEnabled(): Boolean {
        return UncachedInputMethodManagerUtils.isThisImeEnabled(primary as Context?, tertiary as InputMethodManager?)
    }

/* LEFT OUT: Glide's image reader and the extractor's position (kinds 7, 8, 11): library internals, not constructed
    override fun stopGrowingBuffers() {}

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        return when (this.kind) {
            7 -> {
                val list = secondary as List<*>?
                val buffer = ByteBufferUtil.rewind(primary as ByteBuffer?)
                if (buffer == null) ImageType.UNKNOWN else HeaderParserHelper.getType(list, x_2(1, buffer))
            }
            else -> {
                val list = secondary as List<*>?
                val resource = tertiary as n_2?
                val imageSource = primary as ParserCache?
                HeaderParserHelper.getType(list, TypeReaderCallback(resource, imageSource))
            }
        }
    }

    fun getPosition(): Long {
        // -1 means no input has been set yet, which is the case before initExtractor.
        val input = tertiary as InputSource?
        if (input != null) {
            return input.getPosition()
        } else {
            return -1L
        }
    }
LEFT OUT end */

    fun checkKeyboardFullyEnabled(): Boolean {
        // The event is tracked on every call that finds this IME current, not only the first. The
        // analytics object must be an AnalyticsImpl.
        val enabled = UncachedInputMethodManagerUtils.isThisImeCurrent(primary as Context?, tertiary as InputMethodManager?)
        if (enabled) {
            val analytics = secondary as Analytics?
            val event = AnalyticsEvent("keyboard_enabled_full", 0)
            (analytics as AnalyticsImpl).track(event, true)
        }
        return enabled
    }

    fun getRoot(): ConstraintLayout? {
        return primary as ConstraintLayout?
    }

    /** Kind 21, a row of the keyboard settings' picker (SettingsView): the row, its title and its value. */
    fun root(): ConstraintLayout = primary as ConstraintLayout

    val title: Any?
        get() = secondary

    val value: Any?
        get() = tertiary

/* LEFT OUT: the theme background (kind 25), Firebase messaging's notification (kind 17), Crashlytics' settings (UncaughtExceptionTask), the settings HTTP response, PageIndicatorView, ExoPlayer's extractor, ConstraintLayout's measurer and the lifecycle dispatcher: library internals copied here (Firebase messaging, Crashlytics, ExoPlayer extractor, Glide header parser, ConstraintLayout solver, PageIndicatorView, lifecycle service dispatcher, object pools); nothing constructs these kinds
    fun getTheme(): Theme {
        // The repository must be a ThemeRepositoryImpl, or the cast throws.
        return ((secondary as ThemeRepository) as ThemeRepositoryImpl).currentTheme()
    }

    fun getThemeValue(): Int {
        return getTheme().value()
    }

    /**
     * This never returns normally.
     */
    override fun provide(): Any? {
        Strings.fail(primary)
        throw NullPointerException()
    }

    fun showNotification(): Boolean {
        // A message flagged "gcm.n.noui" is treated as handled without posting anything.
        if ((tertiary as StoreItemsContinuationImpl).getBoolean("gcm.n.noui")) {
            return true
        }

        // The notification is left to the app when it runs in the foreground.
        var isForeground = false
        // The foreground check is skipped while the keyguard restricts input. Importance 100 is
        // IMPORTANCE_FOREGROUND, and then the method returns false so the app shows the message
        // itself.
        if (!((secondary as Context).getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            if (!PlatformVersion.isAtLeastLollipop()) {
                SystemClock.sleep(10L)
            }
            val myPid = android.os.Process.myPid()
            val runningAppProcesses = ((secondary as Context).getSystemService("activity") as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        isForeground = info.importance == 100
                        break
                    }
                }
            }
        }
        if (isForeground) {
            return false
        }

        val imageUrl = (tertiary as StoreItemsContinuationImpl).getString("gcm.n.image")
        var imageDownload: ImageDownload?
        if (!TextUtils.isEmpty(imageUrl)) {
            imageDownload = try {
                ImageDownload(URL(imageUrl))
            } catch (e: MalformedURLException) {
                null
            }
        } else {
            imageDownload = null
        }
        // The image download starts on the executor now, so it runs while the notification is
        // built. It is awaited only at the end.
        if (imageDownload != null) {
            val executor = primary as ExecutorService
            val source = TaskCompletionSource<Bitmap>()
            imageDownload.future = executor.submit(TaskRunnable(4, imageDownload, source))
            imageDownload.task = source.task
        }

        val context = secondary as Context
        val params = tertiary as StoreItemsContinuationImpl
        val requestCounter: AtomicInteger = NotificationHelper.requestCodes
        val packageManager = context.packageManager
        val packageName = context.packageName
        var appMetaData: BaseBundle? = null
        try {
            // Flag 128 is GET_META_DATA. When the package lookup fails, Bundle.EMPTY is used so
            // every manifest lookup below returns its default.
            val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
            if (applicationInfo != null) {
                appMetaData = applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.toString()
        }
        val metaData: BaseBundle = appMetaData ?: Bundle.EMPTY

        val requestedChannelId = params.getString("gcm.n.android_channel_id")
        val channelId: String? = run {
            // Channels are used only on API 26 and up with a target SDK of 26 or higher. The order
            // is the requested channel if it exists, then the manifest default if it exists, then
            // the fallback channel.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                        return@run null
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    return@run null
                }
                val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                if (!TextUtils.isEmpty(requestedChannelId) && notificationManager.getNotificationChannel(requestedChannelId) != null) {
                    return@run requestedChannelId
                }
                val defaultChannelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
                if (!TextUtils.isEmpty(defaultChannelId) && notificationManager.getNotificationChannel(defaultChannelId) != null) {
                    return@run defaultChannelId
                }
                if (com.google.android.gms.internal.ads.e_2.b(notificationManager) == null) {
                    val labelId = context.resources
                        .getIdentifier("fcm_fallback_notification_channel_label", "string", context.packageName)
                    notificationManager.createNotificationChannel(
                        com.google.android.gms.internal.ads.e_2.c(if (labelId == 0) "Misc" else context.getString(labelId))
                    )
                }
                "fcm_fallback_notification_channel"
            } else {
                null
            }
        }

        val appPackageName = context.packageName
        val resources = context.resources
        val appPackageManager = context.packageManager
        val builder = NotificationBuilder(context, channelId)
        val title = params.getLocalizedString(resources, appPackageName, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.title = NotificationBuilder.limitLength(title)
        }
        val body = params.getLocalizedString(resources, appPackageName, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            builder.text = NotificationBuilder.limitLength(body)
            val textStyle = BigTextStyle()
            textStyle.bigText = NotificationBuilder.limitLength(body)
            builder.setStyle(textStyle)
        }

        val iconName = params.getString("gcm.n.icon")
        // Each icon candidate must be non-zero and pass isValidIcon. The order is the named
        // drawable, the named mipmap, the manifest default, the application icon, then the system
        // default icon.
        val iconId: Int = run {
            if (!TextUtils.isEmpty(iconName)) {
                var id = resources.getIdentifier(iconName, "drawable", appPackageName)
                if (id != 0 && NotificationHelper.isValidIcon(resources, id)) {
                    return@run id
                }
                id = resources.getIdentifier(iconName, "mipmap", appPackageName)
                if (id != 0 && NotificationHelper.isValidIcon(resources, id)) {
                    return@run id
                }
            }
            var id = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (id == 0 || !NotificationHelper.isValidIcon(resources, id)) {
                try {
                    id = appPackageManager.getApplicationInfo(appPackageName, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    e.toString()
                }
            }
            if (id == 0 || !NotificationHelper.isValidIcon(resources, id)) {
                id = android.R.drawable.sym_def_app_icon
            }
            id
        }
        val notification = builder.notification
        notification.icon = iconId

        // "gcm.n.sound2" takes precedence over "gcm.n.sound". "default", or a name with no raw
        // resource, falls back to the default notification sound (type 2 is TYPE_NOTIFICATION).
        var soundName = params.getString("gcm.n.sound2")
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.getString("gcm.n.sound")
        }
        val soundUri: Uri? = if (TextUtils.isEmpty(soundName)) {
            null
        } else if ("default" != soundName && resources.getIdentifier(soundName, "raw", appPackageName) != 0) {
            Uri.parse("android.resource://" + appPackageName + "/raw/" + soundName)
        } else {
            RingtoneManager.getDefaultUri(2)
        }
        if (soundUri != null) {
            val soundNotification = builder.notification
            soundNotification.sound = soundUri
            soundNotification.audioStreamType = -1
            soundNotification.audioAttributes = AudioAttributesHelper.build(
                AudioAttributesHelper.setUsage(
                    AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5
                )
            )
        }

        val clickAction = params.getString("gcm.n.click_action")
        val intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            intent = Intent(clickAction)
            intent.setPackage(appPackageName)
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from outside an
            // activity context.
            intent.setFlags(268435456)
        } else {
            val link = params.getLink()
            if (link != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(appPackageName)
                intent.setData(link)
            } else {
                intent = appPackageManager.getLaunchIntentForPackage(appPackageName)
            }
        }
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
            intent.addFlags(67108864)
            val extras = Bundle(params.data as Bundle)
            // Keys are read from the original bundle while being removed from the copy, which
            // avoids modifying the set being iterated. Notification control keys are not passed to
            // the activity.
            for (key in (params.data as Bundle).keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key)
                }
            }
            intent.putExtras(extras)
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.getAnalyticsData())
            }
            // Each PendingIntent takes a fresh request code so it is not merged with an earlier
            // one. 1140850688 is FLAG_ONE_SHOT | FLAG_IMMUTABLE.
            contentIntent = PendingIntent.getActivity(context, NotificationHelper.requestCodes.incrementAndGet(), intent, 1140850688)
        }
        builder.contentIntent = contentIntent

        val deleteIntent: PendingIntent?
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null
        } else {
            val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.getAnalyticsData())
            deleteIntent = PendingIntent.getBroadcast(
                context, NotificationHelper.requestCodes.incrementAndGet(),
                Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                    .putExtra("wrapped_intent", dismissIntent), 1140850688
            )
        }
        if (deleteIntent != null) {
            notification.deleteIntent = deleteIntent
        }

        val colorValue = params.getString("gcm.n.color")
        val color: Int? = run {
            if (!TextUtils.isEmpty(colorValue)) {
                // An unparseable color string falls through to the manifest color resource. A
                // missing resource leaves the color unset.
                try {
                    return@run Color.parseColor(colorValue)
                } catch (e: IllegalArgumentException) {
                }
            }
            val colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorRes != 0) {
                try {
                    ContextHelper.getColor(context, colorRes)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        }
        if (color != null) {
            builder.color = color
        }

        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"))
        builder.localOnly = params.getBoolean("gcm.n.local_only")
        val ticker = params.getString("gcm.n.ticker")
        if (ticker != null) {
            builder.notification.tickerText = NotificationBuilder.limitLength(ticker)
        }
        var priority: Int? = params.getInteger("gcm.n.notification_priority")
        // Out-of-range values are ignored rather than clamped. Priority must be -2..2, visibility
        // -1..1, and the count non-negative.
        if (priority == null || priority < -2 || priority > 2) {
            priority = null
        }
        if (priority != null) {
            builder.priority = priority
        }
        var visibility: Int? = params.getInteger("gcm.n.visibility")
        if (visibility == null || visibility < -1 || visibility > 1) {
            visibility = null
        }
        if (visibility != null) {
            builder.visibility = visibility
        }
        var count: Int? = params.getInteger("gcm.n.notification_count")
        if (count == null || count < 0) {
            count = null
        }
        if (count != null) {
            builder.number = count
        }

        val eventTime = params.getString("gcm.n.event_time")
        var time: Long? = null
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                // The event time must be a decimal long. Anything else is logged and the timestamp
                // is left unset.
                time = java.lang.Long.parseLong(eventTime)
            } catch (e: NumberFormatException) {
                StoreItemsContinuationImpl.logInvalidValue("gcm.n.event_time")
                time = null
            }
        }
        if (time != null) {
            builder.showWhen = true
            notification.`when` = time
        }

        val vibrateTimings = params.getVibrateTimings()
        if (vibrateTimings != null) {
            notification.vibrate = vibrateTimings
        }
        val lightSettings = params.getLightSettings()
        if (lightSettings != null) {
            val argb = lightSettings[0]
            val onMs = lightSettings[1]
            val offMs = lightSettings[2]
            notification.ledARGB = argb
            notification.ledOnMS = onMs
            notification.ledOffMS = offMs
            // Bit 1 (FLAG_SHOW_LIGHTS) is set only when both durations are non-zero and cleared
            // otherwise. For example [argb, 1000, 0] clears it.
            notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
        }
        // Defaults bits are 1 for sound, 2 for vibrate and 4 for lights. Default lights also force
        // the show-lights flag below.
        var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        notification.defaults = defaults
        if ((defaults and 4) != 0) {
            notification.flags = notification.flags or 1
        }

        val tag = params.getString("gcm.n.tag")
        // Without a tag, each message gets a unique uptime-based tag and so never replaces
        // another. With a tag and id 0, a later message replaces the earlier one.
        val notificationTag = if (TextUtils.isEmpty(tag)) "FCM-Notification:" + SystemClock.uptimeMillis() else tag
        if (imageDownload != null) {
            try {
                // The wait is capped at 5 seconds. On any failure the notification is still posted
                // without the picture.
                val bitmap = Tasks.await(Preconditions.checkNotNull(imageDownload.task), 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                val pictureStyle = BigPictureStyle()
                val icon: IconCompat?
                if (bitmap == null) {
                    icon = null
                } else {
                    icon = IconCompat(1)
                    icon.b = bitmap
                }
                pictureStyle.picture = icon
                // A null big large icon with the set flag hides the large icon in the expanded
                // picture view.
                pictureStyle.bigLargeIcon = null
                pictureStyle.bigLargeIconSet = true
                builder.setStyle(pictureStyle)
            } catch (e: ExecutionException) {
                Objects.toString(e.cause)
            } catch (e: InterruptedException) {
                imageDownload.close()
                // The interrupt flag is restored so callers up the stack still see it.
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                imageDownload.close()
            }
        }
        Log.isLoggable("FirebaseMessaging", 3)
        ((secondary as Context).getSystemService("notification") as NotificationManager).notify(notificationTag, 0, builder.build())
        // true means the message was handled here, whether or not an image was attached.
        return true
    }

    override fun then(result: Any?): Task<Void> {
        val settings = result as SettingsData?
        val sessionId: String? = null
        val task: Task<Void>
        // Null settings give an already-completed task. Otherwise exception logging and report
        // sending run together and the result completes when both finish.
        if (settings == null) {
            task = Tasks.forResult(null)
        } else {
            val tasks = arrayOfNulls<Task<*>>(2)
            tasks[0] = CrashController.logAppExceptionEvent((tertiary as UncaughtExceptionTask).controller)
            val exceptionTask = tertiary as UncaughtExceptionTask
            val coordinator = exceptionTask.controller.reportingCoordinator
            val executor = primary as Executor
            // The session id in secondary is passed only for on-demand reports. Otherwise null is
            // sent.
            tasks[1] = coordinator.sendReports(if (exceptionTask.isOnDemand) secondary as String? else sessionId, executor)
            task = Tasks.whenAll(*tasks)
        }
        return task
    }

    fun parseResponse(response: HttpResponse?): JSONObject? {
        (tertiary as Logger).canLog(2)
        val code = response!!.code
        // Only 200 through 203 are parsed. Invalid JSON or any other code yields null. A null
        // response throws.
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            val body = response.body
            try {
                return JSONObject(body)
            } catch (e: Exception) {
                (tertiary as Logger).canLog(5)
                (tertiary as Logger).canLog(5)
            }
        } else {
            (tertiary as Logger).canLog(6)
        }
        return null
    }

    fun getIndicator(): Indicator {
        return (primary as LiveScorePreferenceManager).indicator()
    }

    @Throws(IOException::class)
    fun initExtractor(
        reader: DataReader?,
        uri: Uri?,
        headers: Map<*, *>?,
        position: Long,
        length: Long,
        output: MediaExtractorOutput?
    ) {
        // The input is replaced on every call, but an extractor kept in secondary from an earlier
        // call is reused, and the early return means init(output) runs only on the first
        // successful call.
        val input = StreamInput(reader, position, length)
        this.tertiary = input
        if (secondary as MediaExtractor? != null) {
            return
        }
        val extractors = (primary as ExtractorFactory).createExtractors(uri, headers)
        // A single candidate is taken without sniffing. With zero candidates the loop never runs
        // and the ParserException below is thrown with an empty name list.
        if (extractors.size != 1) {
            // Sniff each candidate until one accepts the stream.
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                } catch (e: EOFException) {
                } catch (e: Throwable) {
                    com.bumptech.glide.d_2.r(secondary as MediaExtractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                com.bumptech.glide.d_2.r(secondary as MediaExtractor? != null || input.position == position)
                // The peek position goes back to 0 after every attempt, so each extractor, and the
                // one finally chosen, reads from the stream start.
                input.peekPosition = 0
            }
            if (secondary as MediaExtractor? == null) {
                val sdkInt = MediaUtil.sdkInt
                val builder = StringBuilder()
                var index = 0
                while (index < extractors.size) {
                    builder.append(extractors[index].javaClass.simpleName)
                    if (index < extractors.size - 1) {
                        builder.append(", ")
                    }
                    index++
                }
                val names = builder.toString()
                val capacity = Strings.capacityFor(names, 58)
                // With two candidates named A and B the message reads "None of the available
                // extractors (A, B) could read the stream."
                val message = StringBuilder(capacity).append("None of the available extractors (").append(names)
                    .append(") could read the stream.").toString()
                throw ParserException(message)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as MediaExtractor).init(output)
    }

    fun measureWidget(strategy: Int, widget: ConstraintWidget, measurer: androidx.constraintlayout.widget.e_2): Boolean {
        val state = secondary as WidgetState
        val behaviors = widget.dimensionBehaviors
        state.horizontalBehavior = behaviors[0]
        state.verticalBehavior = behaviors[1]
        state.horizontalDimension = widget.getWidth()
        (secondary as WidgetState).verticalDimension = widget.getHeight()
        val measure = secondary as WidgetState
        // needsSolverPass is reset before measuring, so the returned value reflects only what this
        // measurer call set.
        measure.needsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchDefaults
        // A matching axis with a positive ratio and match default 4 is passed to the measurer as
        // behavior 1.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.b(widget, measure)
        widget.setWidth((secondary as WidgetState).measuredWidth)
        widget.setHeight((secondary as WidgetState).measuredHeight)
        val result = secondary as WidgetState
        widget.hasBaseline = result.measuredHasBaseline
        val baseline = result.measuredBaseline
        widget.baselineDistance = baseline
        widget.hasBaseline = baseline > 0
        // The strategy is reset to 0 after measuring, so the shared state does not carry it into
        // the next call.
        result.measureStrategy = 0
        return result.needsSolverPass
    }

    fun onValueUpdated(value: AnimationValue?) {
        ((primary as LiveScorePreferenceManager).drawer as IndicatorDrawer).value = value
        val listener = tertiary as IndicatorUpdateListener?
        if (listener != null) {
            (listener as PageIndicatorView).invalidate()
        }
    }

    /**
     * The previously posted runnable is run synchronously before the new one is posted, so an
     * older event is always dispatched before a newer one even if the handler has not reached it
     * yet.
     */
    fun postDispatchRunnable(event: s_2?) {
        val last = tertiary as f1_2?
        last?.run()
        val runnable = f1_2(primary as d0_2?, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }
LEFT OUT end */

    companion object {
        @JvmField
        var cachedInstance: PickerItemBinding? = null

/* LEFT OUT: Crashlytics' settings request headers and query (HttpRequest, SettingsRequest): library internals, nothing calls them
        @JvmStatic
        fun addHeaders(request: HttpRequest, settingsRequest: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.0")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.osBuildVersion as String?)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.osDisplayVersion as String?)
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                ((settingsRequest.installIdProvider as InstallIdProvider) as IdManager).getInstallIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        fun putHeader(request: HttpRequest, name: String, value: String?) {
            // Null values are skipped, so absent fields produce no header rather than an empty
            // one.
            if (value != null) {
                (request.headers as MutableMap<String, String>)[name] = value
            }
        }

        @JvmStatic
        fun buildQueryParams(settingsRequest: SettingsRequest): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = settingsRequest.buildVersion as String?
            map["display_version"] = settingsRequest.displayVersion as String?
            map["source"] = Integer.toString(settingsRequest.source)
            val instanceId = settingsRequest.instanceId as String?
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }
LEFT OUT end */
    }
}
