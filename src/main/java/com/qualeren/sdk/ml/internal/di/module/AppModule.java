package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.internal.repository.search.SearchPanelState;
import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import jj.n_2;

public final class AppModule {

    public final PreferenceStore preferences;
    public final n_2 tfModelFramework;
    public final n_2 mapModelFramework;
    public final n_2 viterbiFramework;
    public final n_2 nextWordPredictionFramework;
    public final n_2 brandsSuggesterModel;
    public final n_2 topicsModel;
    public final n_2 buyingSentimentModel;
    public final n_2 hiLoMapModel;
    public final n_2 higoMapModel;
    public final n_2 viterbiModel;
    public final n_2 viterbiContextBandit;
    public final n_2 viterbiSearch;
    public final n_2 viterbiDecoder;
    public final n_2 nextWordPredictor;
    public final n_2 brands;
    public final n_2 brandInference;
    public final n_2 keyboardStreamProcessor;
    public final n_2 clickStreamProcessor;
    public final n_2 contextUpdateCache;
    public final n_2 contextBandit;
    public final n_2 banditManager;

    /**
     * Every field below is lazy, so field order does not limit which providers may depend on
     * which. The ids must still match the switches in ModelFactory and ContextProvider.
     */
    public AppModule(Context context, MlSdkDatabase database, PreferenceStore preferenceStore) {
        uj.a_2.q(context, "context");
        uj.a_2.q(database, "database");
        uj.a_2.q(preferenceStore, "preferences");

        this.preferences = preferenceStore;
		// Core frameworks
        this.tfModelFramework = new n_2(new ContextProvider(context, 4));
        this.mapModelFramework = new n_2(new ContextProvider(context, 2));
        this.viterbiFramework = new n_2(new ContextProvider(context, 6));
        this.nextWordPredictionFramework = new n_2(new ContextProvider(context, 3));

		// Models with configs
        this.brandsSuggesterModel = new n_2(new ModelFactory(this, 0));
        // Topics uses id 6, which createTfModel only reaches through its default branch.
        this.topicsModel = new n_2(new ModelFactory(this, 6));
        this.buyingSentimentModel = new n_2(new ModelFactory(this, 1));
        // Id 5 gives hilo because createMapModel keeps id 4 for higo.
        this.hiLoMapModel = new n_2(new ModelFactory(this, 5));
        this.higoMapModel = new n_2(new ModelFactory(this, 4));

		// Viterbi
        this.viterbiModel = new n_2(new ModelFactory(this, 11));
        // Viterbi gets its own bandit from ContextProvider id 5, apart from contextBandit at id 1.
        this.viterbiContextBandit = new n_2(new ContextProvider(context, 5));
        this.viterbiSearch = new n_2(new ModelFactory(this, 10));
        this.viterbiDecoder = new n_2(new ModelFactory(this, 9));
        this.nextWordPredictor = new n_2(new ModelFactory(this, 8));

		// Bandit
        this.brands = new n_2(new BrandsProvider(database, this, 1));
        this.brandInference = new n_2(new BrandsProvider(database, this, 0));
        this.keyboardStreamProcessor = new n_2(new ModelFactory(this, 7));
        this.clickStreamProcessor = new n_2(new ModelFactory(this, 2));
        this.contextUpdateCache = new n_2(SearchPanelState.banditProvider);
        this.contextBandit = new n_2(new ContextProvider(context, 1));
        this.banditManager = new n_2(new ModelFactory(this, 3));
    }

}
