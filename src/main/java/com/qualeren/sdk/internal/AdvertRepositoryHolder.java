/*
 * Holds an adverts repository that is fetched once, at construction, from the app-wide repository
 * component.
 */
package com.qualeren.sdk.internal;

import app.MochaApp;

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;

import repository.RepositoryComponent;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertRepositoryHolder {
    public AdvertsRepository advertRepository;

    public AdvertRepositoryHolder() {
        RepositoryComponent repositoryContainer = MochaApp.repository;
        // If the component is not set yet, construction fails with an uninitialized-property
        // exception, so the field is never left null.
        if (repositoryContainer != null) {
            this.advertRepository = (AdvertsRepository) ((Provider) repositoryContainer.advertsRepositoryProvider).get();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }
}
