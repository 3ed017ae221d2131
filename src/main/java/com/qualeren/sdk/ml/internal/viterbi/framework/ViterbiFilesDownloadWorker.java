/*
 * Supplies the folder prefix under which ModelFilesDownloadWorker unpacks Viterbi downloads.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.cache.ModelFilesDownloadWorker;

/** Downloads the Viterbi model files into filesDir/viterbi/<model name>. */
public final class ViterbiFilesDownloadWorker extends ModelFilesDownloadWorker {

    public ViterbiFilesDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public String directoryPrefix() {
        // Kept with its slash since the model name is joined on directly: "en" gives "viterbi/en",
        // not "viterbien".
        return "viterbi/";
    }
}
