/*
 * Runs one sync for a data type named in the input data, with retries left to RetryWorker. It
 * injects its fields, resolves the campaign id to a SyncDataType, and builds that sync unless the
 * job is already stopped. On success it records the sync time and posts a status update. The
 * result type then picks the WorkManager outcome and its output data.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import app.MochaApp
import javax.inject.Inject
import utils.syncOutputData

internal class SyncWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

    @Inject lateinit var syncConfiguration: SyncStore

    @Inject lateinit var syncLog: ChoiceResponse

    @Inject lateinit var syncFactory: SyncFactory

    override fun performWork(): Result {
        MochaApp.sync.inject(this)

        // A missing id, or one that SyncDataType.find does not know, throws before any sync
        // starts.
        val campaignId: String = inputData.getString("campaign-id")
            ?: throw MochaSdkException("No campaign id specified for SyncWorker")
        val dataType =
            SyncDataType.find(campaignId) ?: throw MochaSdkException("No campaign id specified for SyncWorker")

        val initialSync = inputData.getBoolean("initial-sync", false)
        syncLog.logInfo("$dataType $stateStartedText")
        val result: SyncResult = try {
            // A job that is stopped before starting yields JsonErrors, which ends as success with
            // no time-to-live or delta.
            if (isStopped) {
                JsonErrors(dataType)
            } else {
                // The lambda lets the sync check isStopped while it runs.
                syncFactory.create(dataType, initialSync) { isStopped }.build()
            }
        } catch (ex: Exception) {
            // The exception is wrapped, logged and tracked, then turned into a SyncFailure for
            // this type.
            MochaSdkException("Exception in SyncWorker/$dataType: ${ex.message}", ex).also {
                syncLog.logError(it)
                syncConfiguration.tracker.trackError(it)
            }
            SyncFailure(dataType)
        }
        if (result is SyncSuccess) {
            // The type's sync time, then the status the app sees (MochaSdk.syncStatusLiveData).
            syncConfiguration.recordSync(result.dataType.key + "-sync")
            (MochaApp.sync.syncManagerProvider.get() as SyncManager).statusUpdater.postUpdateSyncStatus()
        }
        // Only SyncFailure makes the job fail. Any result type not listed here ends as plain
        // success with no output.
        return when (result) {
            is SyncSuccess ->
                Result.success(syncOutputData(result.dataType, result.timeToLiveDays, result.delta))
            is SyncFailure -> Result.failure(syncOutputData(result.dataType, null, null))
            is JsonErrors -> Result.success(syncOutputData(result.dataType, null, null))
            else -> Result.success()
        }
    }

    private companion object {
        const val stateStartedText = "(Started)"
    }
}
