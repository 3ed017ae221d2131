/*
 * Serves several dependency bindings from one Provider class, choosing what to build by the int id
 * fixed at construction. Each get() call builds a new repository object, except id 3, which
 * returns the coroutine IO dispatcher from kotlinx. The module is never read; get() only checks
 * that it is non-null. Ids 0 to 8 each map to one type, and every other id, negative ones
 * included, falls through to the default branch and yields a SearchRepository.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.banners.BannerRepository;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository;
import com.qualeren.sdk.internal.repository.location.LocationTracker;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository;

import db.DependencyModule;

/* Imports replaced by the mended names, or used only by left-out code:
import g7.ContextExtKt;

import ii.Provider;

import lm.Dispatchers;

import sm.Dispatcher;
*/
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class RepositoryFactory implements Provider {

    public final int id;

    public final DependencyModule module;

    /**
     * The id decides the binding for the whole life of this provider. A null module is accepted
     * here but makes every later get() call throw NullPointerException.
     */
    public RepositoryFactory(DependencyModule dependencyModule, int i) {
        this.id = i;
        this.module = dependencyModule;
    }

    @Override
    public final Object get() {
        int i = this.id;
        DependencyModule dependencyModule = this.module;
        // No caching happens here, so two get() calls with the same id return two distinct
        // repository instances.
        switch (i) {
            case 0:
                // Calling getClass() on the module throws NullPointerException when it is null, so
                // this is the only use the module gets.
                dependencyModule.getClass();
                return new AdvertsRepository();
            case 1:
                dependencyModule.getClass();
                return new BannerRepository();
            case 2:
                dependencyModule.getClass();
                return new ClientConfigRepository();
            case 3:
                dependencyModule.getClass();
                // Id 3 hands out the shared Dispatchers.IO instance rather than a new object, and
                // the precondition check throws if it were ever null.
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(ioDispatcher);
                return ioDispatcher;
            case 4:
                dependencyModule.getClass();
                return new KeyboardContextResolver();
            case 5:
                dependencyModule.getClass();
                return new KeyboardThemesRepository();
            case 6:
                dependencyModule.getClass();
                return new LocationTracker();
            case 7:
                dependencyModule.getClass();
                return new MonetisationRepository();
            case 8:
                dependencyModule.getClass();
                return new QuickLinksRepository();
            // Any id outside 0 to 8 lands here, so both 9 and -1 produce a SearchRepository.
            default:
                dependencyModule.getClass();
                return new SearchRepository();
        }
    }
}
