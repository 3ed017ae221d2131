package lambdas

/* LEFT OUT: the types of the left-out kinds below are not written (MRAID layout, ad renderer)
import adlayout.ExpandSettings
import adlayout.Orientation
import adlayout.ScreenSize
import adlayout.ViewPosition
import adrender.MraidController
LEFT OUT end */
import android.content.res.Configuration
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
/* LEFT OUT: the types of the left-out kinds below are not written (lifecycle owner, Nimbus MRAID host)
import androidx.lifecycle.k1_2
import com.adsbynimbus.render.mraid.Host
LEFT OUT end */
import com.calsara.keyboard.features.mainApp.MainAppActivity
/* LEFT OUT: the themes tab of this file (ThemesFragment, ThemesPresenterImpl with pending/refresh) is not written; the build's tab is themes.ThemeFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenterImpl
LEFT OUT end */
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.sdk.Pack
import com.qualeren.sdk.events.internal.data.EventsDatabase
/* LEFT OUT: the types of the left-out kinds below are not written (events database holder, YouTube player view)
import com.qualeren.sdk.internal.commons.DatabaseHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
LEFT OUT end */
import com.redraw.keyboard.theme.free2017goldkeyboard.R
/* LEFT OUT: the types of the left-out kinds below are not written (content and feed loaders, Datadog file calls, flags, home screen)
import content.ContentLoadJob
import content.ContentLoader
import dbrefs.DatabaseRef
import experiments.VariantSource
import feed.FeedController
import feed.FeedLoadJob
import filecalls.FileCalls
import filemove.FileTask
import filemove.MoveFilesTask
import flags.FlagHolder
import home.HomeScreen
LEFT OUT end */
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipInputStream
/* LEFT OUT: the types of the left-out kinds below are not written (keyed store entry)
import keys.KeyedEntry
LEFT OUT end */
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
/* LEFT OUT: the types of the left-out kinds below are not written (loaders, Datadog log targets, OM SDK, owners, posted actions, preferences, content preview)
import loading.LoaderHandle
import loading.LoaderSource
import logcalls.LogCalls
import logging.LogTarget
import omsdk.AdSessionImpl
import omsdk.SessionAdEvents
import omsession.SessionSource
import owners.OwnerSupport
import posting.PostedAction
import prefs.Preferences
import preview.ContentPreview
LEFT OUT end */
import reactions.ReactionController
import reactions.update
/* LEFT OUT: the types of the left-out kinds below are not written (social hub module, web and YouTube view factories, SQLite open helper, stores, user agent, helpers, wallpaper screens)
import mivilor.MiviLorModule
import socialviews.HubWebViewClient
import socialviews.WebViewFactory
import socialviews.YouTubeViewFactory
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import stores.KeyValueStore
import useragent.UserAgentProvider
import util.Helpers
import wallpaper.WallpaperScreen
import wallpapers.WallpapersScreen
LEFT OUT end */

