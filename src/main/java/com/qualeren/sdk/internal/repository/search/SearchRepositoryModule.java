package com.qualeren.sdk.internal.repository.search;

/**
 * The search widget's module: it holds nothing; its providers (SearchModuleProvider) build what the
 * widget's graph asks for from the SDK's registry.
 */
public final class SearchRepositoryModule {
}
