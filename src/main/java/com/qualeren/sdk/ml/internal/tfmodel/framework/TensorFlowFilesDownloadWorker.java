/*
 * Supplies the folder prefix under which ModelFilesDownloadWorker unpacks TensorFlow downloads.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.cache.ModelFilesDownloadWorker;

/** Downloads the TensorFlow model files into filesDir/tensorflow/<model name>. */
public final class TensorFlowFilesDownloadWorker extends ModelFilesDownloadWorker {

    public TensorFlowFilesDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public String directoryPrefix() {
        // The slash is needed because the model name follows directly: "en" gives "tensorflow/en",
        // not "tensorflowen".
        return "tensorflow/";
    }
}