/** Runs one of several small callbacks, chosen by [kind], against [target]. */
class InputItemBinding(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    fun perform() {
        when (kind) {
            // This releases one waiter. Once the count reaches zero, further calls have no effect.
            6 -> {
                val latch = target as CountDownLatch
                latch.countDown()
            }

            11 -> {
                val activity = target as MainAppActivity
                // This finishes this activity and every activity below it in the same task.
                activity.finishAffinity()
            }

            /* LEFT OUT: kinds 13, 14 (ThemesFragment, ThemesPresenterImpl) and 19 (ContentLoader, ContentLoadJob) need types that are not written; nothing constructs these kinds
            13 -> {
                val fragment = target as ThemesFragment
                val presenter = fragment.presenter as ThemesPresenterImpl
                presenter.pending = false
            }

            14 -> {
                val presenter = target as ThemesPresenterImpl
                presenter.refresh()
            }

            19 -> {
                val loader = target as ContentLoader
                loader.scope.launch(block = ContentLoadJob(loader, null))
            }
            LEFT OUT end */

            20 -> {
                val controller = target as ReactionController
                controller.update()
            }

            /* LEFT OUT: kinds 23 (ContentPreview, PostedAction) and the default (FeedController, FeedLoadJob) need types that are not written; nothing constructs these kinds
            23 -> {
                val list = (target as ContentPreview).contentPreviewList
                list.post(PostedAction(list, 0))
            }

            else -> {
                val controller = target as FeedController
                controller.scope.launch(block = FeedLoadJob(controller, null))
            }
            LEFT OUT end */
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            /* LEFT OUT: kinds 0-5 copy library internals (DataStore's file check, a lifecycle owner, a keyed store lookup, Room's no-backup open helper, Nimbus MRAID's host, OM SDK's ad events) whose types are not in the build; nothing constructs these kinds
            0 -> {
                val file = (target as FileDataStore).produceFile() as File
                val absolutePath = file.absolutePath
                // The lock makes the check and the add one atomic step. Without it, two producers
                // for the same absolute path could both pass the check. A second call for a path
                // already in the set throws IllegalStateException.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }

            1 -> OwnerSupport.from(target as k1_2)

            2 -> {
                val entry = target as KeyedEntry
                val key = entry.key()
                (entry.store as KeyValueStore).lookup(key)
            }

            3 -> {
                val config = target as OpenHelperConfig
                val helper: SQLiteOpenHelper
                // The no-backup path is used only when a name is given. A null name passes through
                // unchanged in the else branch.
                if (config.name != null && config.useNoBackupDirectory) {
                    // Keep the database out of backups by placing it in the no-backup directory.
                    val file = File(config.context.noBackupFilesDir, config.name)
                    helper = OpenHelper(
                        config.context,
                        file.absolutePath,
                        DatabaseRef(null, 16),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = OpenHelper(
                        config.context,
                        config.name,
                        DatabaseRef(null, 16),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied after construction, so both branches get the same
                // setting.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            4 -> {
                val controller = target as MraidController
                val placementType = if (controller.ad.isInterstitial()) "interstitial" else "inline"

                // Sizes and positions are reported in density-independent pixels.
                val rootView = controller.adView
                val rootMetrics = rootView.resources.displayMetrics
                // Pixel sizes are divided by density and rounded. For example, width 1080 at
                // density 2.75 is 392.7, which gives 393.
                val maxWidth = (rootView.rootView.width / rootMetrics.density).roundToInt()
                val maxHeight = (rootView.rootView.height / rootMetrics.density).roundToInt()
                // The maximum size comes from the root view, not the ad view itself.
                val maxSize = ScreenSize(maxWidth, maxHeight)

                val view = controller.adView
                val viewMetrics = view.resources.displayMetrics
                val position = ViewPosition(
                    (view.width / viewMetrics.density).roundToInt(),
                    (view.height / viewMetrics.density).roundToInt(),
                    (view.left / viewMetrics.density).roundToInt(),
                    (view.top / viewMetrics.density).roundToInt()
                )
                val viewable = view.viewable
                val orientation = Orientation(
                    if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        "landscape"
                    } else {
                        "portrait"
                    }
                )
                val screenMetrics = view.resources.displayMetrics
                val screenSize = ScreenSize(
                    (screenMetrics.widthPixels / screenMetrics.density).roundToInt(),
                    (screenMetrics.heightPixels / screenMetrics.density).roundToInt()
                )
                // The expanded size is the same as maxSize, and it counts as modal only for
                // interstitial placements.
                val expandSettings = ExpandSettings(maxWidth, maxHeight, placementType == "interstitial")

                // The default position matches the current one, because both come from the same
                // measurement.
                Host(
                    appOrientation = orientation,
                    currentPosition = position,
                    isViewable = viewable,
                    placementType = placementType,
                    maxSize = maxSize,
                    screenSize = screenSize,
                    defaultPosition = position,
                    state = "loading",
                    expandProperties = expandSettings,
                    supports = mapOf("inlineVideo" to true),
                    version = "3.0",
                )
            }

            5 -> {
                val session = (target as SessionSource).current() as AdSessionImpl
                // Only one AdEvents may exist per session. This check runs before anything is
                // created, so a second call throws and leaves the first AdEvents in place.
                if (session.state.adEvents != null) {
                    throw IllegalStateException("AdEvents already exists for AdSession")
                }
                Helpers.checkSession(session)
                val adEvents = SessionAdEvents(session)
                // Storing it on the session state is what makes the check above fail on the next
                // call.
                session.state.adEvents = adEvents
                adEvents
            }
            LEFT OUT end */

            // Kinds that only perform a side effect return Unit from invoke.
            6 -> {
                perform()
                Unit
            }

            /* LEFT OUT: kinds 7-10 (Datadog's file mover and user agent, a file task, a flag holder) need types that are not written; nothing constructs these kinds
            7 -> booleanResult()

            8 -> booleanResult()

            9 -> booleanResult()

            10 -> stringResult()
            LEFT OUT end */

            11 -> {
                perform()
                Unit
            }

            /* LEFT OUT: kinds 12-17 (home, themes and wallpaper screens, an A/B variant source) need types that are not written; nothing constructs these kinds
            12 -> (target as HomeScreen).presenterProvider.get()

            13 -> {
                perform()
                Unit
            }

            14 -> {
                perform()
                Unit
            }

            15 -> (target as WallpaperScreen).presenterProvider.get()

            16 -> (target as WallpapersScreen).presenterProvider.get()

            17 -> stringResult()
            LEFT OUT end */

            18 -> intResult()

            /* LEFT OUT: kind 19 (ContentLoader) is not written; nothing constructs this kind
            19 -> {
                perform()
                Unit
            }
            LEFT OUT end */

            20 -> {
                perform()
                Unit
            }

            /* LEFT OUT: kind 21 (LoaderSource, LoaderHandle, UnaryLambda) is not written; nothing constructs this kind
            21 -> {
                val source = target as LoaderSource
                // The source is wrapped as UnaryLambda kind 19 before being handed to the handle.
                LoaderHandle(UnaryLambda(source, 19))
            }
            LEFT OUT end */

            // This returns null once the stream has no more entries.
            22 -> (target as ZipInputStream).nextEntry

            /* LEFT OUT: kinds 23-27 (content preview, feed, social hub preferences, hub WebView and YouTube view factories) need types that are not written; nothing constructs these kinds
            23 -> {
                perform()
                Unit
            }

            24 -> {
                perform()
                Unit
            }

            25 -> {
                val module = target as MiviLorModule
                // Mode 0 opens the preferences file as private to the app.
                Preferences.open(module.context, 0, "mocha_social_hub_prefs")
            }

            26 -> {
                val factory = target as WebViewFactory
                WebView(factory.context).apply {
                    webViewClient = HubWebViewClient(factory, 0)
                    // JavaScript is turned on only for this hub WebView, and its client is created
                    // with kind 0.
                    settings.javaScriptEnabled = true
                    // A generated id avoids clashing with ids from layout resources.
                    id = View.generateViewId()
                }
            }

            27 -> {
                val factory = target as YouTubeViewFactory
                val youTubePlayerView = Helpers.layoutInflater(factory.context)
                    .inflate(R.layout.mocha_social_hub_youtube, null) as YouTubePlayerView
                val group: ViewGroup = youTubePlayerView
                (group.getChildAt(0) as ViewGroup).getChildAt(0).let { view ->
                    (view as WebView).webViewClient = HubWebViewClient(factory, 1)
                }
                group
            }
            LEFT OUT end */

            28 -> intResult()

            /* LEFT OUT: the default kind builds the events database through a generic commons.DatabaseHolder that is not written; nothing constructs it (the SDK's events database is built by EventsDatabaseProvider); other kinds return Unit
            else -> {
                // The else branch catches every kind not listed, including 29 and negatives.
                val holder = target as DatabaseHolder<*>
                holder.builder().build() as EventsDatabase
            }
            LEFT OUT end */
            else -> Unit
        }
    }

    /* LEFT OUT: stringResult's kinds 10 (Datadog's user agent) and 17 (VariantSource) need types that are not written; nothing constructs them
    fun stringResult(): String {
        return when (kind) {
            10 -> {
                val provider = target as UserAgentProvider
                val property = System.getProperty("http.agent")
                // Keep only tabs and printable ASCII characters.
                var userAgent = property?.filter { it == '\t' || (it >= ' ' && it < '\u007f') } ?: ""
                if (userAgent.isBlank()) {
                    val deviceInfo = provider.deviceInfo
                    val osVersion = deviceInfo.osVersion()
                    val model = deviceInfo.deviceModel()
                    val buildId = deviceInfo.deviceBuildId()
                    userAgent = "Datadog/${provider.sdkVersion} (Linux; U; Android $osVersion; $model Build/$buildId)"
                }
                userAgent
            }

            else -> {
                target as VariantSource
                "control"
            }
        }
    }
    LEFT OUT end */

    fun intResult(): Int {
        return when (kind) {
            18 -> {
                val recyclerView = target as ExpandableRecyclerView
                // The dimension is returned in whole pixels, converted from its resource unit.
                recyclerView.resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            }

            else -> {
                // Packs whose id starts with "<number>*" are ordered by that number, the rest go last.
                val pack = target as Pack
                val separatorIndex = pack.id.indexOf('*')
                if (separatorIndex > -1) {
                    val prefix = pack.id.substring(0, separatorIndex)
                    try {
                        // Only the text before the first '*' is parsed. "1*2*x" gives 1.
                        return prefix.toInt()
                    } catch (e: Exception) {
                        // Not a number; fall back to the default order.
                    }
                }
                // Ids without a usable numeric prefix sort last. For example, "12*gold" gives 12
                // and "-3*x" gives -3. "gold" (no '*'), "*gold" (empty prefix) and "a*b" all give
                // Int.MAX_VALUE.
                Int.MAX_VALUE
            }
        }
    }

    /* LEFT OUT: booleanResult's kinds 7 (Datadog's file mover), 8 (FileTask) and 9 (FlagHolder) need types that are not written; nothing constructs them
    fun booleanResult(): Boolean {
        return when (kind) {
            7 -> {
                val task = target as MoveFilesTask
                val mover = task.mover
                val sourceDir = task.sourceDir
                val destinationDir = task.destDir
                val logger = mover.logger
                if (!com.bumptech.glide.e_2.S(sourceDir)) {
                    val message = String.format(
                        Locale.US,
                        "Unable to move files; source directory does not exist: %s",
                        sourceDir.path
                    )
                    LogCalls.logTo(logger, 3, LogTarget.MAINTAINER, message)
                    // A missing source directory counts as success (nothing to move). It is logged
                    // at level 3 to the maintainer only. The failures below return false and log
                    // at level 5 to both maintainer and telemetry.
                    return true
                }

                val isDir = com.bumptech.glide.e_2.q0(sourceDir, false, FileCalls.IS_DIRECTORY)
                if (isDir) {
                    if (!com.bumptech.glide.e_2.S(destinationDir)) {
                        if (!com.bumptech.glide.e_2.i0(destinationDir)) {
                            val message = String.format(
                                Locale.US,
                                "Unable to move files; could not create directory: %s",
                                destinationDir.path
                            )
                            LogCalls.logToAll(
                                logger,
                                5,
                                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                                message
                            )
                            return false
                        }
                    } else if (!com.bumptech.glide.e_2.q0(destinationDir, false, FileCalls.IS_DIRECTORY)) {
                        val message = String.format(
                            Locale.US,
                            "Unable to move files; file is not a directory: %s",
                            destinationDir.path
                        )
                        LogCalls.logToAll(
                            logger,
                            5,
                            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                            message
                        )
                        return false
                    }

                    // A null listing is treated as empty, so the move reports true without moving
                    // anything.
                    val files = com.bumptech.glide.e_2.q0(sourceDir, null, FileCalls.LIST_FILES) ?: arrayOf()
                    // Stops at the first file that cannot be moved.
                    for (file in files) {
                        // Each file keeps its name and is placed directly inside the destination
                        // directory.
                        val newFile = File(destinationDir, file.name)
                        // Files moved before a failure stay in the destination. Later ones stay in
                        // the source.
                        if (!com.bumptech.glide.e_2.q0(file, false, UnaryLambda(newFile, 5))) {
                            return false
                        }
                    }
                    true
                } else {
                    val message = String.format(
                        Locale.US,
                        "Unable to move files; file is not a directory: %s",
                        sourceDir.path
                    )
                    LogCalls.logToAll(
                        logger,
                        5,
                        listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                        message
                    )
                    false
                }
            }

            8 -> {
                val task = target as FileTask
                // The result is whatever the handler returns for the task's input.
                task.handler.handle(task.input)
            }

            else -> {
                val holder = target as FlagHolder
                // The flag is read on each call, so it reflects the value at that moment.
                holder.enabled.get()
            }
        }
    }
    LEFT OUT end */
}
