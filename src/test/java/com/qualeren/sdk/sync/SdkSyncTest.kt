package com.qualeren.sdk.sync

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.data.ApiKeyStore
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.data.ContentNotifier
import com.qualeren.sdk.internal.framework.database.DatabaseFactory
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.SqlTableGenerator
import com.qualeren.sdk.internal.framework.database.sql.TableData
import com.qualeren.sdk.internal.framework.database.stemming.StemmerResolver
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.qualeren.sdk.sync.di.SyncComponent
import com.squareup.moshi.Moshi
import core.CoreModule
import fg.InstallVariant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The sync as MochaSdk.start runs it (SyncManager.scheduler.schedule): the refresh worker stores
 * the stand-in server's client config, its observer queues the per-type diff syncs, these fill
 * mocha.db, and the sync status reaches the app's LiveData; a changed API key drops the old data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ApiImplementationConfigAdapter()).build()
    private val preferences =
        AppPreferences(moshi, context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
    private val background = Executors.newSingleThreadExecutor()
    private val status = MutableLiveData<SyncStatus>()
    private lateinit var holder: DatabaseHolder
    // The SDK's own sync component (if the app's start ran in this JVM), put back after the test.
    private val appSync = MochaApp.sync

    @Before
    fun setUp() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(Executors.newFixedThreadPool(2)).build(),
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS,
        )
        val path = File(context.noBackupFilesDir, "mocha.db").path
        holder = DatabaseHolder(
            DatabaseFactory(context, preferences, TableData(), SqlTableGenerator(), StemmerResolver(), path, null))
    }

    @After
    fun tearDown() {
        MochaApp.sync = appSync
        background.shutdownNow()
        StubServer.stop()
    }

    /**
     * Builds this test's sync component as MochaSdk.start does (its own database and API key, so
     * the test does not depend on whether the app's start ran before), then starts the sync as
     * start does.
     */
    private fun startSync(apiKey: String): SyncManager {
        val apiKeyStore = ApiKeyStore(context, preferences)
        apiKeyStore.setApiKey(apiKey)
        MochaApp.sync = SyncComponent(CoreModule(), context, moshi, holder,
            ClientConfigLoader(preferences, apiKey, apiKeyStore), apiKeyStore, preferences, BaseUrls(context),
            WorkManagerProvider(context), ContentNotifier(), "test-agent", null, InstallVariant.CONTROL, status)
        val manager = MochaApp.sync.syncManagerProvider.get()
        manager.scheduler.schedule(true, null)
        return manager
    }

    private fun count(table: String): Int = background.submit<Int> {
        holder.database.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
    }.get()

    /** Runs the main looper (work observers) and, with [release], queued work, until [done] or 60 s. */
    private fun runSyncUntil(release: Boolean = true, done: () -> Boolean) {
        val workManager = WorkManager.getInstance(context)
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        val released = HashSet<UUID>()
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val infos = workManager.getWorkInfosByTag("MochaSdk-Sync").get() +
                workManager.getWorkInfosForUniqueWork("Sync-Refresher").get()
            // Network constraints are met here; delays (the next periodic refresh) are not.
            infos.filter { release && it.state == WorkInfo.State.ENQUEUED && released.add(it.id) }
                .forEach { driver.setAllConstraintsMet(it.id) }
            Thread.sleep(100)
        }
    }

    @Test
    fun startSyncsServerContentIntoTheDatabaseAndPostsStatus() {
        startSync("campaign-1")

        runSyncUntil { status.value?.let { it.brands.items == 3 && it.banners.items == 2 && it.filterWords.items == 2 && it.quickLinks.items == 2 } == true }

        assertEquals("stub-client", ClientConfigLoader(preferences, "campaign-1", null).config.clientName)
        assertEquals(3, count("brands"))
        assertEquals(2, count("banners"))
        assertEquals(2, count("quicklinks"))
        assertEquals(2, count("filter_words"))
        val synced = status.value!!
        assertEquals(1, synced.clientConfig.items)
        assertEquals(3, synced.brands.items)
        assertNotNull(synced.brands.lastSync)
    }

    @Test
    fun changedApiKeyDropsTheOldKeysData() {
        startSync("campaign-1")
        runSyncUntil { status.value?.let { it.brands.items == 3 && it.filterWords.items == 2 } == true }
        assertEquals(3, count("brands"))

        // The next start comes with another key: the old key's rows, refs and config go (its own
        // sync is not let run here).
        startSync("campaign-2")
        runSyncUntil(release = false) {
            count("brands") == 0 && count("filter_words") == 0 && preferences.getString("brands-sync") == null
        }

        assertEquals(0, count("brands"))
        assertEquals(0, count("filter_words"))
        assertEquals(null, preferences.getString("brands-sync"))
    }
}
