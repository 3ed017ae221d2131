package com.qualeren.sdk.internal;

import application.MochaApp;

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;

import container.RepositoryContainer;

import providers.Provider;

import runtime.Checks;

public final class AdvertRepositoryHolder {
    public AdvertsRepository advertRepository;

    /**
     * MochaApp.repositoryContainer must be set before this is constructed; if it is not, this
     * throws.
     */
    public AdvertRepositoryHolder() {
        RepositoryContainer repositoryContainer = MochaApp.repositoryContainer;
        if (repositoryContainer != null) {
            this.advertRepository = (AdvertsRepository) ((Provider) repositoryContainer.provider).get();
            return;
        }
        Checks.throwUninitialized("repository");
        // Not reached, since throwUninitialized throws; it lets the constructor end without
        // assigning.
        throw null;
    }
}
