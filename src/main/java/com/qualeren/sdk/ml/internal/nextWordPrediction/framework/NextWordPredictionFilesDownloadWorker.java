/*
 * Supplies the folder prefix under which ModelFilesDownloadWorker unpacks next-word-prediction
 * downloads.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.cache.ModelFilesDownloadWorker;

/** Downloads the next-word-prediction model files into filesDir/nwp/<model name>. */
public final class NextWordPredictionFilesDownloadWorker extends ModelFilesDownloadWorker {

    public NextWordPredictionFilesDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public String directoryPrefix() {
        // The model name is appended straight after this, so the slash keeps them apart: "en"
        // gives "nwp/en", not "nwpen".
        return "nwp/";
    }
}
