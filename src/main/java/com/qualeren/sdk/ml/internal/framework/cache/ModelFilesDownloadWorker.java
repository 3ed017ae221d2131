package com.qualeren.sdk.ml.internal.framework.cache;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import core.CoreComponent;

import injector.DelayHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * The daily model download the FilesLibrary classes enqueue. Input: MODEL_NAME, MODEL_FILE_URL
 * (the model's folder URL) and MODEL_VERSION (the name of the versions file in that folder). The
 * versions file's first line names the current version; when it differs from the stored
 * "<name>-version" preference, "<version>.zip" is downloaded from the same folder, unpacked by
 * ZipExtractor into filesDir/<folder>/<name>, and the version is stored. The setting
 * R.string.mocha_sdk_base_url (when not blank) takes the place of the URL's scheme and host, so
 * "https://host.example/models/en/nwp/" is read from "<base>models/en/nwp/".
 */
public abstract class ModelFilesDownloadWorker extends Worker {

    public ModelFilesDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** The folder under filesDir the models of this kind live in, e.g. "tensorflow/". */
    public abstract String directoryPrefix();

    @Override
    public final Result doWork() {
        String modelName = getInputData().getString("MODEL_NAME");
        String modelFileUrl = getInputData().getString("MODEL_FILE_URL");
        String versionsFile = getInputData().getString("MODEL_VERSION");
        CoreComponent coreComponent = DelayHelper.coreComponent;
        if (modelName == null || modelFileUrl == null || versionsFile == null || coreComponent == null) {
            return Result.failure();
        }
        String base = getApplicationContext().getString(R.string.mocha_sdk_base_url).trim();
        if (!base.isEmpty()) {
            modelFileUrl = base.replaceAll("/+$", "") + "/" + modelFileUrl.replaceFirst("^[a-z]+://[^/]*/?", "");
        }
        ZipExtractor zipExtractor = (ZipExtractor) coreComponent.zipExtractorProvider.get();
        PreferenceStore preferences = (PreferenceStore) coreComponent.preferencesProvider.get();
        try {
            String version;
            try (ResponseBody versions = zipExtractor.downloadService.download(modelFileUrl + versionsFile)) {
                version = versions.string().trim().split("\\s+")[0];
            }
            if (version.isEmpty()) {
                return Result.retry();
            }
            if (version.equals(preferences.getVersion(modelName))) {
                return Result.success();
            }
            CacheDirectory directory = new CacheDirectory(getApplicationContext().getFilesDir(), directoryPrefix() + modelName);
            boolean unzipped;
            try (ResponseBody zip = zipExtractor.downloadService.download(modelFileUrl + version + ".zip")) {
                unzipped = ZipExtractor.unzip(zip, directory);
            }
            if (!unzipped) {
                return Result.retry();
            }
            preferences.sharedPreferences.edit().putString(modelName.concat("-version"), version).commit();
            Timber.i("Downloaded %s version %s", modelName, version);
            return Result.success();
        } catch (IOException e) {
            Timber.w(e, "Download of %s failed", modelName);
            return Result.retry();
        }
    }
}
