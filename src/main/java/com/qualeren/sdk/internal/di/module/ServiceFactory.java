package com.qualeren.sdk.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.internal.CacheSettings;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.internal.repository.qa.QaRepository;

import db.DependencyModule;

/* Imports replaced by the mended names:
import ii.Provider;

import uj.Intrinsics;
*/
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-way provider: id 0 builds a ConversationCache from CacheSettings, any other id builds a
 * QaRepository from a Context, both taken from the same inner provider.
 */
public final class ServiceFactory implements Provider {

    public final int id;

    public final DependencyModule module;

    public final javax.inject.Provider provider;

    public ServiceFactory(DependencyModule dependencyModule, javax.inject.Provider provider, int i) {
        this.id = i;
        this.module = dependencyModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The inner provider's result is cast to the type the id expects, so pairing an id with
        // the wrong provider fails with a ClassCastException.
        switch (this.id) {
            case 0:
                CacheSettings cacheSettings = (CacheSettings) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(cacheSettings, "sdkConfig");
                return new ConversationCache(cacheSettings);
/* LEFT OUT: the other ids need a QaRepository(Context) constructor, not written (the in-build QaRepository only holds QaViewPosition); nothing constructs this factory
            default:
                Context context = (Context) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new QaRepository(context);
LEFT OUT end */
            default:
                throw new UnsupportedOperationException("id " + this.id + " is left out");
        }
    }
}
