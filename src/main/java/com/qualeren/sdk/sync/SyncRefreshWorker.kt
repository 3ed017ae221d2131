/*
 * Runs a WorkManager job that refreshes the CONFIG sync data once. After injecting its fields, it
 * notes whether a config sync entry was stored, builds a CONFIG sync through the factory, and
 * posts a status update on success. It returns success either way, with the initial flag as output
 * only when the sync succeeded.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.SyncDataType
import app.MochaApp
import javax.inject.Inject

internal class SyncRefreshWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var syncLog: ChoiceResponse

    @Inject
    lateinit var syncFactory: SyncFactory

    override fun doWork(): Result {

        // Must run first, because the lateinit fields below stay unset until this call fills them.
        MochaApp.sync.inject(this)

        syncLog.log("SyncRefreshWorker doWork")
        // Read before the sync runs, so it tells whether a stored entry existed beforehand.
        val initial = preferences.getString("client_config-sync") == null

        val configResult = try {
            syncFactory.create(
                SyncDataType.CONFIG,
                isInitialSync = false,
                flagProvider = { false }
            ).build()
        } catch (ex: Exception) {
            syncLog.logError(ex)
            // An exception becomes a failure result instead of failing the job.
            SyncFailure(SyncDataType.CONFIG)
        }

        syncLog.log("SyncRefreshWorker result=$configResult")
        if (configResult is SyncSuccess) {
            (MochaApp.sync.syncManagerProvider.get() as SyncManager).statusUpdater.postUpdateSyncStatus()
        }

        val data = when (configResult) {
            is SyncSuccess -> {
                workDataOf(
                    "initial-sync" to initial
                )
            }
            else -> Data.EMPTY
        }
        return Result.success(data)
    }
}
