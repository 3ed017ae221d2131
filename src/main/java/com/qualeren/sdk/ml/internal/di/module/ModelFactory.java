/*
 * Builds the objects behind AppModule's Lazy fields, chosen by the fixed providerId the module
 * gave it. invoke dispatches to createTfModel, createMapModel or a constructor whose arguments
 * come from the module's other Lazy fields, so building one object can force a chain of others.
 * Each call makes a fresh instance; reuse comes from the Lazy, which runs invoke at most once.
 * Every model also gets the module's shared PreferenceStore.
 */
package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.internal.bandit.BanditManager;
import com.qualeren.sdk.ml.internal.bandit.ContextBandit;
import com.qualeren.sdk.ml.internal.bandit.ContextUpdateCache;
import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor;
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor;
import com.qualeren.sdk.ml.internal.brands.BrandInference;
import com.qualeren.sdk.ml.internal.brands.Brands;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesLibrary;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiTrendsModel;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiTriggerMechanism;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiUpdateCache;
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesLibrary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 0 and implements Function0, so LazyKt.lazy accepts it as a
 * no-argument initializer.
 */
public final class ModelFactory extends Lambda implements Function0 {

    public final AppModule module;
    public final int providerId;

    public ModelFactory(AppModule module, int providerId) {
        super(0);
        this.providerId = providerId;
        this.module = module;
    }

    /**
     * Id 4 gives the higo map model and every other id gives hilo; invoke reaches this only for 4
     * and 5. Both use the MapModelFilesLibrary from mapModelFramework.
     */
    public final MapModelAsset createMapModel() {
        switch (this.providerId) {
            case 4:
                return new MapModelAsset(
                        "higo-mapmodel",
                        "https://downloads.example/models/en/mapmodel_higo/",
                        (MapModelFilesLibrary) this.module.mapModelFramework.getValue(),
                        this.module.preferences
                );
            default:
                return new MapModelAsset(
                        "hilo-mapmodel",
                        "https://downloads.example/models/en/mapmodel_hilo/",
                        (MapModelFilesLibrary) this.module.mapModelFramework.getValue(),
                        this.module.preferences
                );
        }
    }

    /**
     * Id 0 gives brands-suggester and 1 buying-sentiment; any other id, reached from invoke only
     * through 6, gives topics-hi. Each gets an identifier, a base address, a .txt file name, the
     * TensorFlow files library and preferences.
     */
    public final TensorFlowModel createTfModel() {
        switch (this.providerId) {
            case 0:
                return new TensorFlowModel(
                        "brands-suggester",
                        "https://downloads.example/models/en/brands_suggester/",
                        "versions-98.txt",
                        (TensorFlowFilesLibrary) this.module.tfModelFramework.getValue(),
                        this.module.preferences
                );
            case 1:
                return new TensorFlowModel(
                        "buying-sentiment",
                        "https://downloads.example/models/en/buying_sentiment/",
                        "versions-95.txt",
                        (TensorFlowFilesLibrary) this.module.tfModelFramework.getValue(),
                        this.module.preferences
                );
            default:
                return new TensorFlowModel(
                        "topics-hi",
                        "https://downloads.example/models/en/topics_hi/",
                        "versions-98.txt",
                        (TensorFlowFilesLibrary) this.module.tfModelFramework.getValue(),
                        this.module.preferences
                );
        }
    }

    /**
     * Runs once per Lazy on its first getValue. Each branch casts another Lazy's value, so an
     * initializer of the wrong type surfaces here as a ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
            case 1:
            case 6:
                return createTfModel();
            case 2:
                // Id 2 forces brandInference and brands; this Brands is the same instance the
                // keyboard processor and BanditManager receive.
                return new ClickStreamProcessor(((BrandInference) this.module.brandInference.getValue()), (Brands) this.module.brands.getValue());
            case 3:
                // Id 3 forces five Lazy fields in argument order, so both processors and
                // everything they need exist before BanditManager is built.
                return new BanditManager(((Brands) this.module.brands.getValue()), ((KeyboardStreamProcessor) this.module.keyboardStreamProcessor.getValue()), ((ClickStreamProcessor) this.module.clickStreamProcessor.getValue()), ((ContextUpdateCache) this.module.contextUpdateCache.getValue()), ((ContextBandit) this.module.contextBandit.getValue()));
            case 4:
            case 5:
                return createMapModel();
            case 7:
                // Id 7 reuses topicsModel and hiLoMapModel, which the Viterbi branches also read,
                // so both pipelines share those model objects.
                return new KeyboardStreamProcessor((TensorFlowModel) this.module.topicsModel.getValue(), (MapModelAsset) this.module.hiLoMapModel.getValue(), (Brands) this.module.brands.getValue());
            case 8:
                return new NextWordPredictionModel((NextWordPredictionFilesLibrary) this.module.nextWordPredictionFramework.getValue(), this.module.preferences);
            case 9:
                // Id 9 forces viterbiSearch, which runs id 10 and, through viterbiModel, the
                // default branch.
                return new ViterbiTrendsModel((ViterbiFilesLibrary) this.module.viterbiFramework.getValue(), (ViterbiTriggerMechanism) this.module.viterbiSearch.getValue(), this.module.preferences);
            case 10:
                // Id 10 reads the buying-sentiment model and viterbiContextBandit, a separate Lazy
                // from the contextBandit that BanditManager uses.
                return new ViterbiTriggerMechanism((ViterbiUpdateCache) this.module.viterbiModel.getValue(), (TensorFlowModel) this.module.buyingSentimentModel.getValue(), (MapModelAsset) this.module.hiLoMapModel.getValue(), (ContextBandit) this.module.viterbiContextBandit.getValue());
            // Id 11, and any id not matched above, builds a ViterbiUpdateCache over the topics-hi
            // model.
            default:
                return new ViterbiUpdateCache((TensorFlowModel) this.module.topicsModel.getValue());
        }
    }
}
