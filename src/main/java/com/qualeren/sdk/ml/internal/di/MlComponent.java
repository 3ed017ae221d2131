/*
 * Wraps one AppModuleProvider for each id from 0 to 3 in DoubleCheck, so each field yields one
 * shared object, built on its first get and returned on every later one; all four draw on the same
 * AppModule.
 */
package com.qualeren.sdk.ml.internal.di;

import com.qualeren.sdk.ml.internal.di.module.AppModule;
import com.qualeren.sdk.ml.internal.di.module.AppModuleProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The ML SDK's model component: one provider per AppModuleProvider id. */
public final class MlComponent {
    public final Provider tensorFlowModelProvider;
    public final Provider banditManagerProvider;
    public final Provider nextWordPredictionProvider;
    public final Provider viterbiModelProvider;

    /**
     * Nothing is built here; construction only wraps the providers.
     */
    public MlComponent(AppModule module) {
        this.tensorFlowModelProvider = DoubleCheck.provider(new AppModuleProvider(module, 0));
        this.banditManagerProvider = DoubleCheck.provider(new AppModuleProvider(module, 1));
        this.nextWordPredictionProvider = DoubleCheck.provider(new AppModuleProvider(module, 2));
        this.viterbiModelProvider = DoubleCheck.provider(new AppModuleProvider(module, 3));
    }
}
