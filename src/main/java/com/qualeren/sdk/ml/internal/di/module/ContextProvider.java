/*
 * Each invoke builds a fresh object from the stored context for the id fixed at construction; any
 * id outside 0 to 5 falls to the default branch and gets Viterbi files.
 */
package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;
import android.content.pm.PackageManager;

import com.qualeren.sdk.ml.internal.bandit.ContextBandit;
import com.qualeren.sdk.ml.internal.framework.network.NetworkUserAgent;
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesLibrary;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the context-bound ML objects; providerId picks which, matching the ids AppModule and
 * CoreModule pass: 0 the network user agent, 1 and 5 a bandit, 2 map-model files, 3 next-word
 * files, 4 TensorFlow files, 6 Viterbi files.
 */
public final class ContextProvider extends Lambda implements Function0 {

    public final Context context;
    /**
     * Set by the caller and never changed, so one instance always builds the same kind of object.
     */
    public final int providerId;

    public ContextProvider(Context context, int providerId) {
        super(0);
        this.context = context;
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                // Function0.invoke cannot declare the checked NameNotFoundException the user agent
                // constructor may throw, so it is rethrown wrapped in an IllegalStateException.
                try {
                    return new NetworkUserAgent(this.context);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                // The two bandits get separate paths under filesDir, "bandit" and
                // "viterbi-bandit", so they never share a location; creating the File only forms
                // the path and makes nothing on disk.
                return new ContextBandit(new File(this.context.getFilesDir(), "bandit").getPath());
            case 2:
                return new MapModelFilesLibrary(this.context);
            case 3:
                return new NextWordPredictionFilesLibrary(this.context);
            case 4:
                return new TensorFlowFilesLibrary(this.context);
            case 5:
                return new ContextBandit(new File(this.context.getFilesDir(), "viterbi-bandit").getPath());
            default:
                return new ViterbiFilesLibrary(this.context);
        }
    }
}
