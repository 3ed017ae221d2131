/*
 * Adapts AppModule's Lazy fields to javax.inject.Provider. Each instance is fixed to one id, and
 * get forces the matching Lazy, casts the result and rejects null through Dagger's
 * checkNotNullFromProvides. Because the Lazy caches its value, repeated get calls return the same
 * instance.
 */
package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.internal.bandit.BanditManager;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPredictionModel;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;
import com.qualeren.sdk.ml.internal.viterbi.ViterbiTrendsModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleProvider implements Provider {

    public final AppModule module;
    public final int providerId;

    public AppModuleProvider(AppModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        // Id 0 gives the brands-suggester TensorFlow model, 1 the BanditManager, 2 the next-word
        // predictor.
        switch (this.providerId) {
            case 0: {
                TensorFlowModel value = (TensorFlowModel) this.module.brandsSuggesterModel.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 1: {
                BanditManager value = (BanditManager) this.module.banditManager.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 2: {
                NextWordPredictionModel value = (NextWordPredictionModel) this.module.nextWordPredictor.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            // Every other id, not just 3, yields the ViterbiTrendsModel; forcing it also builds
            // the Viterbi trigger chain and the models that chain reads.
            default: {
                ViterbiTrendsModel value = (ViterbiTrendsModel) this.module.viterbiDecoder.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
        }
    }
}
