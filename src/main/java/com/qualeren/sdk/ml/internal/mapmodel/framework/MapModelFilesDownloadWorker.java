/*
 * Supplies the folder prefix under which ModelFilesDownloadWorker unpacks map-model downloads.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.cache.ModelFilesDownloadWorker;

/** Downloads the map-model model files into filesDir/mapmodel/<model name>. */
public final class MapModelFilesDownloadWorker extends ModelFilesDownloadWorker {

    public MapModelFilesDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public String directoryPrefix() {
        // The trailing slash matters because the model name is appended directly: "en" gives
        // "mapmodel/en", not "mapmodelen".
        return "mapmodel/";
    }
}
