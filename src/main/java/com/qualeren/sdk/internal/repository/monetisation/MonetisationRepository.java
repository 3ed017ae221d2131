package com.qualeren.sdk.internal.repository.monetisation;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.links.LinkBuilder;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Monetised links (MochaSdk.getMonetisedLinkForDomain, createCashBackLink): the link builder reads
 * the synced client config's monetise URL format and the synced brands' root domains.
 */
public final class MonetisationRepository {
    public LinkBuilder linkBuilder;

    /** Fails with an uninitialized-property error when MochaApp.framework is still null. */
    public MonetisationRepository() {
        DependencyContainer framework = MochaApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.linkBuilder = new LinkBuilder(
                new LinkBuilder.ConfigProvider((ClientConfigLoader) framework.clientConfigLoaderProvider.get()),
                framework.databaseHolder);
    }
}
