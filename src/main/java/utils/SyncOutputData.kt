package utils

import androidx.work.Data
import com.qualeren.sdk.internal.framework.data.SyncDataType

/**
 * The output of a sync worker: the data type (under "campaign-id", which SyncStateObserver reads),
 * "diff-finished" (the type reached the server's head; false after a failure), and the time to
 * live and row count when known.
 */
fun syncOutputData(dataType: SyncDataType, timeToLiveDays: Int?, delta: Int?): Data {
    val builder = Data.Builder()
        .putString("campaign-id", dataType.name)
        .putBoolean("diff-finished", delta != null)
    if (timeToLiveDays != null) builder.putInt("time-to-live-days", timeToLiveDays)
    if (delta != null) builder.putInt("delta", delta)
    return builder.build()
}
