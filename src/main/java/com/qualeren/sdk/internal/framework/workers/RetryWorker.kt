/*
 * Runs a subclass's performWork under WorkManager, turning every non-success and every exception
 * into a retry until runAttemptCount passes "max-retries".
 */
package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class RetryWorker(context: Context, workerParams: WorkerParameters) :
  Worker(context, workerParams) {

  abstract fun performWork(): Result

  override fun doWork(): Result = when {
    // The limit is used only if it is stored as an Int; otherwise 1 applies, so attempts 0 and 1
    // run and attempt 2 fails.
    runAttemptCount > (inputData.keyValueMap["max-retries"] as? Int ?: 1) -> {
      Result.failure()
    }
    else -> {
      try {
        when (val r = performWork()) {
          is Result.Success -> r
          else -> Result.retry()
        }
      } catch (e: Exception) {
        Result.retry()
      }
    }
  }
}
