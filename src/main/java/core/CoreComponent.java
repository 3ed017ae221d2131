/*
 * Builds the ML SDK core component's three providers over one module. Each is a CoreModuleProvider
 * given the module and an index (0, 1 or 2), and each is wrapped by DoubleCheck.
 */
package core;

import com.qualeren.sdk.ml.internal.di.module.CoreModule;
import com.qualeren.sdk.ml.internal.di.module.CoreModuleProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The ML SDK's core component: the model download/unzip service, Moshi and the ML preferences. */
public final class CoreComponent {
    public final CoreModule module;
    public final Provider zipExtractorProvider;
    public final Provider moshiProvider;
    public final Provider preferencesProvider;

    public CoreComponent(CoreModule module) {
        this.module = module;
        // DoubleCheck keeps the first get() result, so every later caller of this provider shares
        // that one instance.
        this.zipExtractorProvider = DoubleCheck.provider(new CoreModuleProvider(module, 0));
        this.moshiProvider = DoubleCheck.provider(new CoreModuleProvider(module, 1));
        this.preferencesProvider = DoubleCheck.provider(new CoreModuleProvider(module, 2));
    }
}
