/*
 * Lazily wires the ML object graph. Every field except preferences is a Kotlin Lazy whose
 * initializer runs on its first getValue, after which the result is reused, so each object is
 * built at most once per module. ModelFactory, ContextProvider and BrandsProvider initializers are
 * each selected by a numeric id. Initializers read the module's own fields, so shared objects such
 * as Brands, topicsModel or the hilo map model are the same instance wherever they are passed.
 */
package com.qualeren.sdk.ml.internal.di.module;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.qualeren.sdk.ml.internal.bandit.ContextUpdateCache;
import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppModule {

    public final PreferenceStore preferences;
    public final Lazy tfModelFramework;
    public final Lazy mapModelFramework;
    public final Lazy viterbiFramework;
    public final Lazy nextWordPredictionFramework;
    public final Lazy brandsSuggesterModel;
    public final Lazy topicsModel;
    public final Lazy buyingSentimentModel;
    public final Lazy hiLoMapModel;
    public final Lazy higoMapModel;
    public final Lazy viterbiModel;
    public final Lazy viterbiContextBandit;
    public final Lazy viterbiSearch;
    public final Lazy viterbiDecoder;
    public final Lazy nextWordPredictor;
    public final Lazy brands;
    public final Lazy brandInference;
    public final Lazy keyboardStreamProcessor;
    public final Lazy clickStreamProcessor;
    public final Lazy contextUpdateCache;
    public final Lazy contextBandit;
    public final Lazy banditManager;

    /**
     * Building the module only creates the Lazy wrappers and builds no model. Initializers touch
     * other fields only when invoked, so the order of assignment need not follow dependency order.
     */
    public AppModule(Context context, MlSdkDatabase database, PreferenceStore preferenceStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferences");

        this.preferences = preferenceStore;
		// Core frameworks
        this.tfModelFramework = LazyKt.lazy(new ContextProvider(context, 4));
        this.mapModelFramework = LazyKt.lazy(new ContextProvider(context, 2));
        this.viterbiFramework = LazyKt.lazy(new ContextProvider(context, 6));
        this.nextWordPredictionFramework = LazyKt.lazy(new ContextProvider(context, 3));

		// Models with configs
        this.brandsSuggesterModel = LazyKt.lazy(new ModelFactory(this, 0));
        this.topicsModel = LazyKt.lazy(new ModelFactory(this, 6));
        this.buyingSentimentModel = LazyKt.lazy(new ModelFactory(this, 1));
        this.hiLoMapModel = LazyKt.lazy(new ModelFactory(this, 5));
        this.higoMapModel = LazyKt.lazy(new ModelFactory(this, 4));

		// Viterbi
        this.viterbiModel = LazyKt.lazy(new ModelFactory(this, 11));
        this.viterbiContextBandit = LazyKt.lazy(new ContextProvider(context, 5));
        this.viterbiSearch = LazyKt.lazy(new ModelFactory(this, 10));
        this.viterbiDecoder = LazyKt.lazy(new ModelFactory(this, 9));
        this.nextWordPredictor = LazyKt.lazy(new ModelFactory(this, 8));

		// Bandit
        this.brands = LazyKt.lazy(new BrandsProvider(database, this, 1));
        this.brandInference = LazyKt.lazy(new BrandsProvider(database, this, 0));
        this.keyboardStreamProcessor = LazyKt.lazy(new ModelFactory(this, 7));
        this.clickStreamProcessor = LazyKt.lazy(new ModelFactory(this, 2));
        this.contextUpdateCache = LazyKt.lazy(ContextUpdateCache::new);
        this.contextBandit = LazyKt.lazy(new ContextProvider(context, 1));
        this.banditManager = LazyKt.lazy(new ModelFactory(this, 3));
    }

}
